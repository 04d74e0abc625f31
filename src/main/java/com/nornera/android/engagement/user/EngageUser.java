package com.nornera.android.engagement.user;

/**
 * The app's own id for the signed-in user, sent with the device registration.
 */
public class EngageUser
{
    private final String userId;

    public EngageUser(String userId)
    {
        this.userId = userId;
    }

    public String getUserId()
    {
        return userId;
    }
}
