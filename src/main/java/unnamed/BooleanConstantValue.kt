/*
 * Holds a Boolean constant whose type resolves to the module's built-in boolean type.
 */
package unnamed

class BooleanConstantValue(value: Boolean) : ConstantValue<Boolean>(value) {
    override fun resolve(module: ModuleDescriptor): SimpleType = module.builtIns.booleanType
}
