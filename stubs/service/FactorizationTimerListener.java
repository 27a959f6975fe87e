// Stand-in for a service interface proxy: the remote binder and the descriptor its calls carry.
package service;

import android.os.IBinder;

public class FactorizationTimerListener {
    public final String descriptor;
    public final IBinder binder;

    public FactorizationTimerListener(String descriptor, IBinder binder) {
        this.descriptor = descriptor;
        this.binder = binder;
    }
}
