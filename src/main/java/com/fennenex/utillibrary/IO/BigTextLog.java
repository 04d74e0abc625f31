package com.fennenex.utillibrary.IO;

import android.util.Log;

/**
 * Loga uma quantidade grande de texto dentro do LogCat - geralmente util para debugar o resultado de
 * servicos que geram respostas muito grandes.
 */
public class BigTextLog {

    public static final int MAX_LOG_ENTRY = 1024;

    /**
     * Loga uma quantidade grande de texto dentro do LogCat
     * @param tag - tag do log
     * @param longLog - string a ser logada
     */
    public static void d(String tag, String longLog) {
        int start = 0;
        // Slices of MAX_LOG_ENTRY chars. Example: 2500 chars logs [0,1024), [1024,2048), then the
        // 452-char rest below. An empty string logs nothing, and null throws.
        for (int i = MAX_LOG_ENTRY; i < longLog.length(); i += MAX_LOG_ENTRY) {
            Log.d(tag, longLog.substring(start, i));
            start = i;
        }
        int rest = longLog.length() - start;
        if (rest > 0)
            Log.d(tag, longLog.substring(start));
    }
}
