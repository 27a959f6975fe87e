// Stand-in for another ad SDK factory object that the app builds with a kind number.
package com.google.android.gms.internal.ads;

public class sd0 {
    public sd0(int kind) {
    }
}
