/*
 * Snaps arbitrary colours onto fixed palettes. The dark palette has seventeen compound colours,
 * each with a darker, lighter and two gradient shades. The light palette has six greys and no
 * gradients. An input from a resource, image palette, hex string or int is matched to the nearest
 * palette primary by ColorIndex.closestColor, and the palette entry for that primary is returned.
 * Null or invalid input falls back to the compound for #212121, which is a primary in both
 * palettes.
 */
package com.fennenex.ouvirmusica.Backend.Utils

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import com.fennenex.ouvirmusica.LetrasApp
import com.fennenex.ouvirmusica.R
import unnamed.ColorIndex
import unnamed.isNullOrInvalid

object ColorHelper {
    private val darkColors =
            listOf(
                    CompoundColor("#EF5350", "#CB4644", "#F16B68", "#DB204C", "#EF5837"),
                    CompoundColor("#EC407A", "#C83667", "#EE5A8C", "#ED2828", "#ED57BB"),
                    CompoundColor("#AB47BC", "#913C9F", "#B660C5", "#7047BC", "#C057D2"),
                    CompoundColor("#7E57C2", "#6B4AA5", "#916AD4", "#4E4BB5", "#BE5FCC"),
                    CompoundColor("#3F51B5", "#35449A", "#5A69BF", "#38369B", "#488DCE"),
                    CompoundColor("#42A5F5", "#388CD0", "#5FB3F7", "#3E70F1", "#42C2F4"),
                    CompoundColor("#26C6DA", "#20A8B9", "#48CFDF", "#24A5D8", "#24D8CF"),
                    CompoundColor("#26A69A", "#208D83", "#4CB6AD", "#258BA4", "#2BBF82"),
                    CompoundColor("#4CAF50", "#409444", "#68BB6C", "#3D925C", "#79C956"),
                    CompoundColor("#8BC34A", "#76A53E", "#9DCC67", "#47BB43", "#C2CA00"),
                    CompoundColor("#CDDC39", "#AEBB30", "#D7E364", "#93D331", "#DBD834"),
                    CompoundColor("#FFCA28", "#D9AB22", "#FFD557", "#FF9425", "#FFCE28"),
                    CompoundColor("#FFA726", "#D98E20", "#FFB851", "#FC6F3B", "#FFBF26"),
                    CompoundColor("#FF7043", "#D95F39", "#FF8661", "#FF4255", "#FFAD42"),
                    CompoundColor("#8D6E63", "#775D54", "#9A7F75", "#7F6055", "#A98A7E"),
                    CompoundColor("#78909C", "#667A84", "#8DA1AB", "#607A87", "#8BA4B0"),
                    CompoundColor("#212121", "#000000", "#424242", "#111111", "#363636")
            )
    /**
     * Keyed by primary int. fromColor and fromColorLight look up closestColor's result here with
     * !!, so they depend on it returning one of these keys.
     */
    private val darkColorMap = darkColors.map { Pair(it.primary, it) }.toMap()
    private val lightColors =
            listOf(
                    CompoundColor("#F5F5F5", "#E0E0E0", "#FFFFFF"),
                    CompoundColor("#E0E0E0", "#9E9E9E", "#F5F5F5"),
                    CompoundColor("#9E9E9E", "#757575", "#E0E0E0"),
                    CompoundColor("#757575", "#424242", "#9E9E9E"),
                    CompoundColor("#424242", "#212121", "#757575"),
                    CompoundColor("#212121", "#151515", "#424242")
            )
    private val lightColorMap = lightColors.map { Pair(it.primary, it) }.toMap()
    /**
     * The fallback for null resources, missing vibrant swatches and invalid ints.
     */
    @ColorInt @JvmStatic val defaultColor = Color.parseColor("#212121")

    private val darkIndex = ColorIndex(darkColorMap.keys.toIntArray())

    private val lightIndex = ColorIndex(lightColorMap.keys.toIntArray())

    /**
     * Must stay below darkColorMap and darkIndex, because object properties initialise from top to
     * bottom and fromColor needs both of them.
     */
    val defaultCompound: CompoundColor = ColorHelper.fromColor(defaultColor)

    /**
     * If either argument is null, the result is the default compound. Otherwise the resource
     * colour is snapped to the dark palette.
     */
    @JvmStatic
    fun fromResource(context: Context?, @ColorRes colorResId: Int?): CompoundColor {
        return if (context == null || colorResId == null)
                fromColor(defaultColor)
        else
            fromColor(ContextCompat.getColor(context, colorResId))
    }

    @JvmStatic
    fun fromPalette(palette: Palette): CompoundColor {
        // When the palette has no vibrant swatch, defaultColor is used, which leads to the same
        // entry as defaultCompound.
        return fromColor(palette.getVibrantColor(defaultColor))
    }

    @JvmStatic
    fun fromColor(@ColorInt color: Int?): CompoundColor {
        // Null or invalid ints return defaultCompound. Any other int returns the dark entry whose
        // primary closestColor picks, with all four extra shades.
        return if (color.isNullOrInvalid()) defaultCompound else darkColorMap[indexOfDark(color!!)]!!
    }

    @JvmStatic
    fun fromHex(hex: String?): CompoundColor {
        // A null or empty hex gives defaultCompound. A non-empty string goes to Color.parseColor,
        // which throws IllegalArgumentException if it is malformed.
        return if (hex.isNullOrEmpty()) {
            fromColor(null)
        } else {
            fromColor(parseHex(hex))
        }
    }

    @JvmStatic
    fun fromColorLight(@ColorInt color: Int?): CompoundColor {
        // Unlike fromColor, this skips the isNullOrInvalid check. Only null is replaced, by
        // defaultColor, and every other int goes straight to the light index.
        return lightColorMap[indexOfLight(color ?: defaultColor)]!!
    }

    /** Colour of the selected bottom navigation item. */
    @ColorInt
    @JvmStatic
    fun selectedColor(): Int = ContextCompat.getColor(LetrasApp.getContext(), R.color.custom_purple)

    /**
     * Resolved from resources on every call and never cached.
     */
    @ColorInt
    @JvmStatic
    fun unselectedColor(): Int = ContextCompat.getColor(LetrasApp.getContext(), R.color.md_grey_600)

    private fun indexOfDark(color: Int): Int {
        return darkIndex.closestColor(color)
    }

    private fun indexOfLight(color: Int): Int {
        return lightIndex.closestColor(color)
    }

    private fun parseHex(hex: String?): Int {
        return Color.parseColor(hex)
    }

    /**
     * primary is the matched colour; darker and lighter are its shades. The gradient pair is null
     * for light palette entries and for anything built with a three-argument constructor.
     */
    data class CompoundColor(
            val primary: Int,
            val darker: Int,
            val lighter: Int,
            val gradientDark: Int?,
            val gradientLight: Int?
    ) : Parcelable {
        /**
         * Keeps the given colour as primary but copies the other four shades from its nearest dark
         * entry, calling fromColor four times. An invalid colour keeps itself as primary and takes
         * defaultCompound's shades.
         */
        constructor(
                @ColorInt color: Int
        ) : this(
                color,
                fromColor(color).darker,
                fromColor(color).lighter,
                fromColor(color).gradientDark,
                fromColor(color).gradientLight
        )

        constructor(
                primary: Int,
                darker: Int,
                lighter: Int
        ) : this(
                primary,
                darker,
                lighter,
                null,
                null
        )

        /**
         * Every string, gradients included, goes through Color.parseColor, so all five must be
         * valid colour strings. The dark palette supplies five for every entry.
         */
        constructor(
                primary: String,
                darken: String,
                lighten: String,
                gradientDark: String?,
                gradientLight: String?
        ) : this(
                Color.parseColor(primary),
                Color.parseColor(darken),
                Color.parseColor(lighten),
                Color.parseColor(gradientDark),
                Color.parseColor(gradientLight)
        )

        /**
         * Used by the light palette; both gradients are set to null.
         */
        constructor(
                primary: String,
                darken: String,
                lighten: String
        ) : this(
                Color.parseColor(primary),
                Color.parseColor(darken),
                Color.parseColor(lighten),
                null,
                null
        )

        /**
         * Reads in writeToParcel's order: three plain ints, then the gradients through readValue,
         * so a null gradient survives the round trip.
         */
        constructor(source: Parcel) : this(
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readValue(Int::class.java.classLoader) as Int?
        )

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(primary)
            writeInt(darker)
            writeInt(lighter)
            writeValue(gradientDark)
            writeValue(gradientLight)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CompoundColor> = object : Parcelable.Creator<CompoundColor> {
                override fun createFromParcel(source: Parcel): CompoundColor = CompoundColor(source)
                override fun newArray(size: Int): Array<CompoundColor?> = arrayOfNulls(size)
            }
        }
    }
}
