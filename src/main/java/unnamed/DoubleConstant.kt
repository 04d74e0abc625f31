/*
 * Wraps a Double constant that resolves to the module's built-in double type.
 */
package unnamed

/**
 * Double type constant.
 */
class DoubleConstant(value: Double) : ValueWrapper<Double>(value) {
    override fun resolve(module: ModuleDescriptor): SimpleType = module.builtIns.doubleType
    override fun toString() = "${value}.toDouble()"
}
