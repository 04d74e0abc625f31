package com.fennenex.utillibrary.Interfaces;

/**
 * Marker for classes that Gson fills by reflection, so their names and fields must stay as written.
 */
public interface ProGuardSafe {
}
