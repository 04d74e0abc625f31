/*
 * Holds a composer's integer id and name and carries them between Android components as a
 * Parcelable. An instance can be built from explicit values, from defaults, from a Parcel or from
 * a protobuf Composer message. CREATOR rebuilds instances through the Parcel constructor, which
 * must read fields in the order writeToParcel writes them.
 */
package com.fennenex.ouvirmusica.Backend.API.Objs

import android.os.Parcel
import android.os.Parcelable

class Composer : Parcelable {

    constructor(id: Int, name: String) {
        this.id = id
        this.name = name
    }

    /**
     * Defaults are id 0 and an empty name, never null.
     */
    constructor()
    {
        id = 0
        name = ""
    }

    constructor(parcel: Parcel) {
        id = parcel.readInt()
        // The !! turns a null string read from the parcel into a NullPointerException rather than
        // a null name.
        name = parcel.readString()!!
    }

    constructor(data: com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer) {
        id = data.id
        name = data.name
    }

    /**
     * Only the name is returned, so any text rendering of a composer shows just its name.
     */
    override fun toString(): String {
        return name
    }

    /**
     * Writes id, then name; the Parcel constructor reads in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.apply {
            writeInt(id)
            writeString(name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<Composer> {

        override fun createFromParcel(parcel: Parcel): Composer? {
            return Composer(parcel)
        }

        override fun newArray(size: Int): Array<Composer?> {
            return Array(size, {null}
            )
        }
    }

    var id : Int
    var name : String
}
