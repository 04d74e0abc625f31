/*
 * Immutable set of timing values: a kind, start, end and duration in milliseconds, plus enabled
 * and repeating flags; changes are made by building a new copy.
 */
package unnamed;

public final class TimingOptions {

	public final StorageSettings.Quality kind;
	public final long startMillis;
	public final long endMillis;
	public final long durationMillis;

	public final boolean enabled;
	public final boolean repeating;

	public TimingOptions(StorageSettings.Quality kind, long startMillis, long endMillis, long durationMillis, boolean enabled, boolean repeating) {
		this.kind = kind;
		this.startMillis = startMillis;
		this.endMillis = endMillis;
		this.durationMillis = durationMillis;
		this.enabled = enabled;
		this.repeating = repeating;
	}

	/**
	 * Returns a new instance that differs only in startMillis and leaves this one unchanged.
	 */
	public TimingOptions withStartMillis(long millis) {
		return new TimingOptions(kind, millis, endMillis, durationMillis, enabled, repeating);
	}

}
