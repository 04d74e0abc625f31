/*
 * Lists the class names in a named package; NoOpPackageClassLister returns an empty list for any
 * input.
 */
package unnamed

public interface PackageClassLister {

    public fun listPackageClasses(packageFqName: String): List<String>

    object NoOpPackageClassLister : PackageClassLister {
        override fun listPackageClasses(packageFqName: String): List<String> = emptyList()
    }
}
