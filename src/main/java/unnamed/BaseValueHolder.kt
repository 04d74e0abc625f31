/*
 * Abstract base that hands its single value straight to ValueWrapper.
 */
package unnamed

abstract class BaseValueHolder<T : Any?>(value: T) : ValueWrapper<T>(value)
