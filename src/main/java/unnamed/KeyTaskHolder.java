package unnamed;

/**
 * Pairs an API key with a Boolean task source created for this holder alone.
 */
public final class KeyTaskHolder {

    public final ApiIdentity<?> apiKey;
    public final DependencyTaskSource<Boolean> taskSource = new DependencyTaskSource<>();

    public KeyTaskHolder(ApiIdentity<?> apiKey) {
        this.apiKey = apiKey;
    }

    public final ApiIdentity<?> getApiKey() {
        return this.apiKey;
    }

    public final DependencyTaskSource<Boolean> getTaskSource() {
        return this.taskSource;
    }
}
