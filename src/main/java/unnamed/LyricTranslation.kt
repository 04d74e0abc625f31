/*
 * Holds one version of a song's lyrics with its source and collaborator. The secondary constructor
 * maps a protobuf Translation into it, turning a zero collaborator id or an empty nickname into
 * null.
 */
package unnamed

import com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation

class LyricTranslation(
    val language: String,
    val name: String,
    val lyrics: String?,
    val source: Source,
    val collaboratorId: Int?,
    val collaboratorNickname: String?,
    val published: Boolean,
    val approved: Boolean
) {

    /**
     * Translations built from protobuf always start unpublished and unapproved, and the language
     * comes from the caller, such as the map key used in LyricsInfo.
     */
    constructor(translation: Translation, language: String): this(
        language, translation.name, translation.lyrics,
        LyricTranslation.Source.fromId(translation.type),
        if (translation.collaboratorID != 0) translation.collaboratorID else null,
        if (translation.collaboratorNickname.isEmpty()) null else translation.collaboratorNickname,
        false, false)

    enum class Source(val id: Int) {
        USER(0), GOOGLE(1);

        companion object {
            /**
             * Throws NoSuchElementException for any type id other than 0 or 1.
             */
            fun fromId(id: Int) = values().first { it.id == id }
        }
    }

}
