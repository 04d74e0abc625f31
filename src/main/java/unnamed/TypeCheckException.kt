/*
 * An unchecked exception with a no-argument constructor and a nullable-message constructor.
 */
package unnamed

class TypeCheckException : RuntimeException {
    constructor() : super()
    constructor(message: String?) : super(message)
}
