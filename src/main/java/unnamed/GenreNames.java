/*
 * Maps genre and moment slugs to Android string resource ids, and resolves a genre slug to its
 * localized display name. Both maps are filled once, in static initializers, when the class loads.
 * getGenreName reads genreMap and uses the caller's Context to fetch the text.
 */
package unnamed;

import android.content.Context;

import com.fennenex.ouvirmusica.R;

import java.util.HashMap;

public class GenreNames {

    /**
     * Keys are lowercase slugs, mostly hyphenated, and lookups match exactly, so a key that
     * differs from these entries in case or punctuation finds nothing. The map is public, static
     * and mutable, so any later put changes the results for every caller.
     */
    public static HashMap<String, Integer> genreMap = new HashMap<>();
    static {
        genreMap.put("alternativo", R.string.genre_alternativo);
        genreMap.put("axe", R.string.genre_axe);
        genreMap.put("blues", R.string.genre_blues);
        genreMap.put("bolero", R.string.genre_bolero);
        genreMap.put("bossa-nova", R.string.genre_bossa_nova);
        genreMap.put("brega", R.string.genre_brega);
        genreMap.put("classico", R.string.genre_classico);
        genreMap.put("country", R.string.genre_country);
        genreMap.put("cuarteto", R.string.genre_cuarteto);
        genreMap.put("cumbia", R.string.genre_cumbia);
        genreMap.put("dance", R.string.genre_dance);
        genreMap.put("disco", R.string.genre_disco);
        genreMap.put("eletronica", R.string.genre_eletronica);
        genreMap.put("emocore", R.string.genre_emocore);
        genreMap.put("fado", R.string.genre_fado);
        genreMap.put("folk", R.string.genre_folk);
        genreMap.put("forro", R.string.genre_forro);
        // Both "funk" and "funk-carioca" resolve to the same genre_funk_carioca resource, so
        // either slug yields identical text; international funk has its own key below.
        genreMap.put("funk", R.string.genre_funk_carioca);
        genreMap.put("funk-carioca", R.string.genre_funk_carioca);
        genreMap.put("funk-internacional", R.string.genre_internacional_funk);
        genreMap.put("gospelreligioso", R.string.genre_gospel_religioso);
        genreMap.put("gotico", R.string.genre_gotico);
        genreMap.put("grunge", R.string.genre_grunge);
        genreMap.put("guarania", R.string.genre_guarania);
        genreMap.put("hard-rock", R.string.genre_hard_rock);
        genreMap.put("hardcore", R.string.genre_hardcore);
        genreMap.put("heavy-metal", R.string.genre_heavy_metal);
        genreMap.put("hip-hop-rap", R.string.genre_hiphop_rap);
        genreMap.put("house", R.string.genre_house);
        genreMap.put("indie", R.string.genre_indie);
        genreMap.put("industrial", R.string.genre_industrial);
        genreMap.put("infantil", R.string.genre_infantil);
        genreMap.put("instrumental", R.string.genre_instrumental);
        genreMap.put("j-popj-rock", R.string.genre_jpop_jrock);
        genreMap.put("jazz", R.string.genre_jazz);
        genreMap.put("jovem-guarda", R.string.genre_jovem_guarda);
        genreMap.put("k-popk-rock", R.string.genre_kpop_krock);
        genreMap.put("mambo", R.string.genre_mambo);
        genreMap.put("marchas-hinos", R.string.genre_marchas_hinos);
        genreMap.put("mariachi", R.string.genre_mariachi);
        genreMap.put("merengue", R.string.genre_merengue);
        genreMap.put("mpb", R.string.genre_mpb);
        genreMap.put("musica-andina", R.string.genre_musica_andina);
        genreMap.put("new-age", R.string.genre_new_age);
        genreMap.put("new-wave", R.string.genre_new_wave);
        genreMap.put("pagode", R.string.genre_pagode);
        genreMap.put("pop", R.string.genre_pop);
        genreMap.put("rock", R.string.genre_rock);
        genreMap.put("poprock", R.string.genre_pop_rock);
        genreMap.put("post-rock", R.string.genre_post_rock);
        genreMap.put("power-pop", R.string.genre_power_pop);
        genreMap.put("psicodelia", R.string.genre_psicodelia);
        genreMap.put("punk-rock", R.string.genre_punk_rock);
        genreMap.put("rb", R.string.genre_rb);
        genreMap.put("ranchera", R.string.genre_ranchera);
        genreMap.put("reggae", R.string.genre_reggae);
        genreMap.put("reggaeton", R.string.genre_reggaeton);
        genreMap.put("regional", R.string.genre_regional);
        genreMap.put("rock-roll", R.string.genre_rock_roll);
        // Progressive rock is keyed as plain "progressivo" with no rock prefix, so a slug such as
        // "rock-progressivo" finds no entry.
        genreMap.put("progressivo", R.string.genre_rock_progressivo);
        genreMap.put("rockabilly", R.string.genre_rockabilly);
        genreMap.put("romantico", R.string.genre_romantico);
        genreMap.put("salsa", R.string.genre_salsa);
        genreMap.put("samba", R.string.genre_samba);
        genreMap.put("samba-enredo", R.string.genre_samba_enredo);
        genreMap.put("sertanejo", R.string.genre_sertanejo);
        genreMap.put("ska", R.string.genre_ska);
        genreMap.put("soft-rock", R.string.genre_soft_rock);
        genreMap.put("soul", R.string.genre_soul);
        genreMap.put("surf-music", R.string.genre_surf_music);
        genreMap.put("tango", R.string.genre_tango);
        genreMap.put("tecnopop", R.string.genre_tecnopop);
        genreMap.put("trova", R.string.genre_trova);
        genreMap.put("velha-guarda", R.string.genre_velha_guarda);
        genreMap.put("world-music", R.string.genre_world_music);
        genreMap.put("zamba", R.string.genre_zamba);
        genreMap.put("zouk", R.string.genre_zouk);
    }

    /**
     * A second lookup table with the same slug-to-resource-id shape, for listening moments instead
     * of genres. getGenreName does not consult it, so a moment slug passed there returns null.
     */
    public static HashMap<String, Integer> momentMap = new HashMap<>();
    static {
        momentMap.put("descansar", R.string.moment_descansar);
        momentMap.put("romance", R.string.moment_romance);
        momentMap.put("festa", R.string.moment_festa);
        momentMap.put("concentracao", R.string.moment_concentracao);
        momentMap.put("viajar", R.string.moment_viajar);
        momentMap.put("nostalgia", R.string.moment_nostalgia);
        momentMap.put("esportes", R.string.moment_esportes);
        momentMap.put("humor", R.string.moment_humor);
        momentMap.put("em-casa", R.string.moment_em_casa);
        momentMap.put("trilhas-sonoras", R.string.moment_trilhas_sonoras);
    }

    /**
     * Returns the localized genre name for a slug, or null when the slug is null or has no entry.
     * For example, "bossa-nova" resolves through genre_bossa_nova to that resource's text in the
     * current locale, while "Bossa-Nova" returns null.
     */
    public static String getGenreName(String genre, Context ctx) {
        // The null check short-circuits before the map is read. The map is then queried twice:
        // once to test that the key is present and once to fetch the id to resolve.
        if (genre != null && genreMap.get(genre) != null) {
            return ctx.getResources().getString(genreMap.get(genre));
        }
        return null;
    }
}
