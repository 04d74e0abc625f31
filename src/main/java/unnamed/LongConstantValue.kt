/*
 * Holds a Long constant whose type is the module's built-in long type.
 */
package unnamed

class LongConstantValue(value: Long) : ConstantValue<Long>(value) {
    override fun getType(module: ModuleDescriptor): SimpleType {
        return module.builtIns.longType
    }

    override fun toString() = "$value.toLong()"
}
