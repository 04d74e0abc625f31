/*
 * Holds one moment tag. It is filled from JSON through Gson, from a protobuf PlaylistTag, or from
 * an Android Parcel, and it is written back to a Parcel so it can pass between components. The
 * Parcel constructor and writeToParcel share one fixed field order, so both must change together.
 * The static helper filters a list down to the moments that are not flagged as occasional events.
 */
package com.fennenex.ouvirmusica.Backend.API.Objs;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistTag;
import com.fennenex.utillibrary.Interfaces.ProGuardSafe;

import java.util.ArrayList;
import java.util.List;

public class Moment implements ProGuardSafe, Parcelable {

   /**
    * Rebuilds instances through the Parcel constructor; newArray only allocates an array of nulls
    * for the platform to fill.
    */
   public static final Creator<Moment> CREATOR = new Creator<Moment>() {
      @Override
      public Moment createFromParcel(Parcel in) {
         return new Moment(in);
      }

      @Override
      public Moment[] newArray(int size) {
         return new Moment[size];
      }
   };

   @SerializedName("id")
   public long    mId;
   @SerializedName("name")
   public String  mName;
   @SerializedName("slug")
   public String  mSlug;
   @SerializedName("image")
   public String  mImage;
   /**
    * Unlike the four fields above, mIcon through mIsOccasionalEvent carry no SerializedName key.
    */
   public String  mIcon;
   public String  mIconPNG;
   public String  mPreposition;
   public String  mSuffix;
   public boolean mIsOccasionalEvent;

   /**
    * Returns the non occasional events within given Moments.
    */
   public static ArrayList<Moment> getNonOccasionalEventMoments(List<Moment> moments) {
      // Returns a new list on each call, and a null input yields an empty list rather than null.
      // For example, moments A (occasional), B and C give [B, C], keeping the input order.
      ArrayList<Moment> nonOccasionalEventMoments = new ArrayList<>();
      if (moments != null) {
         for (Moment moment : moments) {
            if (!moment.isOccasionalEvent()) {
               nonOccasionalEventMoments.add(moment);
            }
         }
      }
      return nonOccasionalEventMoments;
   }

   public Moment() {
   }

   public Moment(String name) {
      mName = name;
   }

   /**
    * Reads fields in exactly the order writeToParcel writes them: the id, then seven strings, then
    * the flag byte. Any mismatch shifts every later value.
    */
   public Moment(Parcel in) {
      this.mId = in.readLong();
      this.mName = in.readString();
      this.mSlug = in.readString();
      this.mImage = in.readString();
      this.mIcon = in.readString();
      this.mIconPNG = in.readString();
      this.mPreposition = in.readString();
      this.mSuffix = in.readString();
      // The flag travels as a byte, and any non-zero byte reads back as true.
      this.mIsOccasionalEvent = in.readByte() != 0;
   }

   /**
    * Copies every field of the protobuf tag one to one, including the occasional-event flag.
    */
   public Moment(PlaylistTag playlistTag) {
      this.mId = playlistTag.getId();
      this.mName = playlistTag.getName();
      this.mSlug = playlistTag.getSlug();
      this.mImage = playlistTag.getImage();
      this.mIcon = playlistTag.getIcon();
      this.mIconPNG = playlistTag.getIconPNG();
      this.mPreposition = playlistTag.getPreposition();
      this.mSuffix = playlistTag.getSuffix();
      this.mIsOccasionalEvent = playlistTag.getOccasionalEvent();
   }

   public String getIcon() {
      return this.mIcon;
   }

   public String getIconPNG() {
      return this.mIconPNG;
   }

   public long getId() {
      return this.mId;
   }

   public String getImage() {
      return this.mImage;
   }

   public String getName() {
      return this.mName;
   }

   public String getPreposition() {
      return this.mPreposition;
   }

   public String getSlug() {
      return this.mSlug;
   }

   public String getSuffix() {
      return this.mSuffix;
   }

   public void setIcon(String icon) {
      this.mIcon = icon;
   }

   public void setIconPNG(String iconPNG) {
      this.mIconPNG = iconPNG;
   }

   public void setId(long id) {
      this.mId = id;
   }

   public void setImage(String image) {
      this.mImage = image;
   }

   public void setName(String name) {
      this.mName = name;
   }

   public void setPreposition(String preposition) {
      this.mPreposition = preposition;
   }

   public void setSlug(String slug) {
      this.mSlug = slug;
   }

   public void setSuffix(String suffix) {
      this.mSuffix = suffix;
   }

   @Override
   public int describeContents() {
      // No file descriptors are written, so no special content flags are reported.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int i) {
      parcel.writeLong(this.mId);
      parcel.writeString(this.mName);
      parcel.writeString(this.mSlug);
      parcel.writeString(this.mImage);
      parcel.writeString(this.mIcon);
      parcel.writeString(this.mIconPNG);
      parcel.writeString(this.mPreposition);
      parcel.writeString(this.mSuffix);
      // Packs the flag as 1 or 0 to match the readByte check in the Parcel constructor.
      parcel.writeByte((byte) (this.mIsOccasionalEvent ? 1 : 0));
   }

   @NonNull
   @Override
   public String toString() {
      // Returns the name, so any string conversion of a moment shows mName.
      return this.getName();
   }

   public boolean isOccasionalEvent() {
      return mIsOccasionalEvent;
   }

   public void setOccasionalEvent(boolean occasionalEvent) {
      mIsOccasionalEvent = occasionalEvent;
   }
}
