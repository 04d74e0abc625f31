package unnamed

import java.io.File
import java.io.FilenameFilter

/**
 * An utility class to enable a match by filename prefix
 */
class PrefixFilenameFilter(val prefix: String) : FilenameFilter {
    /**
     * Matching is case-sensitive, and a null name never matches.
     */
    override fun accept(dir: File?, name: String?): Boolean = (name != null && name.startsWith(prefix))
}
