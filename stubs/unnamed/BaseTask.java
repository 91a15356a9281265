// Compile scaffolding standing in for the ad SDK's BaseTask.
package unnamed;

public abstract class BaseTask {
    public abstract void execute();
}
