// Compile scaffolding standing in for the ad SDK's IBinderTransactor.
package unnamed;

public interface IBinderTransactor {
}
