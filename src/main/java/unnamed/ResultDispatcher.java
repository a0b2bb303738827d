/*
 * Forwards one input to a PointerTarget according to a mode byte fixed at construction, and always
 * returns qe1.VALUE. Mode 0 expects a FormatUtils and passes its value with the IGNORE callback;
 * every other mode expects a PointerChange, forwards its delta and then marks that change
 * consumed.
 */
package unnamed;

public final class ResultDispatcher implements xy {
    public final byte mode;
    public final PointerTarget target;

    public ResultDispatcher(PointerTarget target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object handle(Object input) {
        qe1 result = qe1.VALUE;
        switch (this.mode) {
            case 0:
                PointerTarget channel = this.target;
                FormatUtils state = (FormatUtils) input;
                SharedCallbacks emptyCallback = SharedCallbacks.IGNORE;
                channel.onOffset(state.value, emptyCallback);
                break;
            case 1:
                PointerTarget writeChannel = this.target;
                PointerChange reader = (PointerChange) input;
                // The delta is taken before markConsumed is called on the same change; mode 1 and
                // the default branch do the same work.
                writeChannel.onDelta(PointerMath.deltaOf(reader, false));
                reader.markConsumed();
                break;
            default:
                PointerTarget writeChannelV2 = this.target;
                PointerChange readerV2 = (PointerChange) input;
                writeChannelV2.onDelta(PointerMath.deltaOf(readerV2, false));
                readerV2.markConsumed();
        }
        return result;
    }
}
