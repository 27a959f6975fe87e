// Stand-in for a source of a reward value.
package sources;

public interface RewardSource {

    Object getValue();
}
