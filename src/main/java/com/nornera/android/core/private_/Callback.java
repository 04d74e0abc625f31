/*
 * Names RequestCallback under a shorter type and adds no methods of its own.
 */
package com.nornera.android.core.private_;

public interface Callback<T> extends RequestCallback<T>
{
}
