/*
 * Holds one image reference: local path, full and thumbnail URLs, a palette colour, dimensions,
 * size and an id. It is built from plain URLs or from artist, album or highlight protobuf images,
 * and travels between Android components as a Parcelable. The protobuf constructors copy fields
 * directly, except the highlight one, which picks the largest scale present. Colours set by the
 * constructors pass through ColorHelper.fromHex, so they are snapped to that helper's palette
 * rather than kept as raw hex.
 */
package com.fennenex.ouvirmusica.Backend.Models

import android.os.Parcel
import android.os.Parcelable
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.AlbumImage
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.ArtistImage
import com.fennenex.ouvirmusica.Backend.API.Protobuf.highlightbase.HighlightImage
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper

class Photo() : Parcelable {
    var path: String? = null
    var imageUrl: String? = null
    var thumbUrl: String? = null
    var color: ColorHelper.CompoundColor? = null
    var width: Int? = null
    var height: Int? = null
    var size: Long? = null
    var letrasId: Int? = null

    /**
     * Prefers the local path over the remote URL; it is null only when both are null.
     */
    val pathOrImageUrl: String?
        get() {
            return path ?: imageUrl
        }

    enum class ImageVariant {
        NORMAL,
        THUMB
    }

    constructor(argImageUrl: String?, argHexColor: String?) : this() {
        imageUrl = argImageUrl
        // Only a non-null hex is converted; a null one leaves color null instead of taking
        // ColorHelper's default.
        color = argHexColor?.let { ColorHelper.fromHex(it) }
    }

    constructor(argImageUrl: String?, argThumbImageUrl: String?, argHexColor: String?) : this() {
        imageUrl = argImageUrl
        thumbUrl = argThumbImageUrl
        color = argHexColor?.let { ColorHelper.fromHex(it) }
    }

    /**
     * hexColor defaults to the image's own colour. Passing another value overrides it, and passing
     * null leaves color unset.
     */
    constructor(photo: ArtistImage, hexColor: String? = photo.color) : this() {
        letrasId = photo.id
        imageUrl = photo.original
        thumbUrl = photo.thumb
        width = photo.width
        height = photo.height
        color = hexColor?.let { ColorHelper.fromHex(it) }
    }

    /**
     * Same mapping as the artist constructor, except that no id is copied, so letrasId stays null.
     */
    constructor(photo: AlbumImage, hexColor: String? = photo.color) : this() {
        imageUrl = photo.image
        thumbUrl = photo.thumb
        width = photo.width
        height = photo.height
        color = hexColor?.let { ColorHelper.fromHex(it) }
    }

    /**
     * Tries scales from image3X down to image and uses the first non-empty one, prefixed with
     * host, for both imageUrl and thumbUrl. For example, an empty image3X and a non-empty image2X
     * give host + image2X for both. If all four are empty, both URLs stay null.
     */
    constructor(photo: HighlightImage) : this() {
        if (photo.image3X.isNotEmpty()) {
            imageUrl = photo.host + photo.image3X
            thumbUrl = photo.host + photo.image3X
        } else if (photo.image2X.isNotEmpty()) {
            imageUrl = photo.host + photo.image2X
            thumbUrl = photo.host + photo.image2X
        } else if (photo.image15X.isNotEmpty()) {
            imageUrl = photo.host + photo.image15X
            thumbUrl = photo.host + photo.image15X
        } else if (photo.image.isNotEmpty()) {
            imageUrl = photo.host + photo.image
            thumbUrl = photo.host + photo.image
        }
        width = photo.width
        height = photo.height
        color = photo.color?.let { ColorHelper.fromHex(it) }
    }

    /**
     * Field order must match writeToParcel exactly. Nullable numbers go through readValue, so a
     * written null comes back as null rather than 0.
     */
    constructor(parcel: Parcel) : this() {
        path = parcel.readString()
        imageUrl = parcel.readString()
        thumbUrl = parcel.readString()
        color = parcel.readParcelable(ColorHelper.CompoundColor::class.java.classLoader)
        width = parcel.readValue(Int::class.java.classLoader) as? Int
        height = parcel.readValue(Int::class.java.classLoader) as? Int
        size = parcel.readValue(Long::class.java.classLoader) as? Long
        letrasId = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(imageUrl)
        parcel.writeString(thumbUrl)
        // writeParcelable also handles a null colour, which matches readParcelable in the Parcel
        // constructor.
        parcel.writeParcelable(color, flags)
        parcel.writeValue(width)
        parcel.writeValue(height)
        parcel.writeValue(size)
        parcel.writeValue(letrasId)
    }

    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo {
            return Photo(parcel)
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }

}
