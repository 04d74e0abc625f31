/*
 * Describes a music genre: its id, label, slug, image, artist count, two colours, icon and the ids
 * of its songs. It can be built empty, from a label and slug, from a protobuf genre message, or
 * from a Parcel. Every method here that touches the song id list locks on the list itself.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.fennenex.ouvirmusica.Backend.Models;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.SearchUtils;

@SuppressWarnings({"unused", "CanBeFinal"})
public class Genre implements Parcelable {

    // isValidName compares labels against these ignoring case, so a label such as "Unknown" or
    // "OTHER" is rejected.
    public static final String[] INVALID_NAMES = { "other", "outro", "default", "padrão", "unknown", "desconhecido", "General unclassifiable"};

    public int mId;
    public String mLabel;
    public String mSlug;
    public String mImage;
    // Final so it can serve as its own lock. Fill it with addSongID.
    public final ArrayList<Integer> mSongIdList = new ArrayList<>();
    public int mArtistCount;
    // Holds an ARGB int. It stays 0 when the protobuf colour string is null or blank.
    public int mPrimaryColor;
    public int mSecondaryColor;
    public String mIcon;

    public Genre() {
        super();
    }

    public Genre(String label, String slug) {
        super();
        mLabel = label;
        mSlug = slug;
    }

    // Based on Genre from protobuf
    public Genre(com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre genre) {
        super();
        mId = genre.getId();
        mLabel = genre.getLabel();
        mSlug = genre.getSlug();
        mImage = genre.getImage();
        mArtistCount = genre.getTotalArtists();

        mIcon = genre.getIcon();

        String primaryColor = genre.getPrimaryColor();
        String secondaryColor = genre.getSecondaryColor();

        if(!SearchUtils.isNullOrBlank(primaryColor)) {
            // Color.parseColor turns "#FF0000" into 0xFFFF0000 and throws IllegalArgumentException
            // for a string it cannot parse.
            mPrimaryColor = Color.parseColor(primaryColor);
        }

        if(!SearchUtils.isNullOrBlank(secondaryColor)) {
            mSecondaryColor = Color.parseColor(secondaryColor);
        }
    }

    // Fields are read in the exact order writeToParcel writes them; changing either side alone
    // would shift every later value.
    public Genre(Parcel parcel){
        mId = parcel.readInt();
        mLabel = parcel.readString();
        mSlug = parcel.readString();
        synchronized (mSongIdList){
            mSongIdList.clear();
            parcel.readList(mSongIdList, Integer.class.getClassLoader());
        }
        mArtistCount = parcel.readInt();

        mPrimaryColor = parcel.readInt();
        mSecondaryColor = parcel.readInt();

        mIcon = parcel.readString();
    }

    // Android uses this to rebuild Genre objects and arrays from a Parcel.
    public static final Parcelable.Creator<Genre> CREATOR
            = new Parcelable.Creator<Genre>() {
        public Genre createFromParcel(Parcel in) {
            return new Genre(in);
        }

        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };

    public void addSongID(int songId){
        synchronized (mSongIdList) {
            mSongIdList.add(songId);
        }
    }

    public int getId() {
        return mId;
    }

    public String getImage() {
        return mImage;
    }

    public String getLabel() {
        return mLabel;
    }


    public String getSlug() {
        return mSlug;
    }

    public int getNumOfSongs(){
        synchronized (mSongIdList) {
            return mSongIdList.size();
        }
    }

    // Returns the same list object, not a copy, so whatever the caller does with it later runs
    // outside this lock unless the caller also locks on the list.
    public ArrayList<Integer> getSongIdList(){
        synchronized (mSongIdList) {
            return mSongIdList;
        }
    }

    public void shuffleSongIDs(){
        synchronized (mSongIdList) {
            Collections.shuffle(mSongIdList);
        }
    }

    public int getArtistCount() {
        return mArtistCount;
    }

    public int getPrimaryColor() {
        return mPrimaryColor;
    }

    public int getSecondaryColor() {
        return mSecondaryColor;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public void setLabel(String label) {
        // A null label is ignored and keeps the previous value; any other label is trimmed, so "
        // Rock " becomes "Rock".
        if (label != null) {

            mLabel = label.trim();
        }
    }

    public void setSlug(String slug) {
        mSlug = slug;
    }

    public boolean isValidName(){

        // A null or empty label counts as invalid before the list check runs.
        if(TextUtils.isEmpty(mLabel))
            return false;

        for (String INVALID_NAME : INVALID_NAMES){
            if(mLabel.compareToIgnoreCase(INVALID_NAME) == 0)
                return false;
        }

        return true;
    }

    // Returns 0 because no file descriptors are written into the parcel.
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mId);
        out.writeString(mLabel);
        out.writeString(mSlug);
        // The list is written under its lock so a concurrent add or shuffle cannot change it
        // halfway through writing.
        synchronized (mSongIdList) {
            out.writeList(mSongIdList);
        }
        out.writeInt(mArtistCount);

        out.writeInt(mPrimaryColor);
        out.writeInt(mSecondaryColor);

        out.writeString(mIcon);
    }

}
