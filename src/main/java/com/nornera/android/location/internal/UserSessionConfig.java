/*
 * Holds one update interval, set at construction from a nullable argument or the static default of
 * ten seconds in milliseconds.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public class UserSessionConfig {

    /**
     * Not final, so reassigning it changes the default only for configs constructed afterwards.
     * Ten seconds converts to 10000.
     */
    public static long defaultUserSessionUpdateInterval = TimeUnit.SECONDS.toMillis(10);

    public long userSessionUpdateInterval;

    /**
     * A null argument takes the static default current at the time of the call.
     */
    public UserSessionConfig(Long userSessionUpdateInterval) {
        this.userSessionUpdateInterval = userSessionUpdateInterval != null ? userSessionUpdateInterval :
                UserSessionConfig.defaultUserSessionUpdateInterval;
    }

    public UserSessionConfig() {
        this.userSessionUpdateInterval = UserSessionConfig.defaultUserSessionUpdateInterval;
    }

    public long getUserSessionUpdateInterval() {
        return userSessionUpdateInterval;
    }

    /**
     * Uses instanceof, so a subclass instance compares by the interval alone.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserSessionConfig)) return false;

        UserSessionConfig that = (UserSessionConfig) o;

        return userSessionUpdateInterval == that.userSessionUpdateInterval;
    }

    @Override
    public int hashCode() {
        return (int) (userSessionUpdateInterval ^ (userSessionUpdateInterval >>> 32));
    }

    @Override
    public
    @NonNull
    String toString() {
        return "UserSessionConfig{" +
                "userSessionUpdateInterval=" + userSessionUpdateInterval +
                '}';
    }
}
