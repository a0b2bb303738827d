/*
 * On API 30 and above, queries extension versions for four keys while the class initializes;
 * version itself stays 0.
 */
package unnamed;

import android.os.Build;

public abstract class SdkCompat {
    public static final int version;

    static {
        version = 0;
        int i = Build.VERSION.SDK_INT;
        if (i >= 30) {
            ExtensionVersions.query(30);
        }
        if (i >= 30) {
            ExtensionVersions.query(31);
        }
        if (i >= 30) {
            ExtensionVersions.query(33);
        }
        if (i >= 30) {
            ExtensionVersions.query(1000000);
        }
    }
}
