/*
 * String-valued configuration key that reads its value from SharedPreferences, a Bundle or a JSON
 * object, falling back to its default, and writes it to a preferences editor.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class StringFlag extends ConfigKey {
  public StringFlag(int primaryFlag, String key, String defaultValue) {
    super(primaryFlag, key, defaultValue, null);
  }

  @Override
  public final Object readFromPreferences(SharedPreferences prefs) {
    return prefs.getString(getKey(), (String) getDefaultValue());
  }

  @Override
  public final Object readFromBundle(Bundle bundle) {
    String key = String.valueOf(getKey());
    // Bundle keys are the key with the com.google.android.gms.ads.flag. prefix, so key x is looked
    // up as that prefix followed by x; an empty key gives the bare prefix.
    if (bundle.containsKey(key.length() != 0 ? "com.google.android.gms.ads.flag.".concat(key) : new String("com.google.android.gms.ads.flag."))) {
      String lookupKey = String.valueOf(getKey());
      return bundle.getString(lookupKey.length() != 0 ? "com.google.android.gms.ads.flag.".concat(lookupKey) : new String("com.google.android.gms.ads.flag."));
    }
    // The default is used only when the prefixed key is absent; a key that is present but mapped
    // to null returns null.
    return (String) getDefaultValue();
  }

  @Override
  public final void writeToEditor(SharedPreferences.Editor editor, Object value) {
    // A value that is not a String fails this cast.
    editor.putString(getKey(), (String) value);
  }

  @Override
  public final Object readFromJson(JSONObject json) {
    return json.optString(getKey(), (String) getDefaultValue());
  }
}
