// Stand-in for AndroidX's DialogFragment under its short name: the same class as DialogFragment.
package androidx.fragment.app;

public class m_2 extends DialogFragment {
}
