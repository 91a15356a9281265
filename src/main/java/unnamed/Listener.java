package unnamed;

/**
 * Empty marker interface that declares no methods.
 */
public interface Listener {
}
