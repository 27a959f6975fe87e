// Stand-in for an input screen part: the text field and its clear icon, shown only while there
// is text to clear.
package input;

import android.view.View;
import android.widget.EditText;

public class InputFragment {
    public final EditText editText;
    public final View clearIcon;

    public InputFragment(EditText editText, View clearIcon) {
        this.editText = editText;
        this.clearIcon = clearIcon;
    }

    public void refreshIconState() {
        clearIcon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
