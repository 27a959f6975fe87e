// Stand-in for an ad SDK factory object that the app builds with a kind number.
package com.google.android.gms.internal.ads;

public class o80 {
    public final int kind;

    public o80(int kind) {
        this.kind = kind;
    }
}
