/*
 * Opens a classpath resource, trying this class's loader and then the system loader; returns null
 * when neither finds it.
 */
package unnamed

import java.io.InputStream

class ResourceLoader {

    fun openResource(path: String): InputStream? {
        var inStream: InputStream? = ResourceLoader::class.java.classLoader?.getResourceAsStream(path)

        if (inStream == null) {
            inStream = ClassLoader.getSystemResourceAsStream(path)
        }

        return inStream
    }
}
