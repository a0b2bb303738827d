/*
 * Implements LayoutScope by forwarding density and font scale to the scope held by cameraHolder,
 * which must be set before either getter is called. It also builds requests that carry a result
 * listener.
 */
package unnamed;

public final class CameraStateHolder implements LayoutScope {

    public PreviewTarget previewTarget;
    public ShaderHolder activeRequest;

    public ScopeProvider cameraHolder;

    @Override
    public final float getDensity() {
        return this.cameraHolder.getScope().getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.cameraHolder.getScope().getFontScale();
    }

    /**
     * Each call builds a new ShaderHolder and replaces any earlier activeRequest, so only the
     * latest request stays reachable here.
     */
    public final ShaderHolder createRequest(ResultListener scope) {
        ShaderHolder request = new ShaderHolder((byte) 9, false);
        ResultListener currentScope = scope;
        request.listener = currentScope;
        this.activeRequest = request;
        return request;
    }
}
