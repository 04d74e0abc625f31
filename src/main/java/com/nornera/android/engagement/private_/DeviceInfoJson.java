/*
 * Converts DeviceInfo to and from org.json objects using the same short key names as DeviceInfo's
 * map. toJson writes each field and turns each non-null list into a JSONArray. fromJson reads keys
 * back into an existing instance and assigns only the keys that are present and non-null. Both
 * wrap any JSONException in SdkParseException with the original as its cause, so callers deal with
 * one exception type.
 */
package com.nornera.android.engagement.private_;

import com.nornera.android.core.private_.SdkParseException;

import java.util.ArrayList;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoJson
{
    public static JSONObject toJson( DeviceInfo deviceInfo ) throws SdkParseException
    {
        try
        {
            // org.json's put with a null value removes the key, so null scalar fields simply do
            // not appear in the output.
            JSONObject json = new JSONObject();
            json.put( "tz", deviceInfo.timeZone );
            json.put( "ts", deviceInfo.timestamp );
            json.put( "app_package_name", deviceInfo.appPackageName );
            json.put( "sdk_code_version", deviceInfo.sdkVersionCode );
            json.put( "os", deviceInfo.os );
            json.put( "os_version", deviceInfo.osVersion );
            json.put( "model", deviceInfo.model );
            json.put( "manufacturer", deviceInfo.manufacturer );
            // The Float is treated as a Number, and org.json rejects NaN and infinite numbers with
            // a JSONException, which surfaces as SdkParseException.
            json.put( "density_ratio", deviceInfo.densityRatio );
            json.put( "device", deviceInfo.device );
            json.put( "mad_id", deviceInfo.madId );
            json.put( "ilm_id", deviceInfo.ilmId );
            json.put( "app_id", deviceInfo.appId );
            // A non-null list always yields an array key, even when it is empty or every element
            // is null. Null elements are dropped, so the array can be shorter than the list; for
            // example ["a", null, "b"] becomes ["a","b"].
            if( deviceInfo.simOperatorList != null )
            {
                JSONArray jsonArray = new JSONArray();
                for( String o : deviceInfo.simOperatorList )
                {
                    if( o != null )
                    {
                        jsonArray.put( o );
                    }
                }
                json.put( "sim_operator_list", jsonArray );
            }
            if( deviceInfo.simCountryIsoList != null )
            {
                JSONArray jsonArray = new JSONArray();
                for( String o : deviceInfo.simCountryIsoList )
                {
                    if( o != null )
                    {
                        jsonArray.put( o );
                    }
                }
                json.put( "sim_country_iso_list", jsonArray );
            }
            if( deviceInfo.netCountryIsoList != null )
            {
                JSONArray jsonArray = new JSONArray();
                for( String o : deviceInfo.netCountryIsoList )
                {
                    if( o != null )
                    {
                        jsonArray.put( o );
                    }
                }
                json.put( "net_country_iso_list", jsonArray );
            }
            if( deviceInfo.netOperatorList != null )
            {
                JSONArray jsonArray = new JSONArray();
                for( String o : deviceInfo.netOperatorList )
                {
                    if( o != null )
                    {
                        jsonArray.put( o );
                    }
                }
                json.put( "net_operator_list", jsonArray );
            }
            // Written without an emptiness check, so an empty connection string appears here as
            // "con": "" although DeviceInfo's map would leave it out.
            json.put( "con", deviceInfo.connectionType );
            json.put( "mob_con_type", deviceInfo.mobConnectionType );
            json.put( "privacy_consent", deviceInfo.privacyConsent );
            return json;
        }
        catch( JSONException e )
        {
            throw new SdkParseException( "Failed to parse json: " + e.getMessage(), e );
        }
    }

    // The parse exception is thrown without being declared
    @SneakyThrows
    public static void fromJson( DeviceInfo deviceInfo, JSONObject json )
    {
        try
        {
            // isNull is true both when the key is absent and when it maps to JSON null, so either
            // case leaves the field untouched.
            if( !json.isNull( "tz" ) ) deviceInfo.timeZone = json.getString( "tz" );
            // getLong also accepts numbers stored as strings and numbers with fractions; a value
            // it cannot coerce throws JSONException.
            if( !json.isNull( "ts" ) ) deviceInfo.timestamp = json.getLong( "ts" );
            if( !json.isNull( "app_package_name" ) )
                deviceInfo.appPackageName = json.getString( "app_package_name" );
            if( !json.isNull( "sdk_code_version" ) )
                deviceInfo.sdkVersionCode = json.getInt( "sdk_code_version" );
            if( !json.isNull( "os" ) ) deviceInfo.os = json.getString( "os" );
            if( !json.isNull( "os_version" ) ) deviceInfo.osVersion = json.getString( "os_version" );
            if( !json.isNull( "model" ) ) deviceInfo.model = json.getString( "model" );
            if( !json.isNull( "manufacturer" ) )
                deviceInfo.manufacturer = json.getString( "manufacturer" );
            if( !json.isNull( "density_ratio" ) )
                deviceInfo.densityRatio = (float) json.getDouble( "density_ratio" );
            if( !json.isNull( "device" ) ) deviceInfo.device = json.getString( "device" );
            if( !json.isNull( "mad_id" ) ) deviceInfo.madId = json.getString( "mad_id" );
            if( !json.isNull( "ilm_id" ) ) deviceInfo.ilmId = json.getString( "ilm_id" );
            if( !json.isNull( "app_id" ) ) deviceInfo.appId = json.getString( "app_id" );
            if( !json.isNull( "sim_operator_list" ) )
            {
                // The list is replaced by a new empty one before reading. If the value is not an
                // array, optJSONArray returns null and the field ends up as an empty list rather
                // than null.
                deviceInfo.simOperatorList = new ArrayList<>();
                JSONArray simOperatorArray = json.optJSONArray( "sim_operator_list" );
                if( simOperatorArray != null )
                {
                    for( int i = 0; i < simOperatorArray.length(); i++ )
                    {
                        // getString converts non-string elements to their text form, so 5 is
                        // stored as "5".
                        deviceInfo.simOperatorList.add( simOperatorArray.getString( i ) );
                    }
                }
            }
            if( !json.isNull( "sim_country_iso_list" ) )
            {
                deviceInfo.simCountryIsoList = new ArrayList<>();
                JSONArray simCountryIsoArray = json.optJSONArray( "sim_country_iso_list" );
                if( simCountryIsoArray != null )
                {
                    for( int i = 0; i < simCountryIsoArray.length(); i++ )
                    {
                        deviceInfo.simCountryIsoList.add( simCountryIsoArray.getString( i ) );
                    }
                }
            }
            if( !json.isNull( "net_country_iso_list" ) )
            {
                deviceInfo.netCountryIsoList = new ArrayList<>();
                JSONArray netCountryIsoArray = json.optJSONArray( "net_country_iso_list" );
                if( netCountryIsoArray != null )
                {
                    for( int i = 0; i < netCountryIsoArray.length(); i++ )
                    {
                        deviceInfo.netCountryIsoList.add( netCountryIsoArray.getString( i ) );
                    }
                }
            }
            if( !json.isNull( "net_operator_list" ) )
            {
                deviceInfo.netOperatorList = new ArrayList<>();
                JSONArray netOperatorArray = json.optJSONArray( "net_operator_list" );
                if( netOperatorArray != null )
                {
                    for( int i = 0; i < netOperatorArray.length(); i++ )
                    {
                        deviceInfo.netOperatorList.add( netOperatorArray.getString( i ) );
                    }
                }
            }
            if( !json.isNull( "con" ) ) deviceInfo.connectionType = json.getString( "con" );
            if( !json.isNull( "mob_con_type" ) )
                deviceInfo.mobConnectionType = json.getString( "mob_con_type" );
            if( !json.isNull( "privacy_consent" ) )
                deviceInfo.privacyConsent = json.getString( "privacy_consent" );
        }
        catch( JSONException e )
        {
            // Callers such as DeviceInfo.parseFromJSON get no compile-time hint of this
            // SdkParseException. Fields assigned before the failing key keep their new values, so
            // a failure can leave the instance partly updated.
            throw new SdkParseException( "Failed to parse json: " + e.getMessage(), e );
        }
    }

}
