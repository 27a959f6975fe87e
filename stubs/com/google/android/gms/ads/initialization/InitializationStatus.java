// Stand-in for the ad SDK's start-up status; the app only names the type.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
