package com.nornera.android.core.private_;

import android.content.Context;

import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.util.StringEncoder;

import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A model that you can save and restore
 */
public abstract class PersistableModel implements JsonModel
{
    /**
     * These values are stored under KEY_ENCODING_TYPE. Changing them would make decodeJson misread
     * entries that are already saved.
     */
    public static final int ENCODING_TYPE_NONE = 0;
    public static final int ENCODING_TYPE_CRYPTOGRAPHY = 1;
    public static final int ENCODING_TYPE_BASE_64 = 2;

    public static final String TAG = LogTags.getTag(PersistableModel.class);
    public static final long serialVersionUID = -6455676309149894145L;

    /**
     * Used as a suffix on the object key, for example "object" gives "objectsave_timestamp".
     */
    public static final String KEY_SAVE_TIMESTAMP = "save_timestamp";
    public static final String KEY_VERSION = "version";
    public static final String KEY_OBJECT = "object";
    /**
     * This is a stored key name. Renaming it would make existing entries fail the checks in
     * restore.
     */
    public static final String KEY_ENCODING_ENABLED = "crypt";
    public static final String KEY_ENCODING_TYPE = "encoding_type";

    public int mVersion;
    public boolean mEncodingEnabled;

    /**
     * @return A unique name that is used to save the model in the shared preferences
     */
    public abstract String getUniqueName();

    /**
     * Called when the persisted object' version is lower than the class's version
     *
     * @param oldVersion    The previous version
     * @param deprecatedObj The old object persisted
     */
    public abstract void onUpgrade(int oldVersion, String deprecatedObj);

    /**
     * Called when the persisted object's version is higher than the class's version
     *
     * @param newVersion  The new version
     * @param newerObject The new object persisted
     */
    public abstract void onDowngrade(int newVersion, String newerObject);

    /**
     * Zero keeps a saved entry forever. A positive value is a maximum age in milliseconds, checked
     * on restore.
     */
    public long getValidateTime()
    {

        return 0;
    }

    public PersistableModel(int version)
    {
        this(version, false);
    }

    public PersistableModel(int version, boolean cryptographyEnabled)
    {
        mVersion = version;
        mEncodingEnabled = cryptographyEnabled;
    }

    public synchronized boolean clear(Context context)
    {
        return getPrefsEntry(context).clear();
    }

    public synchronized boolean restore(Context context)
    {
        return restore(context, KEY_OBJECT);
    }

    public synchronized boolean save(Context context)
    {
        try
        {
            // Only SdkParseException becomes false here. Other runtime failures propagate to the
            // caller.
            return save(getPrefsEntry(context), this, mVersion, mEncodingEnabled, KEY_OBJECT);
        }
        catch (SdkParseException e)
        {
            return false;
        }
    }

    public static String createKey(String original, String suffix)
    {
        return original + suffix;
    }

    /**
     * Restore the model
     *
     * @param context The context
     * @param key     A specific optional key to be used in shared preferences for this object.
     * @return True if the object was restored successfully, false otherwise.
     */
    public synchronized boolean restore(Context context, String key)
    {
        if (context == null)
        {
            return false;
        }

        SharedPreferencesManager.PreferenceEntry prefs = getPrefsEntry(context);

        // A missing version or object means nothing was saved, so restore returns false without
        // calling onUpgrade or onDowngrade.
        if (!prefs.contains(KEY_VERSION) || !prefs.contains(key))
        {
            return false;
        }

        try
        {
            // We have a saved model, check if its the same version
            int prevVersion = prefs.getIntOrDefault(KEY_VERSION, 0);

            if (mVersion == prevVersion)
            {
                // The model can be restored
                if (!restore(prefs, this, mVersion, getValidateTime(), key))
                {
                    return false;
                }
            }
            else
            {
                // It's not the same version, we should call onUpgrade or onDowngrade
                String obj = prefs.getStringOrDefault(key, null);

                if (prefs.getBooleanOrDefault(KEY_ENCODING_ENABLED, false))
                {
                    // The hooks get the decoded JSON text, not the stored encrypted or base64
                    // form.
                    obj = decodeJson(prefs, obj);
                }

                if (mVersion > prevVersion)
                {
                    onUpgrade(prevVersion, obj);
                }
                else
                {
                    // Receives the stored version, which is higher than mVersion here.
                    onDowngrade(prevVersion, obj);
                }

                // Rewrites the entry under mVersion so the next restore takes the equal-version
                // path and does not call the hooks again.
                save(prefs, this, mVersion, mEncodingEnabled, key);
            }

            return true;
        }
        catch (Throwable e)
        {
            //Throwable instead of Exception ensures no crash will take place as a result of this call. We're eating up a loadsa different Exceptions including Errors here.
            clear(context);
            // Any failure, including a mismatched version or bad JSON inside the static restore,
            // wipes this model's preferences, so the next restore returns false.
            return false;
        }
    }

    /**
     * Save the model
     *
     * @param context The context
     * @param key     The key to save
     * @return true if the object was saved successfully, false otherwise.
     */
    public synchronized boolean save(Context context, String key)
    {
        try
        {
            return save(getPrefsEntry(context), this, mVersion, mEncodingEnabled, key);
        }
        catch (SdkParseException e)
        {
            return false;
        }
    }

    private SharedPreferencesManager.PreferenceEntry getPrefsEntry(Context context)
    {
        return SharedPreferencesManager.getInstance(context).getEntry(ModelPrefs.getPrefixedName(getUniqueName()));
    }

    /**
     * Save the model using a preferenceEntry
     *
     * @param entry             The preference entry.
     * @param model             The model that must implements a {@link JsonModel}.
     * @param version           The version of the model. Useful for upgrades.
     * @param encodingEnabled A boolean that indicates if the string that originates the model must be encrypted before saved.
     * @param key               The key for saving the model.
     * @return True if the model was saved successfully.
     */
    public static boolean save(SharedPreferencesManager.PreferenceEntry entry, JsonModel model, int version, boolean encodingEnabled, String key) throws SdkParseException
    {
        // Version, encoding flag and encoding type are stored once per entry, not per key. With
        // several keys in one entry, the last save decides how all of them are read.
        String jsonString = model.parseToJSON().toString();
        int encodingType = ENCODING_TYPE_NONE;

        if (encodingEnabled)
        {
            try
            {
                jsonString = Cryptography.encrypt(jsonString);
                encodingType = ENCODING_TYPE_CRYPTOGRAPHY;
            }
            catch (Exception e)
            {
                // Cryptography failed, let's just encode it with base64
                jsonString = StringEncoder.encode(jsonString);
                encodingType = ENCODING_TYPE_BASE_64;
            }
        }

        return entry
                .putString(key, jsonString)
                .putLong(createKey(key, KEY_SAVE_TIMESTAMP), System.currentTimeMillis())
                .putInt(KEY_VERSION, version)
                .putBoolean(KEY_ENCODING_ENABLED, encodingEnabled)
                .putInt(KEY_ENCODING_TYPE, encodingType)
                .save();
    }

    /**
     * Restore the model using a preferenceEntry
     *
     * @param entry             The preference entry.
     * @param model             The model that must implements a {@link JsonModel}.
     * @param version           The version of the model. Useful for upgrades.
     * @param validateTime      The time after which the saved entry is deleted, or 0 to keep it.
     * @param key               The key for saving the model.
     * @return True if the model was restored successfully.
     */
    public static boolean restore(SharedPreferencesManager.PreferenceEntry entry, JsonModel model, int version, long validateTime, String key) throws SdkParseException, GeneralSecurityException, JSONException
    {
        if (!(entry.contains(key) && entry.contains(KEY_VERSION) && entry.contains(KEY_ENCODING_ENABLED)))
        {
            throw new SdkParseException("The saved model must contain \"version\", \"cryptography_enabled\" and the json \"object\"");
        }

        if (version != entry.getIntOrDefault(KEY_VERSION, 0))
        {
            throw new SdkParseException("The saved model and the current model has different versions.");
        }

        // Must run before the read below, so an expired entry is dropped instead of parsed.
        deleteExpiredEntry(entry, key, validateTime);

        String json = entry.getStringOrDefault(key, null);

        if (json == null)
        {
            return false;
        }

        boolean isCryptographyEnabled = entry.getBooleanOrDefault(KEY_ENCODING_ENABLED, false);

        if (isCryptographyEnabled)
        {
            json = decodeJson(entry, json);
        }

        JSONObject jsonObj = new JSONObject(json);
        // Fields absent from the JSON are left to parseFromJSON, which may keep current values.
        model.parseFromJSON(jsonObj);

        return true;
    }

    public static String decodeJson(SharedPreferencesManager.PreferenceEntry entry, String json) throws GeneralSecurityException
    {
        // An entry that has the encoding flag but no stored type is treated as encrypted.
        int encodingType = entry.getIntOrDefault(KEY_ENCODING_TYPE, ENCODING_TYPE_CRYPTOGRAPHY);

        switch (encodingType)
        {
            case ENCODING_TYPE_BASE_64:
                json = StringEncoder.decode(json);
                break;
            case ENCODING_TYPE_CRYPTOGRAPHY:
                json = Cryptography.decrypt(json);
                break;
            // ENCODING_TYPE_NONE and unknown values return the string unchanged.
            default:
                break;
        }

        return json;
    }

    public static void deleteExpiredEntry(SharedPreferencesManager.PreferenceEntry entry, String key, long validateTime)
    {
        // With no stored save time this is 0, so any positive validateTime counts as expired.
        long timeSincePersistance = entry.getLongOrDefault(createKey(key, KEY_SAVE_TIMESTAMP), 0L);

        // For example, validateTime 60000 with a save 90000 ms ago clears the entry, because 90000
        // > 60000.
        if (validateTime != 0 && ((System.currentTimeMillis() - timeSincePersistance) > validateTime))
        {
            // Applies to the whole entry, not just this key.
            entry.clear();
        }
    }

}
