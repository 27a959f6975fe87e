// Stand-in for one ad SDK media extractor; the app only creates it.
package com.google.android.gms.internal.ads;

public class s4_2 implements u_2 {
}
