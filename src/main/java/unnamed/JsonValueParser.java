/*
 * Reads points, colors, point lists and floats from an Android JsonReader, multiplying coordinates
 * by a caller-given scale. readPoint picks one of three point shapes from the next token: bare
 * numbers, an array, or an object with x and y keys. Extra trailing array elements are skipped, so
 * only the leading numbers matter.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.ColorInt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JsonValueParser {

  /**
   * Consumes a whole array: [1.5, 2, 9] with scale 2 returns (3, 4), and the third element is
   * skipped.
   */
  public static PointF readPointArray(JsonReader reader, float scale) throws IOException {
    reader.beginArray();
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();
    while (reader.peek() != JsonToken.END_ARRAY) {
      reader.skipValue();
    }
    reader.endArray();

    return new PointF(x * scale, y * scale);
  }

  /**
   * Expects the caller to have opened the array already; only hasNext is checked, so the reader
   * stops before the closing bracket and the caller must consume it.
   */
  public static PointF readPointFromNumbers(JsonReader reader, float scale) throws IOException {
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();
    while (reader.hasNext()) {
      reader.skipValue();
    }

    return new PointF(x * scale, y * scale);
  }

  /**
   * Keys other than x and y are skipped, and a missing key leaves that coordinate at 0.
   */
  public static PointF readPointObject(JsonReader reader, float scale) throws IOException {
    float x = 0;
    float y = 0;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "x":
          x = readFloatValue(reader);
          break;
        case "y":
          y = readFloatValue(reader);
          break;
        default:
          reader.skipValue();
          break;
      }
    }
    reader.endObject();

    return new PointF(x * scale, y * scale);
  }

  @ColorInt
  public static int readColor(JsonReader reader) throws IOException {
    reader.beginArray();
    // Components are fractions from 0 to 1 scaled to 0 to 255 and truncated, so 0.5 becomes 127;
    // alpha is always 255.
    int r = (int) (reader.nextDouble() * 255);
    int g = (int) (reader.nextDouble() * 255);
    int b = (int) (reader.nextDouble() * 255);
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endArray();

    return Color.argb(255, r, g, b);
  }

  public static PointF readPoint(JsonReader reader, float scale) throws IOException {
    switch (reader.peek()) {
      case NUMBER:
        return readPointFromNumbers(reader, scale);
      case BEGIN_ARRAY:
        return readPointArray(reader, scale);
      case BEGIN_OBJECT:
        return readPointObject(reader, scale);
      default:
        throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
    }
  }

  public static List<PointF> readPointList(JsonReader reader, float scale) throws IOException {
    List<PointF> points = new ArrayList<>();
    reader.beginArray();

    // Each inner array is opened here, so readPoint sees a NUMBER and takes the bare-numbers path;
    // [[1,2],[3,4]] yields two points.
    while (reader.peek() == JsonToken.BEGIN_ARRAY) {
      reader.beginArray();
      points.add(readPoint(reader, scale));
      reader.endArray();
    }

    reader.endArray();

    return points;
  }

  public static float readFloatValue(JsonReader reader) throws IOException {
    JsonToken token = reader.peek();
    switch (token) {
      case BEGIN_ARRAY:
        // The switch accepts only an array or a number; any other token throws.
        float value;
        // A single value wrapped in an array: take the first element.
        reader.beginArray();
        value = (float) reader.nextDouble();
        while (reader.hasNext()) {
          reader.skipValue();
        }
        reader.endArray();
        return value;
      case NUMBER:
        return (float) reader.nextDouble();
      default:
        throw new IllegalArgumentException("Unknown value for token of type " + token);
    }
  }
}
