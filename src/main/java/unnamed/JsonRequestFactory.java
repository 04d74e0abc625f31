/*
 * Acts as a dependency provider that builds a JsonRequest from the current request info, the app
 * id, a fresh id from RequestIds and an empty JSONObject. The result goes through a not-null check
 * before it is returned.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzazz;

import org.json.JSONObject;

public final class JsonRequestFactory implements DependencyProvider {
  public final ValueProvider<zzazz> requestInfoProvider;
  public final ValueProvider<String> appIdProvider;

  public JsonRequestFactory(ValueProvider<zzazz> requestInfoProvider, ValueProvider<String> appIdProvider) {
    this.requestInfoProvider = requestInfoProvider;
    this.appIdProvider = appIdProvider;
  }

  @Override
  public final Object get() {
    zzazz requestInfo = requestInfoProvider.get();
    String appId = appIdProvider.get();
    ServiceRegistry.getInstance();
    String requestId = RequestIds.next();
    JsonRequest request = new JsonRequest(requestId, requestInfo, appId, new JSONObject(), false, true);
    // Throws with this message if the request is null, which enforces the non-null contract for
    // this provided value.
    Checks.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
    return request;
  }
}
