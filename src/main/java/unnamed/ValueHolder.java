package unnamed;

/**
 * Empty holder; the callers only create one.
 */
public final class ValueHolder<T> {
}
