package unnamed

/*
 * What VideoOverlayMonitor's checks of the video on screen throw; each carries only a message.
 */

class VideoLoadingException(message: String) : Exception(message)

class TouchViewException(message: String) : Exception(message)

class OverlayStateException(message: String) : Exception(message)

class VideoSizeException(message: String) : Exception(message)

class VideoVisibilityException(message: String) : Exception(message)
