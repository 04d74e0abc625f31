package unnamed;

import android.graphics.Color;
import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.IntRange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses gradients into {@link t2}s and accompanying relative alpha stops.
 */
public class ColorStopsAdapter implements a5<t2> {
    /**
     * Number of color stops; -1 means it is inferred from the parsed array.
     */
    private int stopCount;

    public ColorStopsAdapter(int stopCount) {
        this.stopCount = stopCount;
    }

    /**
     * Array layout is stopCount groups of (position, r, g, b), followed by (offset, alpha) pairs.
     * With stopCount 2 and 12 floats, floats 8 to 11 give 2 alpha stops.
     */
    private void applyColorStops(t2 gradientColor, List<Float> relativeAlphaStops) {
        // Each relative alpha stop object (offset, alpha) is flattened with offset and alpha each
        // being their own list elements.
        // Skip through the relative alpha stops while counting in pairs of two.
        // The first half of the pair is the offset in the autonomous gradient that this color stop
        // happens at.
        // The second half is the alpha multiplier that ranges between 0 and 1.
        // Like the other colors, this multiplier is defined in a 0-1 scale, not 0-255.
        int startIndex = stopCount * 4;
        if (relativeAlphaStops.size() <= startIndex) {
            return;
        }
        int alphaStopCount = (relativeAlphaStops.size() - startIndex) / 2;
        double[] relativeAlphaStopOffsets = new double[alphaStopCount];
        double[] relativeAlphaStopAlphas = new double[alphaStopCount];

        int offsetIndex = 0;
        // startIndex is a multiple of 4, so an even index is always the offset of a pair.
        for (int i = startIndex; i < relativeAlphaStops.size(); i++) {
            // The first index of each pair is the offset.
            if (i % 2 == 0) {
                relativeAlphaStopOffsets[offsetIndex] = relativeAlphaStops.get(i);
            } else {
                // The second index of each pair is the alpha multiplier.
                relativeAlphaStopAlphas[offsetIndex] = relativeAlphaStops.get(i);
                offsetIndex++;
            }
        }

        for (int i = 0; i < gradientColor.c(); i++) {
            int autonomousColor = gradientColor.a()[i];
            float autonomousOffset = gradientColor.b()[i];
            double alphaMultiplier = interpolateAlpha(autonomousOffset, relativeAlphaStopOffsets, relativeAlphaStopAlphas);

            // Only the alpha is replaced; the RGB parsed for the stop is kept.
            int alphaMultipliedColor = Color.argb(
                    (int) alphaMultiplier,
                    Color.red(autonomousColor),
                    Color.green(autonomousColor),
                    Color.blue(autonomousColor)
            );
            gradientColor.a()[i] = alphaMultipliedColor;
        }
    }

    /**
     * Interpolates between a list of discrete numbers.
     *
     * @param autonomousOffset The particular offset to return a value for.
     * @param sourceOffsets The offsets that have an associated alpha value at the same index as the
     *                      offset.
     * @return A number between 0 and 255 that represents the alpha value.
     */
    @IntRange(from = 0, to = 255)
    private int interpolateAlpha(double autonomousOffset, double[] sourceOffsets, double[] sourceAlphas) {
        // Offsets past the last alpha stop keep the last alpha.
        double alpha = sourceAlphas[sourceAlphas.length - 1];

        for (int i = 1; i < sourceOffsets.length; i++) {
            double lastOffset = sourceOffsets[i - 1];
            double currentOffset = sourceOffsets[i];

            if (sourceOffsets[i] >= autonomousOffset) {
                double lastAlpha = sourceAlphas[i - 1];
                double currentAlpha = sourceAlphas[i];

                // Position within the surrounding pair; offset 0.25 between stops at 0 and 0.5
                // gives a ratio of 0.5.
                double span = currentOffset - lastOffset;
                double ratio = span == 0 ? 0 : ((autonomousOffset - lastOffset) / span);
                ratio = Math.max(0, Math.min(1, ratio));
                alpha = f5.i(lastAlpha, currentAlpha, ratio);
                break;
            }
        }
        // Scaled and truncated, so an alpha of 0.5 becomes 127.
        return (int) (alpha * 255);
    }

    @Override public t2 a(JsonReader reader, float scale) throws IOException {
        List<Float> array = new ArrayList<>();

        // The array was started, but we want numbers.
        boolean inArray = reader.peek() == JsonToken.BEGIN_ARRAY;
        if (inArray) {
            reader.beginArray();
        }

        while (reader.hasNext()) {
            array.add((float) reader.nextDouble());
        }

        if (inArray) {
            reader.endArray();
        }

        // Infer the color stop count from the color stops array.
        if (stopCount == -1) {
            // For example, 8 floats give 2 stops.
            stopCount = array.size() / 4;
        }
        float[] positions  = new float[stopCount];
        int[] colors  = new int[stopCount];

        int r = 0;
        int g = 0;

        for (int i = 0; i < stopCount * 4; i++) {
            int colorIndex = i / 4;
            double value = array.get(i);
            switch (i % 4) {
                case 0:
                    positions[colorIndex] = (float) value;
                    break;
                case 1:
                    // Channels are 0-1 floats truncated to 0-255, so 0.5 gives 127.
                    r = (int) (value * 255);
                    break;
                case 2:
                    g = (int) (value * 255);
                    break;
                case 3:
                    int b = (int) (value * 255);
                    colors[colorIndex] = Color.argb(255, r, g, b);
                    break;
            }
        }
        t2 gradientColor = new t2(positions, colors);
        applyColorStops(gradientColor, array);
        return gradientColor;
    }
}
