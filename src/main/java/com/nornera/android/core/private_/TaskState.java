/*
 * Enumerates the lifecycle states a task can be in.
 */
package com.nornera.android.core.private_;

public enum TaskState {
    INACTIVE,
    RUNNING,
    FINISHED,
    CANCELED
}
