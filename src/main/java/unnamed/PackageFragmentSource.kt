/*
 * A Payload with no source file whose string form shows the fragment and its class keys.
 */
package unnamed

class PackageFragmentSource(private val packageFragment: PackageFragment) : Payload {
    override fun getSource() = SourceFile.NO_SOURCE_FILE

    override fun toString() = "$packageFragment: ${packageFragment.classes.keys}"
}
