package com.nornera.android.core.private_;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.util.Validator;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Provides cached access to preference entries stored in a single SharedPreferences file,
 * migrating entries found in legacy per-key preference files.
 */
public class SharedPreferencesManager
{
	public static final String TAG = LogTags.getTag(SharedPreferencesManager.class);

	/**
	 * Path of a per-key legacy file. For example, package "com.example.app" and name "foo" give
	 * "/data/data/com.example.app/shared_prefs/foo.xml".
	 */
	@SuppressLint ("SdCardPath")
	@VisibleForTesting
	public static final String SHARED_PREFS_PATH_FORMAT = "/data/data/%s/shared_prefs/%s.xml";

	@VisibleForTesting
	public static final String PREFS_NAME = "SDK_SHARED_PREFERENCES";

	public static SharedPreferencesManager instance;

	@VisibleForTesting
	public SharedPreferences preferences;

	public ConcurrentHashMap<String, PreferenceEntry> cache = new ConcurrentHashMap<>();

	/**
	 * Gets the single instance of SharedPreferencesManager.
	 *
	 * @param context the Context.
	 */
	public synchronized static SharedPreferencesManager getInstance(Context context)
	{
		// The first caller's context creates the instance, and contexts passed later are ignored.
		if (instance == null)
		{
			instance = new SharedPreferencesManager(context);
		}

		return instance;
	}

	public SharedPreferencesManager(Context context)
	{
		Preconditions.setContext(context);
		// Every entry is kept as a single string in this one file, stored under its entry key.
		preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	@VisibleForTesting
	public void clearCache()
	{
		// The map is replaced rather than cleared, so entries already handed out still work but
		// getEntry no longer returns them.
		cache = new ConcurrentHashMap<>();
	}

	/**
	 * Gets the PreferenceEntry with {@code key} tag inside the SharedPreference file. The property
	 * values will be cached in a hashmap. If there wasn't a PreferenceEntry set with this
	 * {@code key} tag, a new one creates and returns it.
	 *
	 * @param key Tag name of the wanted PreferenceEntry
	 */
	@SuppressLint ("CommitPrefEdits")
	public synchronized PreferenceEntry getEntry(String key)
	{
		if (key == null)
		{
			return null;
		}

		PreferenceEntry preferenceEntry = cache.get(key);
		if (preferenceEntry == null)
		{
			// On a cache miss the shared file is tried first, then a legacy file named after the
			// key, and otherwise an empty entry is started.
			final String storedEntry = preferences.getString(key, null);

			if (storedEntry != null)
			{
				try
				{
					final ConcurrentHashMap<String, Object> storedEntryValues = PreferenceCodec.deserializeMap(storedEntry);
					// A null map means UTF-8 decoding is unsupported, so nothing is cached and
					// null is returned.
					if (storedEntryValues != null)
					{
						preferenceEntry = new PreferenceEntry(key, preferences.edit(), storedEntryValues);
						cache.put(key, preferenceEntry);
					}
				}
				catch (IllegalArgumentException e)
				{
					// URLDecoder throws IllegalArgumentException on malformed escapes. The
					// unreadable value is removed before rethrowing, so the next call for this key
					// starts with an empty entry.
					applyOrCommit(preferences.edit().remove(key));
					throw e;
				}
			}
			else if (preferencesFileExists(key, Preconditions.getContext().getPackageName()))
			{
				// The key doubles as the legacy file name.
				SharedPreferences oldStore = Preconditions.getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
				preferenceEntry = loadEntry(oldStore, key);
				cache.put(key, preferenceEntry);
				// The legacy store is cleared and its file deleted only after the migrated values
				// are saved. If saving fails, the legacy store is left as it is here.
				if (preferenceEntry.save())
				{
					applyOrCommit(oldStore.edit().clear());
					deletePreferencesFile(key, Preconditions.getContext().getPackageName());
				}
			}
			else
			{
				// New entries are cached but not written until save is called.
				preferenceEntry = new PreferenceEntry(key, preferences.edit());
				cache.put(key, preferenceEntry);
			}
		}
		else
		{
			// On every cache hit, any leftover legacy file for this key is deleted, whether or not
			// its migration save succeeded.
			deletePreferencesFile(key, Preconditions.getContext().getPackageName());
		}

		return preferenceEntry;
	}

	/**
	 * Does nothing if no instance exists. Otherwise it clears the cache and stored data, deletes
	 * the shared file and drops the singleton, so the next getInstance builds a fresh one.
	 */
	@SuppressLint ("CommitPrefEdits")
	@VisibleForTesting
	public static void reset(Context context)
	{
		if (instance != null)
		{
			instance.clearCache();
			applyOrCommit(instance.preferences.edit().clear());
			deletePreferencesFile(PREFS_NAME, context.getPackageName());
			instance = null;
		}
	}

	/**
	 * Copies every value of the given store into a new entry bound to the main preferences editor,
	 * so saving writes to the shared file and not to the store that was read. Null keys and values
	 * are skipped because ConcurrentHashMap rejects nulls.
	 */
	@SuppressLint ("CommitPrefEdits")
	@VisibleForTesting
	public PreferenceEntry loadEntry(SharedPreferences loadedPreferences, String key)
	{
		final ConcurrentHashMap<String, Object> loadedValues = new ConcurrentHashMap<>();
		final Map<String, ?> preferenceMap = loadedPreferences.getAll();
		for (Map.Entry<String, ?> entry : preferenceMap.entrySet())
		{
			final String loadedKey = entry.getKey();
			final Object value = entry.getValue();
			if ((loadedKey != null) && (value != null))
			{
				loadedValues.put(loadedKey, value);
			}
		}
		return new PreferenceEntry(key, preferences.edit(), loadedValues);
	}

	@VisibleForTesting
	public static boolean preferencesFileExists(String name, String packageName)
	{
		File file = new File(String.format(SHARED_PREFS_PATH_FORMAT, packageName, name));
		return file.exists();
	}

	public static void deletePreferencesFile(String fileName, String packageName)
	{
		File file = new File(String.format(SHARED_PREFS_PATH_FORMAT, packageName, fileName));
		if (file.exists())
		{
			file.delete();
		}
	}

	/**
	 * On the main thread the write is asynchronous, keeping disk I/O off that thread, and true is
	 * returned without knowing the outcome. On other threads it is synchronous and returns the
	 * real result.
	 */
	public static boolean applyOrCommit(SharedPreferences.Editor editor)
	{
		if (Validator.isMainThread())
		{
			editor.apply();
			return true;
		}
		else
		{
			return editor.commit();
		}
	}

	public static boolean commitEditor(SharedPreferences.Editor preferences)
	{
		return applyOrCommit(preferences);
	}

	/**
	 * The map format is "key:value;" per entry, with URL-encoded keys, and String values quoted
	 * and URL-encoded. Other values are written with toString. URL encoding escapes ':', ';', ','
	 * and '"', so separators never appear inside encoded text. For example, {name="a b", n=5}
	 * gives name:"a+b";n:5; in map iteration order.
	 */
	public static class PreferenceCodec
	{

		public static final String TAG = LogTags.getTag(PreferenceCodec.class);

		public static final String OPEN_BRACE = "{";
		public static final String CLOSE_BRACE = "}";
		public static final String KEY_VALUE_SEPARATOR = ":";
		public static final String ENTRY_SEPARATOR = ";";
		public static final String ITEM_SEPARATOR = ",";
		public static final char QUOTE = '\"';
		public static final String NULL_TOKEN = "null";

		public static ConcurrentHashMap<String, Object> deserializeMap(String value)
		{
			ConcurrentHashMap<String, Object> result = new ConcurrentHashMap<>();
			// split drops the trailing empty piece left by the final ';'.
			String[] entries = value.split(ENTRY_SEPARATOR);
			for (String entry : entries)
			{
				String[] entryValues = entry.split(KEY_VALUE_SEPARATOR);
				try
				{
					// Pieces that do not split into exactly one key and one value are skipped
					// silently.
					if (entryValues.length == 2)
					{
						// Unquoted values, such as numbers and booleans, come back as Strings, and
						// the typed getters parse them.
						if (entryValues[1].length() < 2 || entryValues[1].charAt(0) != QUOTE)
						{
							result.put(URLDecoder.decode(entryValues[0], "UTF-8"), URLDecoder.decode(entryValues[1], "UTF-8"));
						}
						else
						{
							result.put(URLDecoder.decode(entryValues[0], "UTF-8"),
									URLDecoder.decode(entryValues[1].substring(1, entryValues[1].length() - 1), "UTF-8"));
						}
					}
				}
				catch (UnsupportedEncodingException e)
				{
					// A null result here makes getEntry return null without caching anything.
					return null;
				}
			}
			return result;
		}

		public static String serializeMap(ConcurrentHashMap<String, Object> map)
		{
			final StringBuilder builder = new StringBuilder();
			for (Map.Entry<String, Object> entry : map.entrySet())
			{
				final Object value = entry.getValue();
				try
				{
					builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
					builder.append(KEY_VALUE_SEPARATOR);
					if (value != null && value instanceof String)
					{
						builder.append(QUOTE);
						builder.append(URLEncoder.encode(value.toString(), "UTF-8"));
						builder.append(QUOTE);
					}
					else
					{
						builder.append(value);
					}
					builder.append(ENTRY_SEPARATOR);
				}
				catch (UnsupportedEncodingException e)
				{
					// A null result makes save return false without writing.
					return null;
				}
			}
			return builder.toString();
		}

		/**
		 * Produces "{", then each quoted, URL-encoded item followed by ',', then "}", for example
		 * {"a","b",}. Item order follows set iteration.
		 */
		public static String serializeSet(Set<String> set)
		{
			if (set == null)
			{
				return null;
			}
			final StringBuilder builder = new StringBuilder();
			builder.append(OPEN_BRACE);
			for (String item : set)
			{
				try
				{
					if (item == null)
					{
						builder.append((String) null);
						builder.append(ITEM_SEPARATOR);
					}
					else
					{
						builder.append(QUOTE);
						builder.append(URLEncoder.encode(item, "UTF-8"));
						builder.append(QUOTE);
						builder.append(ITEM_SEPARATOR);
					}
				}
				catch (UnsupportedEncodingException e)
				{
					// Not Adding to set
				}
			}
			builder.append(CLOSE_BRACE);
			return builder.toString();
		}

		public static String serializeQueue(Queue<String> queue)
		{
			final StringBuilder builder = new StringBuilder();
			if (queue == null)
			{
				return null;
			}
			builder.append(OPEN_BRACE);
			for (String item : queue)
			{
				try
				{
					if (item == null)
					{
						builder.append((String) null);
						builder.append(ITEM_SEPARATOR);
					}
					else
					{
						builder.append(QUOTE);
						builder.append(URLEncoder.encode(item, "UTF-8"));
						builder.append(QUOTE);
						builder.append(ITEM_SEPARATOR);
					}
				}
				catch (UnsupportedEncodingException e)
				{
					// Not Adding to queue
				}
			}
			builder.append(CLOSE_BRACE);
			return builder.toString();
		}

		/**
		 * Null input gives null, and text without surrounding braces, or "{}", gives an empty set.
		 * For example, {"a","b",} yields a and b, because the trailing empty piece is dropped. The
		 * token null becomes a null element, and unquoted elements are dropped.
		 */
		public static Set<String> deserializeSet(String value)
		{
			if (value == null)
			{
				return null;
			}
			final Set<String> result = new HashSet<String>();
			if (!value.startsWith(OPEN_BRACE) || !value.endsWith(CLOSE_BRACE))
			{
				return result;
			}
			else if (value.length() == 2)
			{
				return result;
			}

			final String[] elements = value.substring(1, value.length() - 1).split(ITEM_SEPARATOR);
			for (String element : elements)
			{
				try
				{
					if (element.equals(NULL_TOKEN))
					{
						result.add(null);
					}
					else if (element.length() >= 2 && element.charAt(0) == QUOTE && element.charAt(element.length() - 1) == QUOTE)
					{
						result.add(URLDecoder.decode(element.substring(1, element.length() - 1), "UTF-8"));
					}
				}
				catch (UnsupportedEncodingException e)
				{
					return null;
				}
			}
			return result;
		}

		public static Queue deserializeQueue(String value)
		{
			return parseQueue(value);
		}

		/**
		 * Uses the same format as deserializeSet, but the LinkedList keeps element order and
		 * duplicates.
		 */
		public static Queue<String> parseQueue(String value)
		{
			if (value == null)
			{
				return null;
			}
			final Queue<String> result = new LinkedList<String>();
			if (!value.startsWith(OPEN_BRACE) || !value.endsWith(CLOSE_BRACE))
			{
				return result;
			}
			else if (value.length() == 2)
			{
				return result;
			}

			final String[] elements = value.substring(1, value.length() - 1).split(ITEM_SEPARATOR);
			for (String element : elements)
			{
				try
				{
					if (element.equals(NULL_TOKEN))
					{
						result.add(null);
					}
					else if (element.length() >= 2 && element.charAt(0) == QUOTE && element.charAt(element.length() - 1) == QUOTE)
					{
						result.add(URLDecoder.decode(element.substring(1, element.length() - 1), "UTF-8"));
					}
				}
				catch (UnsupportedEncodingException e)
				{
					return null;
				}
			}
			return result;
		}

	}

	/**
	 * Represents cached data of SharedPreference file. Each PreferenceEntry is being loaded, stored
	 * and committed by a single SharedPreference object and key.
	 */
	public static class PreferenceEntry
	{

		/**
		 * Put and remove calls change only values in memory, and nothing is written until save.
		 * Values put in this session keep their boxed type, while values read back from storage
		 * are Strings.
		 */
		public String key;
		public SharedPreferences.Editor editor;
		public ConcurrentHashMap<String, Object> values;

		public PreferenceEntry(String key, SharedPreferences.Editor editor)
		{
			this.key = key;
			this.editor = editor;
			this.values = new ConcurrentHashMap<String, Object>();
		}

		public String getKey()
		{
			return key;
		}

		@VisibleForTesting
		public SharedPreferences.Editor getEditor()
		{
			return editor;
		}

		public PreferenceEntry(String key, SharedPreferences.Editor editor, ConcurrentHashMap<String, Object> values)
		{
			this.key = key;
			this.editor = editor;
			this.values = values;
		}

		/**
		 * Serializes the whole values map into one string stored under key.
		 */
		public boolean save()
		{
			String entryString = PreferenceCodec.serializeMap(values);
			if (entryString != null)
			{
				this.editor.putString(key, entryString);
				return commitEditor(editor);
			}
			else
			{
				return false;
			}
		}

		/**
		 * Deletes every key-value pair saved in the PreferenceEntry and saves the changes to
		 * SharedPreference.
		 *
		 * @return true if preference file was resetted successfully
		 */
		public boolean clear()
		{
			// Values are cleared in memory even when there is no editor, in which case false is
			// returned.
			values.clear();
			if (this.editor != null)
			{
				this.editor.remove(key);
				return commitEditor(editor);
			}
			return false;
		}

		/**
		 * Removes the value corresponding to {@code propertyKey} key.
		 *
		 * @param propertyKey Key of the value to be removed.
		 */
		public PreferenceEntry remove(String propertyKey)
		{
			if (propertyKey != null)
			{
				values.remove(propertyKey);
			}
			return this;
		}

		/**
		 * Returns true if the specified key is found inside the PreferenceEntry.
		 *
		 * @param propertyKey Key value to be checked inside the PreferenceEntry.
		 */
		public boolean contains(String propertyKey)
		{
			return values != null && values.containsKey(propertyKey);
		}

		/**
		 * Returns boolean value by the given key.
		 *
		 * @param propertyKey Key of the wanted boolean value.
		 */
		public boolean getBoolean(String propertyKey)
		{
			if (propertyKey == null)
			{
				return false;
			}
			else if (values.get(propertyKey) == null)
			{
				return false;
			}
			else if (values.get(propertyKey) instanceof String)
			{
				// parseBoolean gives true only for "true", ignoring case, and false for any other
				// text.
				return Boolean.parseBoolean((String) values.get(propertyKey));
			}
			return (Boolean) values.get(propertyKey);
		}

		/**
		 * Returns boolean value by the given key if found inside PreferenceEntry else returns {@code defValue}.
		 *
		 * @param propertyKey Key of the wanted boolean value.
		 * @param defValue    Default value to be returned in case of there wasn't a value with the
		 *                    given key.
		 */
		public boolean getBooleanOrDefault(String propertyKey, boolean defValue)
		{
			if (propertyKey == null)
			{
				return defValue;
			}
			else if (values.get(propertyKey) == null)
			{
				return defValue;
			}
			else if (values.get(propertyKey) instanceof String)
			{
				return Boolean.parseBoolean((String) values.get(propertyKey));
			}
			return (Boolean) values.get(propertyKey);
		}

		/**
		 * Saves {@code propertyValue} boolean value with the key {@code propertyKey}.
		 */
		public PreferenceEntry putBoolean(String propertyKey, boolean propertyValue)
		{
			// A null key is ignored because ConcurrentHashMap rejects null keys, and every put
			// method follows the same rule.
			if (propertyKey != null)
			{
				values.put(propertyKey, propertyValue);
			}
			return this;
		}

		/**
		 * Returns Double value with the given key.
		 */
		public double getDouble(String propertyKey)
		{
			// 0 will be returned if there was no key like "propertyKey"
			if (propertyKey == null)
			{
				return 0;
			}
			else if (values.get(propertyKey) == null)
			{
				return 0;
			}
			else if (values.get(propertyKey) instanceof String)
			{
				return Double.parseDouble((String) values.get(propertyKey));
			}
			return (Double) values.get(propertyKey);
		}


		/**
		 * Returns Double value with the given key if found inside the PreferenceEntry else returns
		 * {@code defValue} value.
		 *
		 * @param propertyKey Key of the wanted  Double value.
		 * @param defValue    Default value to be returned in case of there wasn't a value with the
		 *                    given key.
		 */
		public double getDoubleOrDefault(String propertyKey, double defValue)
		{
			if (propertyKey == null)
			{
				return defValue;
			}
			else if (values.get(propertyKey) == null)
			{
				return defValue;
			}
			else if (values.get(propertyKey) instanceof String)
			{
				return Double.parseDouble((String) values.get(propertyKey));
			}
			return (Double) values.get(propertyKey);
		}

		/**
		 * Saves {@code propertyValue} double value with the key {@code propertyKey}.
		 */
		public PreferenceEntry putDouble(String propertyKey, double propertyValue)
		{
			if (propertyKey != null)
			{
				values.put(propertyKey, propertyValue);
			}
			return this;
		}

		/**
		 * Returns Float value with the given key.
		 */
		public float getFloat(String propertyKey)
		{
			// 0 will be returned if there was no propertyKey key
			if (propertyKey == null)
			{
				return 0;
			}
			else if (values.get(propertyKey) == null)
			{
				return 0;
			}
			else if (values.get(propertyKey) instanceof String)
			{
				return Float.parseFloat((String) values.get(propertyKey));
			}
			return (Float) values.get(propertyKey);
		}


		/**
		 * Returns Float value with the given key if found inside the PreferenceEntry else returns
		 * {@code defValue}.
		 *
		 * @param propertyKey Key of the wanted Float value.
		 * @param defValue    Default value to be returned in case of there wasn't a value with the
		 *                    given key.
		 */
		public float getFloatOrDefault(String propertyKey, float defValue)
		{
			if (propertyKey == null)
			{
				return defValue;
			}
			else if (values.get(propertyKey) == null)
			{
				return defValue;
			}
			else if (values.get(propertyKey) instanceof String)
			{
				return Float.parseFloat((String) values.get(propertyKey));
			}
			return (Float) values.get(propertyKey);
		}

		/**
		 * Saves {@code propertyValue} float value with the key {@code propertyKey}.
		 */
		public PreferenceEntry putFloat(String propertyKey, float propertyValue)
		{
			if (propertyKey != null)
			{
				values.put(propertyKey, propertyValue);
			}
			return this;
		}

		/**
		 * Returns int value with the given key.
		 */
		public int getInt(String propertyKey)
		{
			// 0 will be returned if there was no propertyKey key
			if (propertyKey == null)
			{
				return 0;
			}
			else if (values.get(propertyKey) == null)
			{
				return 0;
			}
			else if (values.get(propertyKey) instanceof String)
			{
				return Integer.parseInt((String) values.get(propertyKey));
			}
			return (Integer) values.get(propertyKey);
		}

		/**
		 * Returns int value with the given key if found inside the PreferenceEntry else returns
		 * {@code defValue}.
		 *
		 * @param propertyKey Key of the wanted int value.
		 * @param defValue    Default value to be returned in case of there wasn't a value with the
		 *                    given key.
		 */
		public int getIntOrDefault(String propertyKey, int defValue)
		{
			if (propertyKey == null)
			{
				return defValue;
			}
			else if (values.get(propertyKey) == null)
			{
				return defValue;
			}
			else if (values.get(propertyKey) instanceof String)
			{
				return Integer.parseInt((String) values.get(propertyKey));
			}
			return (Integer) values.get(propertyKey);
		}

		/**
		 * Saves {@code propertyValue} int value with the key {@code propertyKey}.
		 */
		public PreferenceEntry putInt(String propertyKey, int propertyValue)
		{
			if (propertyKey != null)
			{
				values.put(propertyKey, propertyValue);
			}
			return this;
		}

		/**
		 * Returns long value with the given key.
		 */
		public long getLong(String propertyKey)
		{
			// 0 will be returned if there was no key like "propertyKey"
			if (propertyKey == null)
			{
				return 0L;
			}
			else if (values.get(propertyKey) == null)
			{
				return 0L;
			}
			else if (values.get(propertyKey) instanceof String)
			{
				return Long.parseLong((String) values.get(propertyKey));
			}
			// An Integer put in this session makes this cast throw ClassCastException. A loaded
			// String that does not parse throws NumberFormatException.
			return (Long) values.get(propertyKey);
		}

		/**
		 * Returns long value with the given key if found inside the PreferenceEntry else returns
		 * {@code defValue}.
		 *
		 * @param propertyKey Key of the wanted long value.
		 * @param defValue    Default value to be returned in case of there wasn't a value with the
		 *                    given key.
		 */
		public long getLongOrDefault(String propertyKey, long defValue)
		{
			if (propertyKey == null)
			{
				return defValue;
			}
			else if (values.get(propertyKey) == null)
			{
				return defValue;
			}
			else if (values.get(propertyKey) instanceof String)
			{
				return Long.parseLong((String) values.get(propertyKey));
			}
			return (Long) values.get(propertyKey);
		}

		/**
		 * Saves {@code propertyValue} long value with the key {@code propertyKey}.
		 */
		public PreferenceEntry putLong(String propertyKey, long propertyValue)
		{
			if (propertyKey != null)
			{
				values.put(propertyKey, propertyValue);
			}
			return this;
		}

		/**
		 * Returns String value with the given key.
		 */
		public String getString(String propertyKey)
		{
			// Throws ClassCastException for a non-String value put in this session, such as one
			// from putInt. After reloading from storage, the same value comes back as a String.
			return (propertyKey == null) ? null : (String) values.get(propertyKey);
		}

		/**
		 * Returns String value with the given key if found inside the PreferenceEntry else returns
		 * {@code defValue}.
		 *
		 * @param propertyKey Key of the wanted String value.
		 * @param defValue    Default value to be returned in case of there wasn't a value with the
		 *                    given key.
		 */
		public String getStringOrDefault(String propertyKey, String defValue)
		{
			if (propertyKey == null)
			{
				return defValue;
			}
			else
			{
				Object value = values.get(propertyKey);
				return value != null ? (String) value : defValue;
			}
		}

		/**
		 * Saves {@code propertyValue} String value with the key {@code propertyKey}.
		 */
		public PreferenceEntry putString(String propertyKey, String propertyValue)
		{
			// ConcurrentHashMap rejects null values, so a null value is ignored and the existing
			// value is kept.
			if (propertyKey != null && propertyValue != null)
			{
				values.put(propertyKey, propertyValue);
			}
			return this;
		}

		/**
		 * Returns StringSet value by the given key.
		 */
		public Set<String> getStringSet(String propertyKey)
		{
			if (propertyKey == null)
			{
				return null;
			}
			else
			{
				Object stringSetObj = values.get(propertyKey);
				// A missing key gives null through deserializeSet, and a non-String value throws
				// ClassCastException.
				return PreferenceCodec.deserializeSet((String) stringSetObj);
			}
		}

		/**
		 * Returns Set<String> value with the given key if found inside the PreferenceEntry else
		 * returns {@code defValue}.
		 *
		 * @param propertyKey Key of the wanted Set<String> value.
		 * @param defValue    Default value to be returned in case of there wasn't a value with the
		 *                    given key.
		 */
		public Set<String> getStringSetOrDefault(String propertyKey, Set<String> defValue)
		{
			if (propertyKey == null)
			{
				return defValue;
			}
			else
			{
				Object stringSetObj = values.get(propertyKey);
				if (stringSetObj == null)
				{
					return defValue;
				}
				else if (stringSetObj instanceof String)
				{
					return getStringSet(propertyKey);
				}
				else
				{
					// A non-String value yields defValue instead of an exception.
					return defValue;
				}
			}
		}

		/**
		 * Saves {@code propertyValue} set of Strings value with the key {@code propertyKey}.
		 */
		public PreferenceEntry putStringSet(String propertyKey, Set<String> propertyValue)
		{
			if (propertyKey != null && propertyValue != null)
			{
				// The set is kept as its serialized string, so serializeMap stores it as a quoted
				// String value.
				String serializedSet = PreferenceCodec.serializeSet(propertyValue);
				values.put(propertyKey, serializedSet);
			}
			return this;
		}

		/**
		 * Returns Queue value by the given key.
		 */
		public Queue<String> getQueue(String propertyKey)
		{
			if (propertyKey == null)
			{
				return null;
			}
			else
			{
				// A missing key gives null through parseQueue, and a non-String value throws
				// ClassCastException.
				return PreferenceCodec.deserializeQueue((String) values.get(propertyKey));
			}
		}

		/**
		 * Returns Queue value with the given key if found inside the PreferenceEntry else returns
		 * {@code defValue}.
		 *
		 * @param propertyKey Key of the wanted Queue particle.
		 * @param defValue    Default value to be returned in case of there wasn't a value with the
		 *                    given key.
		 */
		public Queue<String> getQueueOrDefault(String propertyKey, Queue<String> defValue)
		{
			if (propertyKey == null)
			{
				return defValue;
			}
			else
			{
				Object queueObj = values.get(propertyKey);
				if (queueObj == null)
				{
					return defValue;
				}
				else if (queueObj instanceof String)
				{
					return getQueue(propertyKey);
				}
				else
				{
					return defValue;
				}
			}
		}

		/**
		 * Saves {@code propertyValue} Queue of Strings value with the key {@code propertyKey}.
		 */
		public PreferenceEntry putQueue(String propertyKey, Queue<String> propertyValue)
		{
			if (propertyKey != null && propertyValue != null)
			{
				String serializedQueue = PreferenceCodec.serializeQueue(propertyValue);
				values.put(propertyKey, serializedQueue);
			}
			return this;
		}

		public boolean isEmpty()
		{
			return values.size() == 0;
		}
	}
}
