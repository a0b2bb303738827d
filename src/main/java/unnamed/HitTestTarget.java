/*
 * Contract for hit-test participants: dispatching a position into a layout target, containment and
 * offer checks, priority and node matching.
 */
package unnamed;

public interface HitTestTarget {
    void dispatch(LayoutTarget target, long position, HitResultList results, int type, boolean inLayer);

    boolean contains(LayoutTarget target);

    boolean offer(HitResultList results, LayoutTarget target);

    default boolean shouldEnter(ModifierNode modifierNode) {
        return true;
    }

    int getPriority();

    boolean matches(ModifierNode modifierNode);

}
