package unnamed;

import android.text.Editable;
import android.widget.EditText;

/**
 * Appends a keypad digit to a field's text.
 */
public final class TextAppender {
    public static void append(Editable text, String digit, EditText edit) {
        // text is read before the call; for example "12" and "3" give "123".
        edit.setText(text + digit);
    }
}
