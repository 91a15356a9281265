// Stand-in for TedPermission's string resources: its close and confirm texts, kept in the app's res.
package unnamed;

import com.valdaza.screenlock.R;

public final class PermissionStrings {
    public static final int tedpermission_close = R.string.tedpermission_close;
    public static final int tedpermission_confirm = R.string.tedpermission_confirm;
}
