// Stand-in for a second ad SDK media extractor; the app only creates it.
package com.google.android.gms.internal.ads;

public class o3_2 implements u_2 {
}
