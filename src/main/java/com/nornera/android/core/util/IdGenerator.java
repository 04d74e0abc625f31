/*
 * Produces random version-4 UUID strings, 36 characters with hyphens, as fresh ids.
 */
package com.nornera.android.core.util;

import java.util.UUID;

public final class IdGenerator
{
    private IdGenerator()
    {
    }

    /**
     * @return a new random id
     */
    public static String generate()
    {
        return UUID.randomUUID().toString();
    }
}
