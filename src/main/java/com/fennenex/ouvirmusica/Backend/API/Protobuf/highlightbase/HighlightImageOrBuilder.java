package com.fennenex.ouvirmusica.Backend.API.Protobuf.highlightbase;

import com.google.protobuf.MessageLite;

import unnamed.tg6;

/**
 * Read view shared by HighlightImage and its Builder; the Builder answers each getter from the
 * message it wraps. Strings start as "" and setters reject null, so getters never return null;
 * width and height default to 0.
 */
public interface HighlightImageOrBuilder {

    /**
     * Gives back the shared empty HighlightImage.
     */
    MessageLite getDefaultInstanceForType();

    /**
     * HighlightImage always answers true, since it has no required fields.
     */
    boolean isInitialized();

    /**
     * @return The host.
     */
    String getHost();
    /**
     * @return The bytes for host.
     */
    tg6
    getHostBytes();

    /**
     * @return The image.
     */
    String getImage();
    /**
     * @return The bytes for image.
     */
    tg6
    getImageBytes();

    /**
     * @return The image15X.
     */
    String getImage15X();
    /**
     * @return The bytes for image15X.
     */
    tg6
    getImage15XBytes();

    /**
     * @return The image2X.
     */
    String getImage2X();
    /**
     * @return The bytes for image2X.
     */
    tg6
    getImage2XBytes();

    /**
     * @return The image3X.
     */
    String getImage3X();
    /**
     * @return The bytes for image3X.
     */
    tg6
    getImage3XBytes();

    /**
     * @return The width.
     */
    int getWidth();

    /**
     * @return The height.
     */
    int getHeight();

    /**
     * @return The color.
     */
    String getColor();
    /**
     * @return The bytes for color.
     */
    tg6
    getColorBytes();
}
