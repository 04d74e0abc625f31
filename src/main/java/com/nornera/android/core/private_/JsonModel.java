/*
 * Two-way conversion contract between a serializable model and an org.json JSONObject.
 */
package com.nornera.android.core.private_;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Json converter.
 */
public interface JsonModel extends Serializable
{
    void parseFromJSON(JSONObject json);

    JSONObject parseToJSON() throws SdkParseException;
}
