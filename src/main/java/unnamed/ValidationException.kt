/*
 * Signals a validation failure with a message; it extends Exception.
 */
package unnamed

class ValidationException(message: String) : Exception(message)
