/*
 * Picks its ResolverSource by platform level: ModernResolverSource on API 34 and newer,
 * Sources.LEGACY below that.
 */
package unnamed;

import android.os.Build;

public final class EdgeToEdgeResolver implements ThemeResolver {
    public final ResolverSource resolver;

    public EdgeToEdgeResolver() {
        this.resolver = Build.VERSION.SDK_INT >= 34 ? ModernResolverSource.INSTANCE : Sources.LEGACY;
        ChannelFactory.listOf(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
