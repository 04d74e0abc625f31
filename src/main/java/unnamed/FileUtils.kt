package unnamed

import android.util.Log
import java.io.File

/**
 * An utility class to help on file management
 */
class FileUtils {
    companion object {
        val TAG: String = FileUtils::class.java.simpleName
    }

    /**
     * Calling this method causes all files in the specified directory are deleted
     */
    fun clearDirectory(dir: File): Boolean {
        // A missing directory yields false rather than being treated as already empty.
        if (!dir.exists()) {
            Log.w(TAG, "Could clean the directory \"${dir.absolutePath}\". It does not exist")
            return false
        }
        // Deletes only the contents; dir itself is kept. Returns true even if some entries fail.
        dir.listFiles().forEach { file -> deleteRecursively(file) }
        Log.i(TAG, "The directory \"${dir.absolutePath}\" was cleaned")
        return true;
    }

    /**
     * Calling this method causes the specified file and its children are deleted
     */
    fun deleteRecursively(file: File): Boolean {
        val status: Boolean;
        if (file.isDirectory) {
            // Stops at the first child that fails. The directory is deleted last, because
            // File.delete() refuses a non-empty directory.
            status = file.listFiles().fold(true, { acc, it -> if (acc) deleteRecursively(it) else false }) && file.delete()
        } else {
            status = file.delete()
        }
        Log.i(TAG, "[${ if (status) "OK" else "FAILED" }] Deleting \"${file.absolutePath}\"")
        return status
    }

    /**
     * Calling this method causes the files of the specified directory filtered by prefix are returned
     */
    fun listFilesMatching(dir: File, predicate: String): Array<File>? = dir.listFiles(PrefixFilenameFilter(predicate))
}
