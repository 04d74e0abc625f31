/*
 * Binary-search seeking over an MPEG-TS stream built from 188-byte packets. TsTimestampSeeker
 * peeks up to 112800 bytes (600 packets) from the current position, scans whole packets of one pid
 * for timestamps, and adjusts each through the TimestampAdjuster. Comparing these against the
 * target yields an overestimated, found, underestimated or no-timestamp result for the base class
 * to narrow its search.
 */
package unnamed;

import java.io.EOFException;

/**
 * A {@link BinarySearchSeeker} for seeking in TS streams.
 */
public final class TsBinarySearchSeeker extends BinarySearchSeeker {

    /**
     * Creates a new seeker for seeking in TS streams.
     */
    public TsBinarySearchSeeker(TimestampAdjuster timestampSearchBytes, long durationUs, long inputLength,
                                int programNumber) {
        super(
                new BinarySearchSeeker.DefaultTimestampConverter(),
                new TsTimestampSeeker(programNumber, timestampSearchBytes),
                durationUs,
                0,
                durationUs + 1,
                0,
                inputLength,
                188,
                940);
    }

    /**
     * Seeks for timestamps in a TS stream.
     */
    public static final class TsTimestampSeeker implements BinarySearchSeeker.TimestampSeeker {

        public final int pid;
        public final TimestampAdjuster timestampSearchBytes;
        public final ParsableBytes packetBuffer;

        public TsTimestampSeeker(int pid, TimestampAdjuster timestampSearchBytes) {
            this.pid = pid;
            this.timestampSearchBytes = timestampSearchBytes;
            packetBuffer = new ParsableBytes();
        }

        @Override
        public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(MediaInput input, long targetTimestamp,
                                            BinarySearchSeeker.FrameHolder outputFrameHolder) throws EOFException, InterruptedException,
                InputFailures.ReadException, FormatFailures.FormatException, DecodeFailures.DecodeException,
                SourceFailures.SourceException, LoadFailures.LoadException {
            long inputPosition = input.getPosition();
            // Caps the window at 112800 bytes and takes fewer near the end; for example, 50000
            // bytes left gives 50000.
            int bytesToSearch = (int) Math.min(112800L, input.getLength() - inputPosition);
            // Sizing the buffer to exactly the peeked bytes makes its limit the end of the scan.
            packetBuffer.resetSize(bytesToSearch);
            input.peekFully(packetBuffer.data, 0, bytesToSearch);
            return findTimestampInBuffer(packetBuffer, targetTimestamp, inputPosition);
        }

        @Override
        public void release() {
            // Swaps in an empty array so the large scan buffer can be reclaimed.
            packetBuffer.resetData(Util.EMPTY_BYTE_ARRAY);
        }

        public final BinarySearchSeeker.TimestampSearchResult findTimestampInBuffer(ParsableBytes buffer, long targetPcrTimeUs, long bufferStartOffset) {
            int limit = buffer.limit();
            long startOfLastPacketPosition = -1L;
            long endOfLastPacketPosition = -1L;
            // Marks that no timestamp has been seen yet. readTimestamp returns the same value for
            // a packet without one.
            long lastPcrTimeUs = -9223372036854775807L;
            while (buffer.bytesLeft() >= 188) {
                byte[] data = buffer.data;
                int startOfPacket = TsUtil.findSyncBytePosition(data, buffer.getPosition(), limit);
                // Stop if the packet is not complete in the buffer.
                int endOfPacket = startOfPacket + 188;
                // A packet that would run past the limit ends the scan, since its contents were
                // not peeked.
                if (endOfPacket > limit) {
                    break;
                }
                long timestampPosition =
                        TsUtil.readTimestamp(buffer, startOfPacket, pid);
                if (timestampPosition != -9223372036854775807L) {
                    long pcrTimeUs = timestampSearchBytes.adjustTimestamp(timestampPosition);
                    // For a target of 5000000 us: a first timestamp of 5200000 overestimates at
                    // the buffer start. With an earlier 4800000 already seen, the earlier packet
                    // is returned instead. A timestamp of 4950000 is found directly, since 100000
                    // + 4950000 exceeds the target. A timestamp of 4800000 is only recorded.
                    if (pcrTimeUs > targetPcrTimeUs) {
                        return lastPcrTimeUs == -9223372036854775807L
                                ? BinarySearchSeeker.TimestampSearchResult.overestimatedResult(pcrTimeUs, bufferStartOffset)
                                : BinarySearchSeeker.TimestampSearchResult.targetFoundResult(bufferStartOffset + startOfLastPacketPosition);
                    } else if (100000 + pcrTimeUs > targetPcrTimeUs) {
                        // The target is less than 100 ms before the current packet's timestamp.
                        return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(bufferStartOffset + startOfPacket);
                    }
                    startOfLastPacketPosition = startOfPacket;
                    lastPcrTimeUs = pcrTimeUs;
                }
                // Moves on by one full packet from the sync position, so bytes skipped while
                // searching for sync are not rescanned.
                buffer.setPosition(endOfPacket); // Moves on to the next packet.
                endOfLastPacketPosition = endOfPacket;
            }
            // When every timestamp stayed too early, the result is underestimated, carrying the
            // last timestamp and the offset just past the last whole packet scanned.
            return lastPcrTimeUs != -9223372036854775807L
                    ? BinarySearchSeeker.TimestampSearchResult.underestimatedResult(lastPcrTimeUs, bufferStartOffset + endOfLastPacketPosition)
                    : BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
        }

    }

}
