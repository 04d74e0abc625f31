/*
 * Describes a place with an identifier, a name, a label set, a user context tag set and an integer
 * reliability. It can only be created through PlaceBuilder because the constructor is private. The
 * builder's values are copied into the Place once at build time. The sets stay the same references
 * the caller passed, so changing such a set afterwards also changes the Place and its hash. Value
 * equality covers every field, and a null field matches only a null.
 */
package com.nornera.android.location.internal;

import androidx.annotation.Nullable;

import java.util.Set;

/**
 * Represents a place
 */
public class Place
{
    /**
     * Place identifier
     */
    public String placeId;

    /**
     * Place name
     */
    public String name;

    /**
     * Set of place labels
     */
    public Set<String> labelSet;

    /**
     * Set of user context tags
     */
    public Set<String> userContextSet;

    /**
     * How reliable this place is
     */
    public int reliability;

    public Set<String> getLabelSet()
    {
        return labelSet;
    }

    /**
     * Can return null when no set was given to the builder. The home and work matching checks for
     * null, then lower-cases each tag before looking for home or work.
     */
    public Set<String> getUserContextSet()
    {
        return userContextSet;
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals a Place.
        if((o == null) || (Place.class != o.getClass()))
        {
            return false;
        }

        Place place = (Place) o;

        if(reliability != place.reliability)
        {
            return false;
        }
        // Each field pair counts as equal when both are null, or when equals on the non-null side
        // returns true.
        if(placeId != null ? !placeId.equals(place.placeId) : place.placeId != null)
        {
            return false;
        }
        if(name != null ? !name.equals(place.name) : place.name != null)
        {
            return false;
        }
        if(labelSet != null ? !labelSet.equals(place.labelSet) : place.labelSet != null)
        {
            return false;
        }
        return userContextSet != null ? userContextSet.equals(place.userContextSet) : place.userContextSet == null;

    }

    @Override
    public int hashCode()
    {
        int result = placeId != null ? placeId.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (labelSet != null ? labelSet.hashCode() : 0);
        result = 31 * result + (userContextSet != null ? userContextSet.hashCode() : 0);
        // Reliability is added last as its plain int value. With every other field null and
        // reliability 3, the hash is 3.
        result = 31 * result + reliability;
        return result;
    }

    @Override
    public String toString()
    {
        return "Place{" +
                "id='" + placeId + '\'' +
                ", name='" + name + '\'' +
                ", labelSet=" + labelSet +
                ", userContextSet=" + userContextSet +
                ", reliability=" + reliability +
                '}';
    }

    /**
     * Copies each builder field once, so later setter calls on the builder do not affect this
     * Place.
     */
    private Place(PlaceBuilder builder)
    {
        placeId = PlaceBuilder.getPlaceId(builder);
        name = PlaceBuilder.getName(builder);
        labelSet = PlaceBuilder.getLabelSet(builder);
        reliability = PlaceBuilder.getReliability(builder);
        userContextSet = PlaceBuilder.getUserContextSet(builder);
    }

    public static class PlaceBuilder
    {
        public String placeId;

        public String name;

        public Set<String> labelSet;

        public Set<String> userContextSet;

        /**
         * Starts at 0, so a Place built without setReliability has reliability 0; the other
         * builder fields start null.
         */
        public int reliability = 0;

        public PlaceBuilder() {}

        public PlaceBuilder setPlaceId(String placeId)
        {
            this.placeId = placeId;
            return this;
        }

        public PlaceBuilder setName(String name)
        {
            this.name = name;
            return this;
        }

        public PlaceBuilder setLabelSet(@Nullable Set<String> labelSet)
        {
            this.labelSet = labelSet;
            return this;
        }

        public PlaceBuilder setUserContextSet(@Nullable Set<String> userContextSet)
        {
            this.userContextSet = userContextSet;
            return this;
        }

        public PlaceBuilder setReliability(int reliability)
        {
            this.reliability = reliability;
            return this;
        }

        public Place build()
        {
            return new Place(this);
        }

        /**
         * Static accessors that the private Place constructor uses to read the builder.
         */
        public static String getPlaceId(PlaceBuilder builder)
        {
            return builder.placeId;
        }

        public static String getName(PlaceBuilder builder)
        {
            return builder.name;
        }

        public static Set getLabelSet(PlaceBuilder builder)
        {
            return builder.labelSet;
        }

        public static int getReliability(PlaceBuilder builder)
        {
            return builder.reliability;
        }

        public static Set getUserContextSet(PlaceBuilder builder)
        {
            return builder.userContextSet;
        }
    }
}
