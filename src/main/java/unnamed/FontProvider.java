/*
 * Declares lookups by font name for a Typeface and a font family string.
 */
package unnamed;

import android.graphics.Typeface;

public class FontProvider {

    public Typeface loadTypeface(String fontName) {
        throw null;
    }

    public String getFontFamily(String fontName) {
        throw null;
    }
}
