package unnamed;

/**
 * Holds one value.
 */
public final class ValueHolder<T> {
    public T value;
}
