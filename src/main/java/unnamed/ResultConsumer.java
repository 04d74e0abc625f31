/*
 * Keeps a y13 and a throwable. a casts its argument to w23 and passes it the y13's a() and c()
 * values along with the throwable.
 */
package unnamed;

public final class ResultConsumer implements ju1 {
  public final y13 logMessage;
  public final Throwable throwable;

  public ResultConsumer(y13 logMessage, Throwable throwable) {
    this.logMessage = logMessage;
    this.throwable = throwable;
  }

  @Override
  public final void a(Object o) {
    ((w23) o).d((m23) logMessage.a(), logMessage.c(), throwable);
  }
}
