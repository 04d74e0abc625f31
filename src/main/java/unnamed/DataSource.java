/*
 * Defines a byte source with a lifecycle of opening on a DataSpec, reading into a caller's buffer
 * and closing. It also exposes the current Uri, which may be null, and the response headers. The
 * throws clauses list the checked exceptions of ExoPlayer's file, HTTP, raw-resource, asset and
 * content sources, as well as encoding and parser errors, so implementations can let those errors
 * through. The nested factory interface gives callers a way to create fresh instances.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

public interface DataSource {
    interface DataSourceFactory {
        DataSource createDataSource();
    }
    void addTransferListener(TransferListener transferListener);
    /**
     * Takes the spec describing what to read and returns a long result. Callers must handle every
     * checked exception listed here.
     */
    long open(DataSpec dataSpec) throws UnsupportedEncodingException, FileDataSource.FileDataSourceException, RawResourceDataSource.RawResourceDataSourceException, AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, ParserException;
    @Nullable
    Uri getUri();
    Map<String, List<String>> getResponseHeaders();
    void close() throws FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException;
    /**
     * Fills buffer starting at offset with at most readLength bytes, and reports the outcome as an
     * int.
     */
    int read(byte[] buffer, int offset, int readLength) throws FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException;
}
