/*
 * Wraps a Float, resolves it to the module's built-in float type, and prints the number followed
 * by ".toFloat()".
 */
package unnamed

class FloatConstant(value: Float) : ValueWrapper<Float>(value) {
    public override fun resolve(module: ModuleDescriptor): SimpleType {
        val floatType = module.builtIns.floatType
        return floatType
    }

    override fun toString(): String {
        return ((value as Number).toFloat().toString() + ".toFloat()")
    }
}
