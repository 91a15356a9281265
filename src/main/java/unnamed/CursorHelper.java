package unnamed;

import android.widget.EditText;

/**
 * Puts a field's cursor after its last character.
 */
public final class CursorHelper {
    public static void moveToEnd(EditText edit) {
        // The length is read at call time, so call this after setText to land after the newest
        // text.
        edit.setSelection(edit.getText().length());
    }
}
