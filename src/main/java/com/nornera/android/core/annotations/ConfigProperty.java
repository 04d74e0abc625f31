package com.nornera.android.core.annotations;

import java.lang.annotation.Documented;

/**
 * Marks a field that a remote config sets.
 */
@Documented
public @interface ConfigProperty
{
}
