// Stand-in for TedPermission's default value: the deny title id, 0 when none is set.
package unnamed;

public final class PermissionDefaults {
    public static int code = 0;
}
