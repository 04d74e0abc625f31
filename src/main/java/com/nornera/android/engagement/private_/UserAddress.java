/*
 * Holds an address as individually readable values and can be created only through its nested
 * builder, whose build call copies the builder's current values into a new instance. The builder
 * takes a required Locale in its constructor and the optional values through chained setters.
 * Static accessors on the builder are how the private constructor reads those values. Coordinates
 * survive only as a pair. equals and hashCode cover every field, so two addresses built from the
 * same values are equal and hash alike. The fields are public and writable, so changing one after
 * the instance is used as a map key changes its hash.
 */
package com.nornera.android.engagement.private_;

import androidx.annotation.NonNull;

import java.util.Locale;

public class UserAddress
{

    /**
     * Required: equals and hashCode call methods on it without a null check, so a null here would
     * throw there.
     */
    @NonNull
    public Locale locale;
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
     * Boxed so that null can mean no coordinate; the constructor leaves both null unless the
     * builder had both.
     */
    public Double latitude;
    public Double longitude;
    public String addressLine;
    /**
     * A primitive, so it is false whenever the builder never set it.
     */
    public boolean areCoordinatesFromGeocoder;


    /**
     * Private so that instances come only from build. Example: a builder with latitude 52.5 and
     * longitude null yields an address whose latitude and longitude are both null.
     */
    private UserAddress(UserAddressBuilder builder)
    {
        // The locale is taken as given and is not checked for null; only the annotation marks it
        // as required.
        this.locale = UserAddressBuilder.getLocale(builder);
        this.countryName = UserAddressBuilder.getCountryName(builder);
        this.countryCode = UserAddressBuilder.getCountryCode(builder);
        this.adminArea = UserAddressBuilder.getAdminArea(builder);
        this.subAdminArea = UserAddressBuilder.getSubAdminArea(builder);
        this.locality = UserAddressBuilder.getLocality(builder);
        this.subLocality = UserAddressBuilder.getSubLocality(builder);
        this.thoroughfare = UserAddressBuilder.getThoroughfare(builder);
        this.subThoroughfare = UserAddressBuilder.getSubThoroughfare(builder);
        this.postalCode = UserAddressBuilder.getPostalCode(builder);
        // Coordinates are only kept when both of them are present
        if (UserAddressBuilder.getLatitude(builder) != null && UserAddressBuilder.getLongitude(builder) != null)
        {
            this.latitude = UserAddressBuilder.getLatitude(builder);
            this.longitude = UserAddressBuilder.getLongitude(builder);
        }
        this.addressLine = UserAddressBuilder.getAddressLine(builder);
        this.areCoordinatesFromGeocoder = UserAddressBuilder.getAreCoordinatesFromGeocoder(builder);
    }

    @NonNull
    public Locale getLocale()
    {
        return locale;
    }

    public String getCountryName()
    {
        return countryName;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public String getAdminArea()
    {
        return adminArea;
    }

    public String getSubAdminArea()
    {
        return subAdminArea;
    }

    public String getLocality()
    {
        return locality;
    }

    public String getSubLocality()
    {
        return subLocality;
    }

    public String getThoroughfare()
    {
        return thoroughfare;
    }

    public String getSubThoroughfare()
    {
        return subThoroughfare;
    }

    public String getPostalCode()
    {
        return postalCode;
    }

    public Double getLatitude()
    {
        return latitude;
    }

    public Double getLongitude()
    {
        return longitude;
    }

    public String getAddressLine()
    {
        return addressLine;
    }

    public boolean getAreCoordinatesFromGeocoder()
    {
        return this.areCoordinatesFromGeocoder;
    }

    /**
     * Starts a builder holding every current value, so a copy can be changed and rebuilt without
     * touching this instance. An address made by build and not changed afterwards never holds a
     * lone coordinate, so rebuilding it unchanged gives an equal address.
     */
    public UserAddressBuilder toBuilder()
    {
        return new UserAddressBuilder(this.locale)
                .setCountryName(countryName).setCountryCode(countryCode)
                .setAdminArea(adminArea).setSubAdminArea(subAdminArea)
                .setLocality(locality).setSubLocality(subLocality)
                .setThoroughfare(thoroughfare).setSubThoroughfare(subThoroughfare)
                .setPostalCode(postalCode).setLatitude(latitude).setLongitude(longitude)
                .setAddressLine(addressLine).setAreCoordinatesFromGeocoder(areCoordinatesFromGeocoder);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Requires the exact class rather than instanceof, so an instance of a subclass never
        // equals a UserAddress.
        if (o == null || UserAddress.class != o.getClass()) return false;

        UserAddress that = (UserAddress) o;

        // The primitive flag is compared first, and locale is compared without a null guard
        // because it is required.
        if (areCoordinatesFromGeocoder != that.areCoordinatesFromGeocoder) return false;
        if (!locale.equals(that.locale)) return false;
        // Each nullable field matches when both sides are null or both hold equal values; one null
        // and one non-null is a mismatch.
        if (countryName != null ? !countryName.equals(that.countryName) : that.countryName != null)
            return false;
        if (countryCode != null ? !countryCode.equals(that.countryCode) : that.countryCode != null)
            return false;
        if (adminArea != null ? !adminArea.equals(that.adminArea) : that.adminArea != null)
            return false;
        if (subAdminArea != null ? !subAdminArea.equals(that.subAdminArea) : that.subAdminArea != null)
            return false;
        if (locality != null ? !locality.equals(that.locality) : that.locality != null)
            return false;
        if (subLocality != null ? !subLocality.equals(that.subLocality) : that.subLocality != null)
            return false;
        if (thoroughfare != null ? !thoroughfare.equals(that.thoroughfare) : that.thoroughfare != null)
            return false;
        if (subThoroughfare != null ? !subThoroughfare.equals(that.subThoroughfare) : that.subThoroughfare != null)
            return false;
        if (postalCode != null ? !postalCode.equals(that.postalCode) : that.postalCode != null)
            return false;
        // Double.equals compares bit patterns, so 0.0 and -0.0 differ while two NaN values match,
        // unlike the == operator.
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)
            return false;
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
            return false;
        return addressLine != null ? addressLine.equals(that.addressLine) : that.addressLine == null;

    }

    @Override
    public int hashCode()
    {
        // Folds in the same fields that equals compares, in declaration order, multiplying by 31
        // at each step, so equal addresses hash alike; a null field adds 0.
        int result = locale.hashCode();
        result = 31 * result + (countryName != null ? countryName.hashCode() : 0);
        result = 31 * result + (countryCode != null ? countryCode.hashCode() : 0);
        result = 31 * result + (adminArea != null ? adminArea.hashCode() : 0);
        result = 31 * result + (subAdminArea != null ? subAdminArea.hashCode() : 0);
        result = 31 * result + (locality != null ? locality.hashCode() : 0);
        result = 31 * result + (subLocality != null ? subLocality.hashCode() : 0);
        result = 31 * result + (thoroughfare != null ? thoroughfare.hashCode() : 0);
        result = 31 * result + (subThoroughfare != null ? subThoroughfare.hashCode() : 0);
        result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
        // Double.hashCode is based on the bits of the value, which agrees with Double.equals
        // above.
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (addressLine != null ? addressLine.hashCode() : 0);
        // The flag adds 1 or 0 as the last step.
        result = 31 * result + (areCoordinatesFromGeocoder ? 1 : 0);
        return result;
    }

    @Override
    public String toString()
    {
        // Lists every field. String values sit inside single quotes, so a null one prints as
        // 'null', while the locale, the coordinates and the flag print bare.
        return "UserAddress{" +
                "locale=" + locale +
                ", countryName='" + countryName + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", adminArea='" + adminArea + '\'' +
                ", subAdminArea='" + subAdminArea + '\'' +
                ", locality='" + locality + '\'' +
                ", subLocality='" + subLocality + '\'' +
                ", thoroughfare='" + thoroughfare + '\'' +
                ", subThoroughfare='" + subThoroughfare + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", addressLine='" + addressLine + '\'' +
                ", areCoordinatesFromGeocoder=" + areCoordinatesFromGeocoder +
                '}';
    }

    /**
     * Mutable, chainable collector of UserAddress values whose setters return the same builder.
     * build can be called more than once, and each call makes a new UserAddress from the values
     * current at that moment.
     */
    public static class UserAddressBuilder
    {
        /**
         * Public, so values can also be set directly instead of through the setters.
         */
        public String countryName;
        public String countryCode;
        public String adminArea;
        public String subAdminArea;
        public String locality;
        public String subLocality;
        public String thoroughfare;
        public String subThoroughfare;
        public String postalCode;
        public Double latitude;
        public Double longitude;
        public String addressLine;
        public boolean areCoordinatesFromGeocoder;
        /**
         * Given only through the constructor, which takes it as required.
         */
        @NonNull
        public Locale locale;

        /**
         * @param locale user address locale
         */
        public UserAddressBuilder(@NonNull Locale locale)
        {
            this.locale = locale;
        }

        /**
         * Static accessors that take the builder as an argument; the private UserAddress
         * constructor reads every value through them.
         */
        public static Locale getLocale(UserAddressBuilder builder)
        {
            return builder.locale;
        }

        public static String getCountryName(UserAddressBuilder builder)
        {
            return builder.countryName;
        }

        public static String getCountryCode(UserAddressBuilder builder)
        {
            return builder.countryCode;
        }

        public static String getAdminArea(UserAddressBuilder builder)
        {
            return builder.adminArea;
        }

        public static String getSubAdminArea(UserAddressBuilder builder)
        {
            return builder.subAdminArea;
        }

        public static String getLocality(UserAddressBuilder builder)
        {
            return builder.locality;
        }

        public static String getSubLocality(UserAddressBuilder builder)
        {
            return builder.subLocality;
        }

        public static String getThoroughfare(UserAddressBuilder builder)
        {
            return builder.thoroughfare;
        }

        public static String getSubThoroughfare(UserAddressBuilder builder)
        {
            return builder.subThoroughfare;
        }

        public static String getPostalCode(UserAddressBuilder builder)
        {
            return builder.postalCode;
        }

        /**
         * May be null; the built address keeps it only when the longitude is also non-null.
         */
        public static Double getLatitude(UserAddressBuilder builder)
        {
            return builder.latitude;
        }

        public static Double getLongitude(UserAddressBuilder builder)
        {
            return builder.longitude;
        }

        public static String getAddressLine(UserAddressBuilder builder)
        {
            return builder.addressLine;
        }

        public static boolean getAreCoordinatesFromGeocoder(UserAddressBuilder builder)
        {
            return builder.areCoordinatesFromGeocoder;
        }

        /**
         * @param countryName user address country name
         */
        public UserAddressBuilder setCountryName(String countryName)
        {
            this.countryName = countryName;
            return this;
        }

        /**
         * @param countryCode user address country code
         */
        public UserAddressBuilder setCountryCode(String countryCode)
        {
            this.countryCode = countryCode;
            return this;
        }

        /**
         * @param adminArea user address admin area
         */
        public UserAddressBuilder setAdminArea(String adminArea)
        {
            this.adminArea = adminArea;
            return this;
        }

        /**
         * @param subAdminArea user address sub admin area
         */
        public UserAddressBuilder setSubAdminArea(String subAdminArea)
        {
            this.subAdminArea = subAdminArea;
            return this;
        }

        /**
         * @param locality user address locality
         */
        public UserAddressBuilder setLocality(String locality)
        {
            this.locality = locality;
            return this;
        }

        /**
         * @param subLocality user address sub locality
         */
        public UserAddressBuilder setSubLocality(String subLocality)
        {
            this.subLocality = subLocality;
            return this;
        }

        /**
         * @param thoroughfare user address thoroughfare
         */
        public UserAddressBuilder setThoroughfare(String thoroughfare)
        {
            this.thoroughfare = thoroughfare;
            return this;
        }

        /**
         * @param subThoroughfare user address sub thoroughfare
         */
        public UserAddressBuilder setSubThoroughfare(String subThoroughfare)
        {
            this.subThoroughfare = subThoroughfare;
            return this;
        }

        /**
         * @param postalCode user address postal code
         */
        public UserAddressBuilder setPostalCode(String postalCode)
        {
            this.postalCode = postalCode;
            return this;
        }

        /**
         * @param latitude user address latitude
         */
        public UserAddressBuilder setLatitude(Double latitude)
        {
            // Passing null clears an earlier latitude, and the built address then gets no
            // coordinates at all.
            this.latitude = latitude;
            return this;
        }

        /**
         * @param longitude user address longitude
         */
        public UserAddressBuilder setLongitude(Double longitude)
        {
            this.longitude = longitude;
            return this;
        }

        /**
         * @param addressLine user address address line
         */
        public UserAddressBuilder setAddressLine(String addressLine)
        {
            this.addressLine = addressLine;
            return this;
        }

        /**
         * Left unset this stays false, and EngageAddress.toAndroidAddress then copies the
         * coordinates onto the platform Address.
         */
        public UserAddressBuilder setAreCoordinatesFromGeocoder(boolean areCoordinatesFromGeocoder)
        {
            this.areCoordinatesFromGeocoder = areCoordinatesFromGeocoder;
            return this;
        }

        /**
         * Each call makes a new instance; the builder stays usable, and later changes to it do not
         * reach addresses already built.
         */
        public UserAddress build()
        {
            return new UserAddress(this);
        }
    }
}
