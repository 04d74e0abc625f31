package com.nornera.android.ads;

/**
 * The AdActivity for video ads, declared apart so that the app's manifest can keep it from being
 * recreated on rotation.
 */
public class VideoAdActivity extends AdActivity
{
}
