/*
 * Receives float sample arrays stamped with timeUs, plus a flush request.
 */
package unnamed;

public interface SampleSink {
  void writeSamples(long timeUs, float[] samples);

  void flush();

}
