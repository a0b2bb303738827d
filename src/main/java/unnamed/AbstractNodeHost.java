/*
 * Base host contract for node management. Subclasses must supply attach, detach, dispatch, handle
 * creation, holder lookup, request processing, release, replace and wrap. The remaining hooks
 * default to no-ops or fixed answers: a 1000 ms timeout, not limited, not ready, no async support
 * and no helper.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public abstract class AbstractNodeHost {
    public abstract void attach(NodeRef nodeRef);

    public void collectKeys(Set set) {
    }

    public abstract NodeHandle createHandle(HandleConfig config);

    public abstract void detach(NodeRef nodeRef);

    public abstract void dispatch(NodeRef nodeRef, Function2 effect2);

    public abstract Holder findHolder(HolderKey holderKey);

    public Policy getDefaultPolicy() {
        return PolicyDefaults.DEFAULT;
    }

    /**
     * No helper by default, so callers must handle null.
     */
    public NodeHelper getHelper() {
        return null;
    }

    public abstract Context2 getState();

    public long getTimeoutMillis() {
        return 1000L;
    }

    public boolean isLimited() {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    /**
     * Reads the shared TraceState.TRACING flag on every call, so a change to it takes effect
     * without a new host.
     */
    public boolean isTracing() {
        return ((Boolean) TraceState.TRACING.get()).booleanValue();
    }

    public void onEnter(ComposeSession composer) {
    }

    public void onExit(ComposeSession composer) {
    }

    public void onInit() {
    }

    public abstract void process(Request request);

    public abstract void release(NodeRef nodeRef);

    public abstract NodeRecord replace(NodeRef nodeRef, NodeKey nodeKey, NodeRecord nodeRecord);

    public abstract NodeRecord wrap(NodeRef nodeRef, NodeKey nodeKey, Function2 effect2);

    public void reset() {
    }

    public boolean supportsAsync() {
        return false;
    }
}
