/*
 * Reads a colour from JSON as four numbers in red, green, blue, alpha order, with or without an
 * enclosing array, and packs them into an ARGB int. The scale argument is not used.
 */
package unnamed;

import android.graphics.Color;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class ColorParser implements ValueParser<Integer> {

    public static final ColorParser INSTANCE = new ColorParser();

    @Override
    public Integer parse(JsonReader reader, float scale) throws IOException {
        boolean arrayStarted = reader.peek() == JsonToken.BEGIN_ARRAY;

        if (arrayStarted) {
            reader.beginArray();
        }
        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();
        double a = reader.nextDouble();

        if (arrayStarted) {
            reader.endArray();
        }

        // When all four values are at most 1 they are treated as fractions, so [1, 0.5, 0, 1]
        // becomes 255, 127.5, 0, 255; otherwise they are taken as 0–255 values.
        if (r <= 1 && g <= 1 && b <= 1 && a <= 1) {
            r *= 255;
            g *= 255;
            b *= 255;
            a *= 255;
        }

        // The int casts truncate, so 127.5 becomes 127.
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
