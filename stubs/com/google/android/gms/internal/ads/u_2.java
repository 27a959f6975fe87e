// Stand-in for the ad SDK's media extractor type: the app only builds them and hands them back.
package com.google.android.gms.internal.ads;

public interface u_2 {
}
