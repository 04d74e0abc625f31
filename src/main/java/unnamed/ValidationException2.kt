/*
 * Exception that carries only a message given by the caller.
 */
package unnamed

class ValidationException2(message: String) : Exception(message)
