/*
 * A size offered in a resolution list of the settings: key() is what the setting stores, label()
 * what the list shows.
 */
package unnamed;

import java.util.Locale;

public interface Resolution {
    String key();

    String label(Locale locale);

    long pixelCount();
}
