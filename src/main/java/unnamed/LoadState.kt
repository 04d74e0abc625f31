/*
 * Loading status in three stages: not started, in progress, or done.
 */
package unnamed

enum class LoadState {

    NOT_LOADED,
    LOADING,
    LOADED,
}
