/*
 * Snapshot of navigation entries: back entries, an optional current entry, forward entries and an
 * index. The merged list is built on first request and cached. Equality, hashing and toString all
 * depend on the index and that merged list.
 */
package unnamed;

import java.util.List;

public final class NavigationHistory {
    public final NavigationEntry current;
    public final List back;
    public final List forward;
    public final int index;
    public GrowableList cachedMerged;

    public NavigationHistory() {
        // Empty history: no current entry, empty lists and index -1.
        this(null, EmptyItems.INSTANCE, EmptyItems.INSTANCE, -1);
    }

    public NavigationHistory(NavigationEntry current, List back, List forward, int index) {
        this.current = current;
        this.back = back;
        this.forward = forward;
        this.index = index;
    }

    public final List getMergedHistory() {
        GrowableList merged = this.cachedMerged;
        // Order is back, then current if non-null, then forward; back [A], current B and forward
        // [C] give [A, B, C].
        if (merged == null) {
            GrowableList builder = new GrowableList(10);
            builder.addAll(this.back);
            NavigationEntry entry = this.current;
            if (entry != null) {
                builder.add(entry);
            }
            builder.addAll(this.forward);
            merged = ChannelFactory.buildList(builder);
            this.cachedMerged = merged;
        }
        return merged;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && NavigationHistory.class == obj.getClass()) {
                NavigationHistory eventHistory = (NavigationHistory) obj;
                // Histories with the same index and merged list are equal even when their entries
                // are split differently between back, current and forward.
                if (this.index == eventHistory.index && getMergedHistory().equals(eventHistory.getMergedHistory())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return getMergedHistory().hashCode() + (this.index * 31);
    }

    @Override
    public final String toString() {
        return "NavigationEventHistory(currentIndex=" + this.index + ", mergedHistory=" + getMergedHistory() + ")";
    }

}
