/*
 * Snapshots device and app attributes from a Profile into public fields, then gives them out
 * either as a JSON object or as a map of serializable values keyed by short names such as tz and
 * ts. The static toJson and toMap build a fresh instance from the profile and convert it in one
 * call. JSON conversion in both directions is delegated to DeviceInfoJson, while the map is built
 * here. The no-argument constructor leaves every field null so parseFromJSON can fill an instance
 * from stored JSON.
 */
package com.nornera.android.engagement.private_;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.core.profile.Profile;
import com.nornera.android.core.util.Validator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DeviceInfo implements JsonModel
{
    public String timeZone;
    public Long timestamp;
    public String appPackageName;
    public Integer sdkVersionCode;
    public String os;
    public String osVersion;
    public String model;
    public String manufacturer;
    public Float densityRatio;
    public String device;
    public String madId;
    public String ilmId;
    public String appId;
    public List<String> simCountryIsoList;
    public List<String> simOperatorList;
    public List<String> netCountryIsoList;
    public List<String> netOperatorList;
    public String mobConnectionType;
    public String connectionType;
    public String privacyConsent;

    /**
     * Meant for use before parseFromJSON: every field starts null, and only keys found in the JSON
     * get set.
     */
    public DeviceInfo()
    {

    }

    public static JSONObject toJson( @NonNull Profile profile ) throws SdkParseException
    {
        return new DeviceInfo( profile ).parseToJSON();
    }

    public static Map<String, Serializable> toMap( @NonNull Profile profile )
    {
        return new DeviceInfo( profile ).buildMap();
    }

    @Override
    public void parseFromJSON( JSONObject json )
    {
        // Fields whose key is missing or null in the JSON keep their current value rather than
        // being cleared.
        DeviceInfoJson.fromJson( this, json );
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        return DeviceInfoJson.toJson( this );
    }

    public DeviceInfo( @NonNull Profile profile )
    {
        this.timeZone = profile.getTimeZone();
        this.timestamp = profile.getTimestamp();
        this.appPackageName = profile.getAppPackageName();
        this.sdkVersionCode = profile.getSdkVersionCode();
        this.os = profile.getOs();
        // The OS version is kept as its String.valueOf text, whatever type the profile returns, so
        // both the JSON and the map carry it as a string.
        this.osVersion = String.valueOf( profile.getOsVersion() );
        this.model = profile.getModel();
        this.manufacturer = profile.getManufacturer();
        this.densityRatio = profile.getDensityRatio();
        this.device = profile.getDevice();
        this.madId = profile.getMadId();
        this.ilmId = profile.getIlmId();
        this.appId = profile.getAppId();
        this.simOperatorList = profile.getSimOperatorList();
        this.simCountryIsoList = profile.getSimCountryIsoList();
        this.netCountryIsoList = profile.getNetCountryIsoList();
        this.netOperatorList = profile.getNetOperatorList();
        this.connectionType = profile.getConnectionType();
        this.mobConnectionType = profile.getMobConnectionType();
        this.privacyConsent = profile.getPrivacyConsent();
    }

    private Map<String, Serializable> buildMap()
    {
        // The fourteen scalar keys below are always put, even with null values, since HashMap
        // accepts nulls. The list and connection keys are added only when Validator.isNullOrEmpty
        // says they have content, so consumers see an absent key instead of an empty list or
        // string.
        Map<String, Serializable> attributes = new HashMap<>();
        attributes.put( "tz", timeZone );
        attributes.put( "ts", timestamp );
        attributes.put( "app_package_name", appPackageName );
        attributes.put( "sdk_code_version", sdkVersionCode );
        attributes.put( "os", os );
        attributes.put( "os_version", osVersion );
        attributes.put( "model", model );
        attributes.put( "manufacturer", manufacturer );
        attributes.put( "device", device );
        attributes.put( "density_ratio", densityRatio );
        attributes.put( "mad_id", madId );
        attributes.put( "ilm_id", ilmId );
        attributes.put( "app_id", appId );
        attributes.put( "privacy_consent", privacyConsent );


        if( !Validator.isNullOrEmpty( this.simCountryIsoList ) )
        {
            // Map values must be Serializable, so each list is copied into an ArrayList, which is
            // Serializable while the List interface is not.
            ArrayList<String> simCountryIsoList = new ArrayList<>( this.simCountryIsoList );
            attributes.put( "sim_country_iso_list", simCountryIsoList );
        }

        if( !Validator.isNullOrEmpty( netCountryIsoList ) )
        {
            ArrayList<String> netCountryIsoList = new ArrayList<>( this.netCountryIsoList );
            attributes.put( "net_country_iso_list", netCountryIsoList );
        }

        if( !Validator.isNullOrEmpty( simOperatorList ) )
        {
            ArrayList<String> simOperatorList = new ArrayList<>( this.simOperatorList );
            attributes.put( "sim_operator_list", simOperatorList );
        }

        if( !Validator.isNullOrEmpty( netOperatorList ) )
        {
            ArrayList<String> netOperatorList = new ArrayList<>( this.netOperatorList );
            attributes.put( "net_operator_list", netOperatorList );
        }

        // Unlike DeviceInfoJson.toJson, an empty connection type is left out here rather than
        // written.
        if( !Validator.isNullOrEmpty( connectionType ) )
        {
            attributes.put( "con", connectionType );
        }

        if( !Validator.isNullOrEmpty( mobConnectionType ) )
        {
            attributes.put( "mob_con_type", mobConnectionType );
        }
        return attributes;
    }
}
