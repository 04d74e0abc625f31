/*
 * Carries a song's name, artist name and two identifiers between Android components as a
 * Parcelable. When built from a BaseSong, sourceId goes into dns and sourceKey into url.
 */
package com.fennenex.ouvirmusica.Backend.Models

import android.os.Parcel
import android.os.Parcelable
import unnamed.BaseSong

data class ParcelableSong(
        val name: String?,
        val artistName: String?,
        val dns: String?,
        val url: String?
) : Parcelable {
    constructor(song: BaseSong) : this(song.name, song.artistName, song.sourceId, song.sourceKey)

    /**
     * Reads the four nullable strings in exactly the order writeToParcel writes them (name,
     * artistName, dns, url). Reordering either side swaps fields silently.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(artistName)
        parcel.writeString(dns)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParcelableSong> {
        override fun createFromParcel(parcel: Parcel): ParcelableSong {
            return ParcelableSong(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableSong?> {
            return arrayOfNulls(size)
        }
    }
}
