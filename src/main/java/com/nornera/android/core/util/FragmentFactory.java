package com.nornera.android.core.util;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * Creates a fragment of an SDK part with the given arguments.
 */
public interface FragmentFactory
{
    Fragment create(Activity activity, Bundle bundle);
}
