/*
 * Splits an MPEG audio elementary stream into frames with a three-state machine. It finds a sync
 * pair, collects the four header bytes in headerScratch and parses them with ur.b. It emits the
 * format once, then copies the header and frame body to trackOutput and commits one sample at
 * timeUs. All state persists across b calls, so a sync, header or frame may span several input
 * buffers. c restarts the search without touching timeUs or the emitted format.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public final class MpegAudioReader implements hu {

  private static final int STATE_FINDING_HEADER = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_FRAME = 2;

  public final e10 headerScratch;
  public final ur header;
  public final String language;

  public String mimeType;
  public yr trackOutput;
  public int state;

  public int frameBytesRead;
  public boolean hasOutputFormat;
  public long frameDurationUs;
  public int frameSize;


  /**
   * Carried between buffers, so a 0xFF at the end of one buffer pairs with the first byte of the
   * next.
   */
  public boolean lastByteWasSync;

  /**
   * Timestamp for the next committed sample: set by f, then advanced by one frame duration per
   * frame.
   */
  public long timeUs;

  public MpegAudioReader() {
    this(null);
  }

  
  public MpegAudioReader(String language) {
    state = STATE_FINDING_HEADER;
    headerScratch = new e10(4);
    // Every sync starts with 0xFF, so byte 0 is fixed here and only bytes 1 to 3 are written
    // later.
    headerScratch.a[0] = (byte) 0xFF;
    header = new ur();
    this.language = language;
  }

  @Override
  public void c() {
    state = STATE_FINDING_HEADER;
    frameBytesRead = 0;
    lastByteWasSync = false;
  }

  @Override
  public void d(qr output, av.d idGenerator) {
    idGenerator.a();
    mimeType = idGenerator.b();
    trackOutput = output.q(idGenerator.c(), 1);
  }

  @Override
  public void f(long pesTimeUs, int flags) {
    timeUs = pesTimeUs;
  }

  @Override
  public void b(e10 data) {
    // Each handler either consumes bytes or changes state, so the loop ends once the buffer is
    // drained.
    while (data.a() > 0) {
      switch (state) {
        case STATE_FINDING_HEADER:
          seekFrameSync(data);
          break;
        case STATE_READING_HEADER:
          readHeaderRemainder(data);
          break;
        case STATE_READING_FRAME:
          readFrameRemainder(data);
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  @Override
  public void e() {
    // Do nothing.
  }

  
  public final void seekFrameSync(e10 pesBuffer) {
    byte[] data = pesBuffer.a;
    int startOffset = pesBuffer.c();
    int endOffset = pesBuffer.d();
    for (int i = startOffset; i < endOffset; i++) {
      boolean byteIsFirstFrameHeaderByte = ((data[i] & 0xFF) == 0xFF);
      // For example, FF E3 matches at E3, while FF 7B does not, because 7B lacks the top three
      // bits.
      boolean found = lastByteWasSync && ((data[i] & 0xE0) == 0xE0);
      lastByteWasSync = byteIsFirstFrameHeaderByte;
      if (found) {
        // We've found the start of the next frame. We're in the READING_HEADER state, but will start
        // reading at the third byte of the header, having already written the first two bytes.
        pesBuffer.L(i + 1);
        lastByteWasSync = false;
        headerScratch.a[1] = data[i];
        frameBytesRead = 2;
        state = STATE_READING_HEADER;
        return;
      }
    }
    pesBuffer.L(endOffset);
  }

  
  public final void readHeaderRemainder(e10 pesBuffer) {
    // For example, with frameBytesRead at 2 and one byte available, it reads one byte and waits
    // for more.
    int bytesToRead = Math.min(pesBuffer.a(), 4 - frameBytesRead);
    pesBuffer.h(headerScratch.a, frameBytesRead, bytesToRead);
    frameBytesRead += bytesToRead;
    if (frameBytesRead < 4) {
      // The header isn't complete yet.
      return;
    }

    headerScratch.L(0);
    int headerValue = headerScratch.j();
    if (!ur.b(headerValue, header)) {
      // The header is invalid so we need to continue reading data to find a valid one.
      frameBytesRead = 0;
      state = STATE_FINDING_HEADER;
      return;
    }

    frameSize = header.c;
    // Duration and format come from the first valid header only; later headers update only
    // frameSize.
    if (!hasOutputFormat) {
      // For example, header.g = 1152 and header.d = 44100 give 1152000000 / 44100 = 26122 µs,
      // truncated.
      frameDurationUs = (header.g * 1000000L) / header.d;
      Format format = Format.createAudioSampleFormat(mimeType, header.b, null,
          -1, 4096, header.e, header.d, null, null, 0,
          language);
      trackOutput.b(format);
      hasOutputFormat = true;
    }

    headerScratch.L(0);
    // The four header bytes open each sample, so frameSize counts them and frame reading starts
    // with frameBytesRead at 4.
    trackOutput.a(headerScratch, 4);
    state = STATE_READING_FRAME;
  }

  
  public final void readFrameRemainder(e10 pesBuffer) {
    int bytesToRead = Math.min(pesBuffer.a(), frameSize - frameBytesRead);
    trackOutput.a(pesBuffer, bytesToRead);
    frameBytesRead += bytesToRead;
    if (frameBytesRead < frameSize) {
      // We haven't read the whole frame yet.
      return;
    }

    // Commits the whole frame as one sample with flag 1, then advances the clock for the next
    // frame.
    trackOutput.d(timeUs, 1, frameSize, 0, null);
    timeUs += frameDurationUs;
    frameBytesRead = 0;
    state = STATE_FINDING_HEADER;
  }

}
