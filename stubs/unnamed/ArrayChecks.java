// Stand-in for TedPermission's array helper: whether an array is null or empty.
package unnamed;

public final class ArrayChecks {
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
