/*
 * A mutable value holding a session id with start and end timestamps. Equality and hashing use all
 * three fields.
 */
package com.nornera.android.location.internal;

public class UserSession
{
  public String sessionId;
  public long startTime;
  public long endTime;

  public UserSession(String sessionId, long startTime, long endTime)
  {
    this.sessionId = sessionId;
    this.startTime = startTime;
    this.endTime = endTime;
  }

  public String getSessionId()
  {
    return sessionId;
  }

  public long getStartTime()
  {
    return startTime;
  }

  public long getEndTime()
  {
    return endTime;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
    { return true; }
    if (o == null || UserSession.class != o.getClass())
    { return false; }

    UserSession message = (UserSession) o;

    return startTime == message.startTime && endTime == message.endTime && sessionId.equals(message.sessionId);

  }

  @Override
  public int hashCode()
  {
    int result = sessionId.hashCode();
    // Folds each 64-bit time into an int by XORing its high and low halves.
    result = 31 * result + (int) (startTime ^ (startTime >>> 32));
    result = 31 * result + (int) (endTime ^ (endTime >>> 32));
    return result;
  }

  /**
   * endTime is part of equals and hashCode, so changing it here also changes the session's hash.
   */
  public void setEndTime(long endTime)
  {
    this.endTime = endTime;
  }
}
