package unnamed;

/**
 * A factory that produces {@link Provider}s
 */
public interface ProviderFactory {
  /**
   * Builds one Provider for the given request.
   */
  Provider create(RequestInfo requestInfo);
}
