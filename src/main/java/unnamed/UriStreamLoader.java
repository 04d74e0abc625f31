/*
 * Load task that repeatedly opens a data source at a stored position, selects an extractor and
 * reads until the extractor stops, the task is canceled or an error occurs. positionHolder is
 * shared with the extractor, which can set a new position and return 1 to have the source reopened
 * there. seek queues a start position for the next extractor, and progress is posted to the owning
 * StreamSampleSource's handler at intervals.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class UriStreamLoader implements LoadTask {
    public final Uri uri;
    public final StreamDataSource dataSource;
    public final BlockingFlag listener;

    public final StreamSampleSource extractorHolder;

    public final ExtractorSelector extractors;
    public final PositionSlot positionHolder;
    public volatile boolean canceled;
    public long seekPositionPending;
    public long contentLength;
    public boolean seekPending;

    /**
     * seekPending starts true so the first extractor opened is given the starting position;
     * contentLength starts at -1, meaning unknown.
     */
    public UriStreamLoader(StreamSampleSource extractorHolder, Uri uri, StreamDataSource dataSource, ExtractorSelector extractors, BlockingFlag listener) {
        this.extractorHolder = extractorHolder;

        NullChecks.checkNotNull(uri);
        this.uri = uri;
        NullChecks.checkNotNull(dataSource);
        this.dataSource = dataSource;
        NullChecks.checkNotNull(extractors);
        this.extractors = extractors;
        this.listener = listener;
        this.positionHolder = new PositionSlot();
        this.seekPending = true;
        this.contentLength = -1;
    }

    @Override
    public final void cancel() {
        this.canceled = true;
    }

    public final void seek(long timeUs, long position) {
        this.positionHolder.position = timeUs;
        this.seekPositionPending = position;
        this.seekPending = true;
    }

    @Override
    public final void load() throws IOException, InterruptedException {
        // 0 = keep reading, 1 = the extractor asked for a seek (reopen at the held position)
        int result = 0;
        while (result == 0 && !this.canceled) {
            StreamInput extractorInput = null;
            try {
                long position = this.positionHolder.position;
                StreamSpec dataSpec = new StreamSpec(this.uri, position, -1L, StreamSampleSource.getSpecKey(extractorHolder));
                // A known length counts from the open position, so it is made absolute: opening at
                // 1000 with 5000 bytes available gives a contentLength of 6000.
                long length = this.dataSource.open(dataSpec);
                this.contentLength = length;
                if (length != -1L) {
                    this.contentLength = position + length;
                }
                extractorInput = new DefaultStreamInput(this.dataSource, position, this.contentLength);

                StreamExtractor extractor = this.extractors.select(extractorInput, this.dataSource.getUri());

                if (this.seekPending) {
                    extractor.seek(position, this.seekPositionPending);
                    this.seekPending = false;
                }
                while (result == 0 && !this.canceled) {
                    this.listener.awaitSignal();
                    result = extractor.read(extractorInput, this.positionHolder);
                    // Progress is reported only once reading passes the owner's reporting interval
                    // beyond the last reported point, and that point then moves to the current
                    // position.
                    if (extractorInput.getPosition() > StreamSampleSource.getReportIntervalBytes(extractorHolder) + position) {
                        position = extractorInput.getPosition();
                        this.listener.consumeSignal();
                        StreamSampleSource.getHandler(extractorHolder).post(StreamSampleSource.getProgressRunnable(extractorHolder));
                    }
                }
            } catch (Throwable th) {
                // On failure, the reached position is saved unless the extractor had just asked to
                // reposition. The source is then closed and the error rethrown.
                if (result != 1 && extractorInput != null) {
                    this.positionHolder.position = extractorInput.getPosition();
                }
                StreamUtil.closeQuietly(this.dataSource);
                throw th;
            }
            // Result 1 means the extractor has already placed its target in positionHolder, so the
            // loop resets and reopens there. Any other result saves the reached position, and the
            // loop then ends.
            if (result == 1) {
                result = 0;
            } else {
                this.positionHolder.position = extractorInput.getPosition();
            }
            StreamUtil.closeQuietly(this.dataSource);
        }
    }

    @Override
    public final boolean isCanceled() {
        return this.canceled;
    }

    public static long getContentLength(UriStreamLoader loader) {
        return loader.contentLength;
    }
}
