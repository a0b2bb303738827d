/*
 * Window onto an OpStack: indices are offsets from intBase into ints and from objBase into
 * objects, so callers address frame slots relatively.
 */
package unnamed;

public final class FrameView {
    public final OpStack stack;
    public int intBase;
    public int objBase;
    public int top;

    public FrameView(OpStack stack) {
        this.stack = stack;
    }

    public final int getInt(int index) {
        return this.stack.ints[this.intBase + index];
    }

    public final Object getObject(int index) {
        return this.stack.objects[this.objBase + index];
    }

}
