package com.fennenex.ouvirmusica.Backend.API.Protobuf.highlightbase;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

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
    ByteString
    getHostBytes();

    /**
     * @return The image.
     */
    String getImage();
    /**
     * @return The bytes for image.
     */
    ByteString
    getImageBytes();

    /**
     * @return The image15X.
     */
    String getImage15X();
    /**
     * @return The bytes for image15X.
     */
    ByteString
    getImage15XBytes();

    /**
     * @return The image2X.
     */
    String getImage2X();
    /**
     * @return The bytes for image2X.
     */
    ByteString
    getImage2XBytes();

    /**
     * @return The image3X.
     */
    String getImage3X();
    /**
     * @return The bytes for image3X.
     */
    ByteString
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
    ByteString
    getColorBytes();
}
