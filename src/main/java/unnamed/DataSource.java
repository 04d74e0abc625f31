package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

public interface DataSource {
    interface DataSourceFactory {
        DataSource createDataSource();
    }
    void addTransferListener(TransferListener transferListener);
    long open(DataSpec dataSpec) throws UnsupportedEncodingException, FileSource.FileSourceException, RawResourceSource.RawResourceSourceException, AssetSource.AssetSourceException, ContentSource.ContentSourceException, ParserException;
    @Nullable
    Uri getUri();
    Map<String, List<String>> getResponseHeaders();
    void close() throws FileSource.FileSourceException, HttpSource.HttpSourceException, RawResourceSource.RawResourceSourceException, AssetSource.AssetSourceException, ContentSource.ContentSourceException;
    int read(byte[] buffer, int offset, int readLength) throws FileSource.FileSourceException, HttpSource.HttpSourceException, RawResourceSource.RawResourceSourceException, AssetSource.AssetSourceException, ContentSource.ContentSourceException;
}
