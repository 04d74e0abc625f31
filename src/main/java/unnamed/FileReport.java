/*
 * Presents one file as a Report of JAVA type, exposing it alone and as a one-element array, with
 * caller metadata kept in a private copy and handed out read-only. The identifier is the file name
 * without its last extension, and remove logs the path before deleting the file.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FileReport implements Report {
    public final File file;
    public final File[] files;
    public final Map<String, String> customMetadata;

    public FileReport(File file) {
        this(file, Collections.emptyMap());
    }

    public FileReport(final File file, final Map<String, String> customMetadata) {
        this.file = file;
        this.files = new File[]{file};
        // Copying into a new HashMap keeps later changes to the caller's map from showing through.
        this.customMetadata = new HashMap<>(customMetadata);
    }

    @Override
    public Map<String, String> getCustomMetadata() {
        return Collections.unmodifiableMap(customMetadata);
    }

    @Override
    public String getIdentifier() {
        String fileName = getFileName();
        // Needs a dot in the name, since lastIndexOf gives -1 otherwise and substring then throws;
        // "a.b.log" gives "a.b".
        return fileName.substring(0, fileName.lastIndexOf('.'));
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public File[] getFiles() {
        return files;
    }

    @Override
    public String getFileName() {
        return getFile().getName();
    }

    @Override
    public Report.Type getType() {
        return Report.Type.JAVA;
    }

    @Override
    public void remove() {
        Logger.getLogger()
                .log("Removing report at " + file.getPath());
        file.delete();
    }
}
