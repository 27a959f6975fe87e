// Stand-in for an ad SDK factory object that the app builds with a kind number.
package com.google.android.gms.internal.ads;

public class o80 {
    public o80(int kind) {
    }
}
