/*
 * Holds a postal address as flat public fields and converts it between the platform Address, the
 * builder-made UserAddress and an encrypted JSON string. The conversions copy the values field by
 * field. The JSON layout lives in EngageAddressSerialization, and parseToJSON and parseFromJSON
 * both hand off to it. Encrypted text is made by serializing first and encrypting the JSON text
 * second, and the String constructor undoes those steps in reverse order.
 */
package com.nornera.android.engagement.private_;

import android.location.Address;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.Cryptography;
import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.LocaleUtils;
import com.nornera.android.core.private_.SdkParseException;

import java.security.GeneralSecurityException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class EngageAddress implements JsonModel
{

    /**
     * Locale kept as text made by LocaleUtils.formatLocale; when it is null, both converters back
     * to platform types fall back to the device default locale.
     */
    public String locale;
    public String countryName;
    public String countryCode;
    public String adminArea;
    public String subAdminArea;
    public String locality;
    public String subLocality;
    public String thoroughfare;
    public String subThoroughfare;
    public String postalCode;
    /**
     * Boxed so that null can mean no coordinate; the Address constructor leaves both null unless
     * the source has both.
     */
    public Double latitude;
    public Double longitude;
    public String addressLine;
    /**
     * When true, toAndroidAddress leaves the coordinates out; the Address constructor always sets
     * it false, while the UserAddress constructor copies it.
     */
    public boolean areCoordinatesFromGeocoder;

    public EngageAddress()
    {
    }

    /**
     * Decrypts the text and fills fields from its JSON, so keys that are absent or JSON null leave
     * the field at its default. A wrongly typed value inside the JSON surfaces as
     * SdkParseException thrown through fillFromJson, not as the declared JSONException.
     */
    public EngageAddress(@NonNull String encryptedAddress) throws GeneralSecurityException, JSONException
    {
        this();
        decryptAndParse(encryptedAddress);
    }

    public EngageAddress(@NonNull Address address)
    {
        // An Address without a locale falls back to the device default, so formatLocale is not
        // handed null.
        this.locale = LocaleUtils.formatLocale(address.getLocale() != null ? address.getLocale() : Locale.getDefault());
        this.countryName = address.getCountryName();
        this.countryCode = address.getCountryCode();
        this.adminArea = address.getAdminArea();
        this.subAdminArea = address.getSubAdminArea();
        this.locality = address.getLocality();
        this.subLocality = address.getSubLocality();
        this.thoroughfare = address.getThoroughfare();
        this.subThoroughfare = address.getSubThoroughfare();
        this.postalCode = address.getPostalCode();
        // Coordinates are taken only as a pair; an Address with a latitude but no longitude leaves
        // both null here.
        if (address.hasLatitude() && address.hasLongitude())
        {
            this.latitude = address.getLatitude();
            this.longitude = address.getLongitude();
        }
        // Only the first address line is kept and any further lines are dropped; an Address with
        // no lines gives null.
        this.addressLine = address.getAddressLine(0);
        this.areCoordinatesFromGeocoder = false;
    }

    public EngageAddress(@NonNull UserAddress address)
    {
        // UserAddress marks its locale as non-null, so no default fallback is applied here, unlike
        // the Address constructor.
        this.locale = LocaleUtils.formatLocale(address.getLocale());
        this.countryName = address.getCountryName();
        this.countryCode = address.getCountryCode();
        this.adminArea = address.getAdminArea();
        this.subAdminArea = address.getSubAdminArea();
        this.locality = address.getLocality();
        this.subLocality = address.getSubLocality();
        this.thoroughfare = address.getThoroughfare();
        this.subThoroughfare = address.getSubThoroughfare();
        this.postalCode = address.getPostalCode();
        this.latitude = address.getLatitude();
        this.longitude = address.getLongitude();
        this.addressLine = address.getAddressLine();
        this.areCoordinatesFromGeocoder = address.getAreCoordinatesFromGeocoder();
    }

    public UserAddress toUserAddress()
    {
        // A null stored locale becomes the device default because the builder needs a non-null
        // Locale; UserAddress then keeps the coordinates only if both are non-null.
        return new UserAddress.UserAddressBuilder(this.locale != null ? LocaleUtils.parseLocale(this.locale) : Locale.getDefault())
                .setCountryName(this.countryName)
                .setCountryCode(this.countryCode)
                .setAdminArea(this.adminArea)
                .setSubAdminArea(this.subAdminArea)
                .setLocality(this.locality)
                .setSubLocality(this.subLocality)
                .setThoroughfare(this.thoroughfare)
                .setSubThoroughfare(this.subThoroughfare)
                .setPostalCode(this.postalCode)
                .setLatitude(this.latitude)
                .setLongitude(this.longitude)
                .setAddressLine(this.addressLine)
                .setAreCoordinatesFromGeocoder(this.areCoordinatesFromGeocoder)
                .build();
    }

    public Address toAndroidAddress()
    {
        // Same locale fallback as toUserAddress, since Address needs a Locale to be constructed.
        Address address = new Address(this.locale != null ? LocaleUtils.parseLocale(this.locale) : Locale.getDefault());
        address.setCountryName(this.countryName);
        address.setCountryCode(this.countryCode);
        address.setAdminArea(this.adminArea);
        address.setSubAdminArea(this.subAdminArea);
        address.setLocality(this.locality);
        address.setSubLocality(this.subLocality);
        address.setThoroughfare(this.thoroughfare);
        address.setSubThoroughfare(this.subThoroughfare);
        address.setPostalCode(this.postalCode);
        // Coordinates that came from the geocoder are not copied
        if (!this.areCoordinatesFromGeocoder && this.latitude != null && this.longitude != null)
        {
            address.setLatitude(this.latitude);
            address.setLongitude(this.longitude);
        }
        // Writes the single kept line back at index 0.
        address.setAddressLine(0, this.addressLine);
        return address;
    }

    public String toEncryptedJson() throws SdkParseException, GeneralSecurityException
    {
        // The whole JSON text is encrypted; the String constructor reverses this by decrypting and
        // then parsing.
        return Cryptography.encrypt(parseToJSON().toString());
    }

    private void decryptAndParse(String encryptedAddress) throws GeneralSecurityException, JSONException
    {
        // Decryption must come first, because the JSONObject parse would fail on ciphertext.
        String decryptedAddress = Cryptography.decrypt(encryptedAddress);
        parseFromJSON(new JSONObject(decryptedAddress));
    }

    @Override
    public void parseFromJSON(JSONObject jsonObject)
    {
        EngageAddressSerialization.fillFromJson(this, jsonObject);
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        return EngageAddressSerialization.toJson(this);
    }
}
