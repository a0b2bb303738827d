/*
 * Two shared Resumable sentinels, told apart by kind. ALREADY_COMPLETE (kind 0) throws
 * IllegalStateException from getCallerContext and resumeWith and names itself in toString, so any
 * use after completion fails at once. RESUMED (kind 1) reports EmptyContext.INSTANCE as its
 * context, ignores resumption values and keeps the default toString.
 */
package unnamed;

public final class StubContinuation implements Resumable {
    public static final StubContinuation ALREADY_COMPLETE;
    public static final StubContinuation RESUMED;
    /**
     * Any kind other than 0 behaves like RESUMED.
     */
    public final byte kind;

    static {
        StubContinuation stubContinuation = new StubContinuation((byte) 0);
        ALREADY_COMPLETE = stubContinuation;
        RESUMED = new StubContinuation((byte) 1);
    }

    public StubContinuation(byte b) {
        this.kind = b;
    }

    private final void ignoreResult(Object obj) {
    }

    @Override // unnamed.Resumable
    public final Context2 getCallerContext() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyContext.INSTANCE;
        }
    }

    @Override // unnamed.Resumable
    public final void resumeWith(Object obj) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
