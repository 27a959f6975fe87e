// Stand-in for the ad SDK's reward item: the amount earned.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();
}
