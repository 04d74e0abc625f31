/*
 * Singleton ValueReader that reads any JSON value by delegating to JsonValues.readValue;
 * getInstance returns the one shared instance.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public final class JsonReaderFactory implements JsonValues.ValueReader {

  public static final JsonReaderFactory INSTANCE = new JsonReaderFactory();

  public static JsonValues.ValueReader getInstance() {
    return INSTANCE;
  }

  @Override
  public Object read(JsonReader reader) throws IOException {
    return JsonValues.readValue(reader);
  }
}
