/*
 * Marker interface that adds no members beyond ContentCallback.
 */
package unnamed

interface ExtendedTypeMarker : ContentCallback
