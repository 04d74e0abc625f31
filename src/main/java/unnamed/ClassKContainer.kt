/*
 * Wraps a Java class as a constant that is also a song source, and gets its record by passing that
 * class to TypeToken.Factory.of.
 */
package unnamed

internal class ClassKContainer(
    descriptorName: DescriptorName?,
    val klass: Class<*>
) : ConstantBase(descriptorName), SongSourceProvider {
    override fun getRecord(): TypeRecord = TypeToken.Factory.of(klass)
}
