// Stand-in for a providers holder: only the callback type that hands out a reward value.
package providers;

public final class Providers {

    public interface RewardCallback {
        Object provide();
    }
}
