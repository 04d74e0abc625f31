/*
 * Exception whose only content is the message given to Exception.
 */
package unnamed

class MessageException(message: String) : Exception(message)
