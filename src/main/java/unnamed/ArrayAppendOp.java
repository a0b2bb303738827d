/*
 * Opcode whose execution passes frame object slot 1, as a ValueHolder, to the ValueConsumer in
 * slot 0.
 */
package unnamed;

public final class ArrayAppendOp extends OpcodeBase {
    public static final ArrayAppendOp DEFAULT = new ArrayAppendOp(0, 2, 1);

    public ArrayAppendOp(int intParam1, int intRegStack, int intRegFrame) {
        super(intParam1, intRegStack, intRegFrame);
    }

    @Override
    public final void execute(FrameView argStackFrame, NodeApplier argFrameStack, SlotWriter intParam3, RememberTracker intParam4, ChildProvider obj) {
        // Slots are read relative to the frame's objBase, and the other execute arguments are not
        // consulted.
        ValueConsumer consumer = (ValueConsumer) argStackFrame.getObject(0);
        consumer.accept((ValueHolder) argStackFrame.getObject(1));
    }

}
