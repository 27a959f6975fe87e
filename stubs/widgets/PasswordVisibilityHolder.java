// Stand-in for a password field with a show/hide toggle; the toggle is selected while the
// password is shown.
package widgets;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public class PasswordVisibilityHolder {
    public final EditText passwordView;
    public final View toggleView;

    public PasswordVisibilityHolder(EditText passwordView, View toggleView) {
        this.passwordView = passwordView;
        this.toggleView = toggleView;
    }

    public void refresh() {
        toggleView.setSelected(!(passwordView.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
