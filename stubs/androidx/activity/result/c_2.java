// Stand-in for the ad SDK's full-screen content callback: q() when the ad shows, l() when it is
// dismissed, o() when it fails to show. Each does nothing unless overridden.
package androidx.activity.result;

public abstract class c_2 {
    public void l() {
    }

    public void o() {
    }

    public void q() {
    }
}
