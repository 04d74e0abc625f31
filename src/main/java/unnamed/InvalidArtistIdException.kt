/*
 * Exception with a fixed message about a null or zero artist ID.
 */
package unnamed

class InvalidArtistIdException : Exception("Can't create SongHit instance with artistID equals to null or zero")
