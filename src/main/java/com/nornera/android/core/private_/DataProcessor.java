package com.nornera.android.core.private_;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Turns stored events into the bytes of one upload.
 */
public interface DataProcessor
{
    ProcessedData process(List<EventEntry> data) throws IOException;

    void addGeneralData(Map<String, Serializable> data);
}
