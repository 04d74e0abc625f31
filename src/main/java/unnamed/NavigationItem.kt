/*
 * Describes the app's drawer entries. NavItemType holds each entry's string and icon resources,
 * its category, and one navigation target picked by constructor: a fragment class with tag, an
 * activity class, or an external Intent. NavigationItem wraps one type and resolves its strings
 * through the given Resources when built. Categories give optional group headings, such as the one
 * for the social links.
 */
package unnamed

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fennenex.ouvirmusica.Activities.GenresActivity
import com.fennenex.ouvirmusica.Activities.LetrasBaseActivity
import com.fennenex.ouvirmusica.Activities.MostPopularActivity
import com.fennenex.ouvirmusica.R

class NavigationItem(val type: NavItemType, res: Resources) {

    /**
     * Strings are read once here, so a later locale change needs a new item.
     */
    val title: String = res.getString(type.titleRes)
    /**
     * Null for NavCategory.NONE, whose titleRes is null.
     */
    val categoryTitle: String? = type.category.titleRes?.let { res.getString(it) }
    /**
     * Null for every entry whose subTitleRes is null, which here means the non-social ones.
     */
    val subTitle: String? = type.subTitleRes?.let { res.getString(it) }
    val category: NavCategory = type.category

    @DrawableRes
    fun getDrawerIconRes(): Int {
        // Throws NullPointerException if the entry has no icon; every entry declared below sets
        // one.
        return type.drawerIconRes!!
    }

    /**
     * A null titleRes means the category has no heading text.
     */
    enum class NavCategory(@StringRes val titleRes: Int?) {
        NONE(null),
        SOCIAL(R.string.social)
    }

    /**
     * Entry order here is declaration order, which ordinal and values() follow.
     */
    enum class NavItemType {
        /**
         * Uses the fragment constructor: fragClass and fragTag are set, while intent and
         * activityClass are null.
         */
        PLAYLISTS(
            titleRes = R.string.nav_item_playlists,
            subTitleRes = null,
            category = NavCategory.NONE,
            drawerIconRes = R.drawable.ic_mais_playlist,
            fragClass = PlaylistsFragment::class.java,
            fragTag = "frag_tag_playlists"
        ),
        /**
         * Uses the activity constructor, so activityClass is the only target set.
         */
        POPULAR(
            titleRes = R.string.nav_item_popular,
            subTitleRes = null,
            category = NavCategory.NONE,
            drawerIconRes = R.drawable.ic_mais_mais_acessadas,
            activityClass = MostPopularActivity::class.java
        ),
        GENRES(
            titleRes = R.string.bar_title_genres,
            subTitleRes = null,
            category = NavCategory.NONE,
            drawerIconRes = R.drawable.ic_mais_estilos_musicais,
            activityClass = GenresActivity::class.java
        ),
        IDENTIFY_SONG(
            titleRes = R.string.nav_item_identify_song,
            subTitleRes = null,
            category = NavCategory.NONE,
            drawerIconRes = R.drawable.ic_mais_identificar_musica,
            fragClass = SearchFragment::class.java,
            fragTag = "frag_tag_search"
        ),
        SETTINGS(
            titleRes = R.string.nav_item_settings,
            subTitleRes = null,
            category = NavCategory.NONE,
            drawerIconRes = R.drawable.ic_mais_configuracoes,
            fragClass = SettingsFragment::class.java,
            fragTag = "frag_tag_settings"
        ),
        HELP(
            titleRes = R.string.nav_item_help,
            subTitleRes = null,
            category = NavCategory.NONE,
            drawerIconRes = R.drawable.ic_mais_ajuda,
            fragClass = HelpFragment::class.java,
            fragTag = "frag_tag_help"
        ),
        /**
         * Social entries use the Intent constructor. Each Intent is created once, when the enum
         * class initializes, and is shared by every use of the entry.
         */
        FACEBOOK(
            titleRes = R.string.more_item_facebook,
            subTitleRes = R.string.letras_facebook_name,
            category = NavCategory.SOCIAL,
            drawerIconRes = R.drawable.ic_mais_facebook,
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleapp/"))
        ),
        TWITTER(
            titleRes = R.string.more_item_twitter,
            subTitleRes = R.string.letras_twitter_name,
            category = NavCategory.SOCIAL,
            drawerIconRes = R.drawable.ic_mais_twitter,
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/exampleapp"))
        ),
        INSTAGRAM(
            titleRes = R.string.more_item_instagram,
            subTitleRes = R.string.letras_instagram_name,
            category = NavCategory.SOCIAL,
            drawerIconRes = R.drawable.ic_mais_instagram,
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/exampleapp/"))
        );

        /**
         * Each field is a val, so each constructor must assign all of them.
         */
        @StringRes val titleRes: Int
        @StringRes val subTitleRes: Int?
        val category: NavCategory
        /**
         * The type is nullable, yet getDrawerIconRes dereferences it with !!.
         */
        @DrawableRes val drawerIconRes: Int?

        val fragClass: Class<out BaseFragment>?
        val fragTag: String?

        val intent: Intent?

        val activityClass: Class<out LetrasBaseActivity>?

        constructor(
            @StringRes titleRes: Int,
            @StringRes subTitleRes: Int?,
            category: NavCategory,
            @DrawableRes drawerIconRes: Int?,
            fragClass: Class<out BaseFragment>?,
            fragTag: String?
        ) {
            this.titleRes = titleRes
            this.subTitleRes = subTitleRes
            this.category = category
            this.drawerIconRes = drawerIconRes
            this.fragClass = fragClass
            this.fragTag = fragTag
            // Targets that a constructor does not take are set to null, so callers can tell the
            // target kind by which one is non-null.
            this.intent = null
            this.activityClass = null
        }

        constructor(
            @StringRes titleRes: Int,
            @StringRes subTitleRes: Int?,
            category: NavCategory,
            @DrawableRes drawerIconRes: Int?,
            activityClass: Class<out LetrasBaseActivity>?
        ) {
            this.titleRes = titleRes
            this.subTitleRes = subTitleRes
            this.category = category
            this.drawerIconRes = drawerIconRes
            // Same rule: activityClass is the only target kept.
            this.fragClass = null
            this.fragTag = null
            this.intent = null
            this.activityClass = activityClass
        }

        constructor(
            @StringRes titleRes: Int,
            @StringRes subTitleRes: Int?,
            category: NavCategory,
            @DrawableRes drawerIconRes: Int?,
            intent: Intent?
        ) {
            this.titleRes = titleRes
            this.subTitleRes = subTitleRes
            this.category = category
            this.drawerIconRes = drawerIconRes
            // Same rule: intent is the only target kept.
            this.fragClass = null
            this.fragTag = null
            this.intent = intent
            this.activityClass = null
        }
    }
}
