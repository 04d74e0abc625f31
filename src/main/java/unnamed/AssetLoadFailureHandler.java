package unnamed;

/** Logs an asset loading error and resolves to the stored fallback value. */
public final class AssetLoadFailureHandler implements c83 {
  public final Object asset;

  public AssetLoadFailureHandler(Object asset) {
    this.asset = asset;
  }

  @Override
  public final c93 c(Object error) {
    // The error is cast to Exception, so any other Throwable fails here with ClassCastException.
    x51.l("Error during loading assets.", (Exception) error);
    return p83.g(asset);
  }
}
