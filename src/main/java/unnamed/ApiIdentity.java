/*
 * Pairs an API with its options so the pair can serve as a lookup key. The two-argument form
 * compares and hashes by api and options. The options-free form hashes by object identity and
 * equals only itself, never another options-free key for the same api.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class ApiIdentity<O extends Api.ApiOptions> {
  public final boolean hasNoOptions;

  public final Api<O> api;

  public final O options;

  public final int hash;

  public ApiIdentity(Api<O> api) {
    this.hasNoOptions = true;
    this.api = api;
    this.options = null;
    // Identity hash matches equals, which for an options-free key succeeds only through the object
    // == this check.
    this.hash = System.identityHashCode(this);
  }

  public ApiIdentity(Api<O> api, O options) {
    this.hasNoOptions = false;
    this.api = api;
    this.options = options;
    this.hash = Objects.hashCode(api, options);
  }

  public static <O extends Api.ApiOptions> ApiIdentity<O> of(
      Api<O> api, O apiOptions) {
    return new ApiIdentity<O>(api, apiOptions);
  }

  public static <O extends Api.ApiOptions> ApiIdentity<O> withoutOptions(Api<O> api) {
    return new ApiIdentity<O>(api);
  }

  public final String getApiName() {
    return this.api.zad();
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) return true;
    if (!(object instanceof ApiIdentity)) return false;
    ApiIdentity<?> apiKey = (ApiIdentity<?>) object;
    // Both sides must carry options; a null options value on both sides still counts as equal
    // through Objects.equal.
    return !hasNoOptions && !apiKey.hasNoOptions && Objects.equal(api, apiKey.api)
        && Objects.equal(options, apiKey.options);
  }

  @Override
  public final int hashCode() {
    return this.hash;
  }
}
