/*
 * Static wrappers that call newer Android platform APIs directly: a runtime shader that fills a
 * shape with antialiased, per-corner rounded corners, package and Bundle lookups, accessibility
 * node queries, back-callback registration through a dispatcher owner, and line-break
 * configuration for StaticLayout. Each method holds no state and forwards its arguments to a
 * single platform call or builder chain.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.RuntimeShader;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.StaticLayout;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class PlatformCompat {
    /**
     * Wraps the shader in a ShaderHolder; drawing expects the cornerSdf child and the size,
     * cornerSizes, halfRangesPx, blendWeights, bitmapSize and color uniforms to be set. Per pixel
     * it picks the nearest corner and returns full color outside that corner's square. Inside the
     * square it maps the SDF bitmap's alpha from 0..1 to +halfRangePx..-halfRangePx and blends
     * that with an exact circle distance by blendWeight. Smoothstep then turns the distance into
     * coverage over one pixel. Example: cornerSize 20 at coord (5,5) samples uv (0.25,0.25) times
     * bitmapSize.
     */
    public static final ShaderHolder createCornerShader() {
        return new ShaderHolder(new RuntimeShader(
                        "\nuniform shader cornerSdf;\nuniform float2 size;\nuniform float4 cornerSizes;\nuniform float4 halfRangesPx;\nuniform float4 blendWeights;\nuniform float bitmapSize;\nlayout(color) uniform half4 color;\n\nhalf4 main(float2 coord) {\n    float dxL = coord.x;\n    float dxR = size.x - coord.x;\n    float dyT = coord.y;\n    float dyB = size.y - coord.y;\n    bool left = dxL < dxR;\n    bool top = dyT < dyB;\n    float dx = left ? dxL : dxR;\n    float dy = top ? dyT : dyB;\n    // vec4 swizzle: AGSL forbids dynamic indexing. Channel order: x=topStart, y=topEnd, z=bottomEnd, w=bottomStart.\n    float cornerSize = top\n        ? (left ? cornerSizes.x : cornerSizes.y)\n        : (left ? cornerSizes.w : cornerSizes.z);\n    float halfRangePx = top\n        ? (left ? halfRangesPx.x : halfRangesPx.y)\n        : (left ? halfRangesPx.w : halfRangesPx.z);\n    float blendWeight = top\n        ? (left ? blendWeights.x : blendWeights.y)\n        : (left ? blendWeights.w : blendWeights.z);\n    if (dx >= cornerSize || dy >= cornerSize) {\n        return color;\n    }\n    float2 uv = float2(dx, dy) / cornerSize;\n    // LINEAR-sampled child: one tap == old 4-tap. Coord is uv*bitmapSize (NO -0.5; sampler adds half-texel).\n    half sdfSample = cornerSdf.eval(uv * bitmapSize).a;\n    float squircleSdf = (1.0 - 2.0 * float(sdfSample)) * halfRangePx;\n    float qx = cornerSize - dx;\n    float qy = cornerSize - dy;\n    float circleSdf = sqrt(qx * qx + qy * qy) - cornerSize;\n    float dist = mix(squircleSdf, circleSdf, blendWeight);\n    return color * half(smoothstep(0.5, -0.5, dist));\n}\n"),
                (byte) 1);
    }

    /**
     * Looks up the app's own package through the PackageInfoFlags overload with no flags set; a
     * failed lookup surfaces as NameNotFoundException to the caller.
     */
    public static PackageInfo getPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    /**
     * Reads the entry under key through the class-typed getParcelable overload, with
     * IntentParcelable as the expected class.
     */
    public static Object getParcelable(Bundle bundle, String key) {
        return bundle.getParcelable(key, IntentParcelable.class);
    }

    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    /**
     * Registers only when obj is an OnBackInvokedCallback and the owner returns a dispatcher;
     * otherwise nothing happens. Priority 1000000 equals the dispatcher's overlay priority, which
     * ranks above default-priority callbacks.
     */
    public static final void registerBackCallback(DispatcherOwner dispatcherOwner, Object obj) {
        if (obj instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher findOnBackInvokedDispatcher = dispatcherOwner.findOnBackInvokedDispatcher();
            if (findOnBackInvokedDispatcher != null) {
                findOnBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) obj);
            }
        }
    }

    /**
     * Counterpart of registerBackCallback; it does nothing when callback is null or the owner has
     * no dispatcher.
     */
    public static final void unregisterBackCallback(DispatcherOwner owner, BackCallback callback) {
        if (callback == null) {
            return;
        }
        OnBackInvokedDispatcher findOnBackInvokedDispatcher = owner.findOnBackInvokedDispatcher();
        if (findOnBackInvokedDispatcher != null) {
            findOnBackInvokedDispatcher.unregisterOnBackInvokedCallback(callback);
        }
    }

    /**
     * Combines lineBreakStyle and wordStyle into one LineBreakConfig and applies it to the
     * builder.
     */
    public static final void setLineBreakConfig(StaticLayout.Builder builder, int lineBreakStyle, int wordStyle) {
        builder.setLineBreakConfig(new LineBreakConfig.Builder().setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(wordStyle).build());
    }
}
