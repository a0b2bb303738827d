/*
 * Two-argument function reference whose compute call creates the next ChannelSegment from an id
 * and the previous segment.
 */
package unnamed;

import java.util.Objects;

public final class CreateSegmentFunction extends FunctionRef implements TwoArgFunction {
    public static final CreateSegmentFunction instance = new CreateSegmentFunction(2, SegmentChannels.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    @Override
    public Object compute(Object p1, Object p2) {
        // p1 must be a Number and p2 a non-null ChannelSegment whose channel is not null;
        // otherwise the casts or requireNonNull throw.
        long id = ((Number) p1).longValue();
        ChannelSegment prev = (ChannelSegment) p2;
        ChannelSegment segment = SegmentChannels.emptySegment;
        // The new segment is linked to prev, uses prev's channel and starts with 0 as its last
        // argument.
        ChannelSegment newSegment = new ChannelSegment(id, prev, Objects.requireNonNull(prev.channel), 0);
        return newSegment;
    }

    public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
