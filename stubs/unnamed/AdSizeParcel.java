// Compile scaffolding standing in for the ad SDK's AdSizeParcel.
package unnamed;

public interface AdSizeParcel {
}
