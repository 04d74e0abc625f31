/*
 * A Gson-annotated record of one song hit. It holds the song, artist and time, plus optional
 * genre, playlist, location, UUID and source.
 */
package unnamed

import android.os.Build
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SongHit(
    @Expose @SerializedName("SongID")    val songId:      Int,
    @Expose @SerializedName("HitTime")   val hitTime:     String,
    @Expose @SerializedName("ArtistID")  val artistId:    Int,
    @Expose @SerializedName("GenreID")   val genreId:     Int?,
    @Expose @SerializedName("PlaylistID") val playlistId: Int?,
    @Expose @SerializedName("LatitudeApp")  val latitudeApp:  Float?,
    @Expose @SerializedName("LongitudeApp") val longitudeApp: Float?,
    @Expose @SerializedName("UUID")   val uuid:    String?,
    @Expose @SerializedName("Source") val source:  Int?
) {
    /**
     * These are declared in the body, so equals, hashCode, copy and toString ignore them. Every
     * instance sets them itself, and PlatformOS reads the device's Android release when the object
     * is built.
     */
    @Expose @SerializedName("Platform")        val platform:        String = "android"
    @Expose @SerializedName("PlatformOS")      val platformOS:      String = Build.VERSION.RELEASE
    @Expose @SerializedName("PlatformVersion") val platformVersion: String = "2.1.5"
}
