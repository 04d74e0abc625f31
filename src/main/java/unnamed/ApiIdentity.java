package unnamed;

/**
 * Key for an API plus its options. A key made without options equals only itself.
 */
public final class ApiIdentity<O extends ApiInterface.Options> {
  public final boolean hasNoOptions;

  public final ApiInterface<O> api;

  public final O options;

  public final int hash;

  public ApiIdentity(ApiInterface<O> api) {
    this.hasNoOptions = true;
    this.api = api;
    this.options = null;
    // The identity hash matches equals, since an option-less key is equal only to the same
    // instance.
    this.hash = System.identityHashCode(this);
  }

  public ApiIdentity(ApiInterface<O> api, O options) {
    this.hasNoOptions = false;
    this.api = api;
    this.options = options;
    this.hash = ObjectUtils.hash(api, options);
  }

  public static <O extends ApiInterface.Options> ApiIdentity<O> of(
      ApiInterface<O> api, O apiOptions) {
    return new ApiIdentity<O>(api, apiOptions);
  }

  public static <O extends ApiInterface.Options> ApiIdentity<O> withoutOptions(ApiInterface<O> api) {
    return new ApiIdentity<O>(api);
  }

  public final String getApiName() {
    return this.api.getName();
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) return true;
    if (!(object instanceof ApiIdentity)) return false;
    ApiIdentity<?> apiKey = (ApiIdentity<?>) object;
    // If either side lacks options, the keys differ unless they are the same object.
    return !hasNoOptions && !apiKey.hasNoOptions && ObjectUtils.equal(api, apiKey.api)
        && ObjectUtils.equal(options, apiKey.options);
  }

  @Override
  public final int hashCode() {
    return this.hash;
  }
}
