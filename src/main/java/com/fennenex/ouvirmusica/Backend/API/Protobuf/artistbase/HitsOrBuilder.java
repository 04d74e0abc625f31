/*
 * Read-only queries over three string-keyed integer maps, week, month and total, implemented by
 * both Hits and Hits.Builder, whose map getters return unmodifiable views.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase;

import com.google.protobuf.MessageLite;

import java.util.Map;

public interface HitsOrBuilder {
    boolean containsMonth(String str);

    boolean containsTotal(String str);

    boolean containsWeek(String str);

    MessageLite getDefaultInstanceForType();

    @Deprecated
    Map<String, Integer> getMonth();

    int getMonthCount();

    Map<String, Integer> getMonthMap();

    int getMonthOrDefault(String str, int i);

    /**
     * In Hits an absent key throws IllegalArgumentException and a null key throws
     * NullPointerException, while getMonthOrDefault returns i instead.
     */
    int getMonthOrThrow(String str);

    @Deprecated
    Map<String, Integer> getTotal();

    int getTotalCount();

    Map<String, Integer> getTotalMap();

    int getTotalOrDefault(String str, int i);

    int getTotalOrThrow(String str);

    @Deprecated
    Map<String, Integer> getWeek();

    int getWeekCount();

    Map<String, Integer> getWeekMap();

    int getWeekOrDefault(String str, int i);

    int getWeekOrThrow(String str);

    boolean isInitialized();
}
