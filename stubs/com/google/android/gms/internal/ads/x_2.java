// Stand-in for the ad SDK's version holder. Not final, so a read is not folded into the caller
// and loads this class.
package com.google.android.gms.internal.ads;

public class x_2 {
    public static int a = 1;
}
