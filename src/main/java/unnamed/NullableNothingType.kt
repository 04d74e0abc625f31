/*
 * Wraps null and resolves to the module's built-in nullable Nothing type.
 */
package unnamed

class NullableNothingType : ValueWrapper<Void?>(null) {
    override fun resolve(module: ModuleDescriptor): SimpleType = module.builtIns.nullableNothingType
}
