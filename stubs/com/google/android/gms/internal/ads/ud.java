// Stand-in for the ad SDK's reward item: b() is the amount earned.
package com.google.android.gms.internal.ads;

public class ud {
    private final int amount;

    public ud(int amount) {
        this.amount = amount;
    }

    public int b() {
        return amount;
    }
}
