/*
 * Holds a Byte constant, takes its type from module.l().t(), and prints it as 5.toByte().
 */
package unnamed

class ByteConstantValue(value: Byte) : jz7<Byte>(value) {
    override fun a(module: aj7): l48 {
        val byteType = module.l().t()
        return byteType
    }

    override fun toString(): String {
        return (b() as Number).toByte().toString() + ".toByte()"
    }
}
