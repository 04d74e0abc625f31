/*
 * Replaces the {width}, {height} and {dpr} placeholders of an image URL template with concrete
 * numbers.
 */
package com.nornera.android.engagement.private_;

import androidx.annotation.Nullable;

import com.nornera.android.core.util.Validator;

public final class ImageUrlTemplates {
    /**
     * Null or empty templates are returned as they are. For 44, 44 and density 2.0, every
     * "{width}" becomes "44" and every "{dpr}" becomes "2.0".
     */
    public static String fillTemplate(@Nullable String urlTemplate, int width, int height, float density) {
        if (Validator.isNullOrEmpty(urlTemplate)) {
            return urlTemplate;
        }
        return urlTemplate.replace("{width}", String.valueOf(width))
                .replace("{height}", String.valueOf(height))
                .replace("{dpr}", String.valueOf(density));
    }
}
