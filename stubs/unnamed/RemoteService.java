// Compile scaffolding standing in for the ad SDK's RemoteService.
package unnamed;

public interface RemoteService {
}
