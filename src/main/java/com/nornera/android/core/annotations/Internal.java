package com.nornera.android.core.annotations;

import java.lang.annotation.Documented;

/**
 * Marks a member that is public for the SDK's own parts only.
 */
@Documented
public @interface Internal
{
}
