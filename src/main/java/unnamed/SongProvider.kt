/*
 * Marks a pop-up component that exposes its source song queue.
 */
package unnamed

interface SongProvider : PopUpComponent {
    val source: SongQueue
}
