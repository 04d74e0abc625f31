/*
 * Immutable record of an attempt count and a deadline timestamp, with static accessors that read
 * each field from a given instance.
 */
package unnamed;

public final class RetryState {
  public final long deadline;
  public final int attempts;

  public RetryState(int i, long newTimestamp) {
    this.attempts = i;
    this.deadline = newTimestamp;
  }

  public static long getDeadline(RetryState retryState) {
    return retryState.deadline;
  }

  public static int getAttempts(RetryState retryState) {
    return retryState.attempts;
  }
}
