package com.nornera.android.core.private_;

import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.log.LogTags;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes events as {"records":[...]} and adds a "general_data" object when one is present.
 */
public class JsonDataProcessor
    implements DataProcessor
{
    public static final String LOG_TAG = LogTags.getTag(JsonDataProcessor.class);

    /**
     * Collected across calls and sent with every payload. putAll overwrites keys that are already
     * present.
     */
    public Map<String, Serializable> generalData = new HashMap<>();

    @Override
    public ProcessedData process(List<EventEntry> data) throws IOException
    {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // String.getBytes() uses the platform default charset, which is UTF-8 on Android.
        stream.write("{\"records\":[".getBytes());
        int dataSize = data.size();
        for (int i = 0; i < dataSize; i++)
        {
            // Records are separated by ", ". An empty list produces {"records":[]}.
            stream.write(toJson(data.get(i).getEvent()).toString().getBytes());
            if (i != dataSize - 1)
            {
                stream.write(", ".getBytes());
            }
        }
        stream.write("]".getBytes());
        // The general_data key is left out entirely when the map is empty.
        if (generalData != null && !generalData.isEmpty())
        {
            stream.write(", \"general_data\": ".getBytes());
            stream.write(toJson(generalData).toString().getBytes());
        }
        stream.write("}".getBytes());
        return new ProcessedData(stream.toByteArray(), ProcessedData.TYPE_JSON, ProcessedData.FLAG_PLAIN);
    }

    /**
     * Returns a JSONObject with all the entries of {@code data}, converting
     * nested lists, sets and maps to their JSON representation.
     *
     * @param data the data to process
     * @return the JSONObject representation of the data
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public JSONObject toJson(Map<String, Serializable> data)
    {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Serializable> entry : data.entrySet())
        {
            try
            {
                // putOpt skips null keys and null values. An entry whose value throws
                // JSONException, such as a NaN double, is dropped.
                json.putOpt(entry.getKey(), toJsonValue(entry.getValue()));
            }
            catch (JSONException e)
            {
                // entries that cannot be put are skipped
            }
        }
        return json;
    }

    /**
     * Returns the JSONArray representation of the passed list, skipping null elements.
     *
     * @param list the list to represent
     * @return the JSONArray representation of the list
     */
    private JSONArray toJsonArray(List<Serializable> list)
    {
        JSONArray jsonArray = new JSONArray();
        for (Serializable item : list)
        {
            Object value = toJsonValue(item);
            // Null elements are skipped, so the array can be shorter than the list.
            if (value != null) jsonArray.put(value);
        }
        return jsonArray;
    }

    @Override
    public void addGeneralData(Map<String, Serializable> data)
    {
        generalData.putAll(data);
    }

    /**
     * Converts lists, maps and sets to their JSON representation.
     *
     * @param value the data to process
     * @return the processed data, other values are returned as is
     */
    private Object toJsonValue(Serializable value)
    {
        // Unchecked casts: the keys of a nested map are treated as Strings.
        if (value instanceof List<?>) return toJsonArray((List<Serializable>) value);
        if (value instanceof Map<?, ?>) return toJson((Map<String, Serializable>) value);
        if (value instanceof Set<?>) return toJsonArray((Set<Serializable>) value);
        return value;
    }

    private <T extends Serializable> JSONArray toJsonArray(Set<T> set)
    {
        JSONArray jsonArray = new JSONArray();
        for (T item : set)
        {
            Object value = toJsonValue(item);
            if (value != null)
            {
                jsonArray.put(value);
            }
        }
        return jsonArray;
    }
}
