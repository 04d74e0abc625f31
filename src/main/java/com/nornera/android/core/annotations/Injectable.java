package com.nornera.android.core.annotations;

import java.lang.annotation.Documented;

/**
 * Marks a field that tests may replace.
 */
@Documented
public @interface Injectable
{
}
