// Stand-in for AppCompat's activity: a framework Activity whose support fragment manager is the
// framework one (q() is its short name).
package e;

import android.app.Activity;
import android.app.FragmentManager;

public class g_2 extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    public FragmentManager q() {
        return getSupportFragmentManager();
    }
}
