package unnamed

/**
 * Carries only a message; as an Error, it passes through catch (e: Exception) blocks.
 */
internal class MessageError(message: String) : Error(message)
