/*
 * 3A record of one photo attempt: when it started, its deadline, the last state change, when the
 * states converged (-1 for not yet), the latest states and the frames seen.
 */
package unnamed;

public final class Photo3aTracker {
    public long startedAt;
    public long deadline;
    public long lastChangeAt;
    public long convergedAt = -1L;
    public boolean converged;
    public Integer whiteBalanceState;
    public Integer exposureState;
    public Integer focusState;
    public int frameCount;

    public String describe() {
        return "startedAt=" + startedAt + " deadline=" + deadline + " converged=" + converged
                + " convergedAt=" + convergedAt + " af=" + focusState + " ae=" + exposureState
                + " awb=" + whiteBalanceState + " frames=" + frameCount;
    }
}
