/*
 * The photo focus wait of a CaptureController: the latest 3A states, how many results were seen,
 * since when they have been settled (-1 while not), when the wait started, the earliest time a
 * result may end it, when focus was last triggered and whether it was retried.
 */
package unnamed;

public final class FocusTracker {
    public Integer afState;
    public Integer aeState;
    public Integer awbState;
    public int resultCount;
    public long settledSince = -1L;
    public long startTime;
    public long earliestCheckTime;
    public long lastTriggerTime;
    public boolean retried;

    public String describe() {
        return "af=" + afState + " ae=" + aeState + " awb=" + awbState + " results=" + resultCount
                + " retried=" + retried;
    }
}
