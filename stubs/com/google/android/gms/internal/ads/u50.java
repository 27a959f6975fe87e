// Stand-in for an ad SDK limit holder. Not final, so a read is not folded into the caller and
// loads this class.
package com.google.android.gms.internal.ads;

public class u50 {
    public static int C = 10;
}
