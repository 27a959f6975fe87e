// Stand-in for the ad SDK's error type; the app only names it, and the stand-in ads never fail.
package com.google.android.gms.ads;

public class AdError {
}
