// Stand-in for an ad SDK object that the app notifies through n(); it counts the calls.
package com.google.android.gms.internal.ads;

public class yg0 {
    public int calls;

    public void n() {
        calls++;
    }
}
