/*
 * Receives either a successful result with its input and options, or an error.
 */
package unnamed;

public interface ProcessingCallback {
  void onSuccess(
      ProcessedData output,
      ProcessingInput inputData,
      ProcessingOptions optionsUsed);

  void onError(ProcessingError error);
}
