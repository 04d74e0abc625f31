/*
 * Exception subclass that carries only the message given to its constructor.
 */
package unnamed

class StaticContainerException(message: String) : Exception(message)
