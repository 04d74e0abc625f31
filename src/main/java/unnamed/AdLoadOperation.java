/*
 * Builds an ad component from the factory for each load request and stores it as the loaded ad. It
 * then chains the component's request loader future into a result transform and an error handler.
 * Both run on the default ad executor and share one result holder.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzarj;

import java.util.concurrent.Executor;

public final class AdLoadOperation<R extends AdComponent<AdT>, AdT extends BaseAd> implements AdLoadTask {
  public final Executor executor = AdExecutors.defaultExecutor();
  public R loadedAd;

  @Override
  public final Object getLoadedAd() {
    return loadedAd;
  }

  @Override
  public final AdFuture loadAd(AdLoadParams params, AdComponentFactory factory) {
    AdComponentBuilder builder = factory.createBuilder(params.requestConfig);
    builder.setRequestFlags(new AdRequestFlags(true));
    zzarj signals = params.signals;
    // Overwritten on every call, so getLoadedAd returns the component built by the latest loadAd.
    loadedAd = (R) builder.build();
    AdRequestLoader requestLoader = loadedAd.requestLoader();
    AdLoadResultHolder resultHolder = new AdLoadResultHolder();
    return AdFutureChain.from(signals == null ? requestLoader.load() : requestLoader.loadWithSignals(signals))
        .thenAsync(new AdLoadedTransform(this, resultHolder, requestLoader), executor)
        .onError(new AdLoadErrorHandler(resultHolder), executor);
  }
}
