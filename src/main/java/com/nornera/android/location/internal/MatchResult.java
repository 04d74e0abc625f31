/*
 * Records the outcome of one matcher: its type string, a three-valued result code, an optional
 * earlier Fingerprint and a set of extra MetadataEntry values. Callers classify the outcome with
 * isMatch, isMismatch and isUnknown. getMetadataEntries turns it into metadata by adding a
 * matcher_type entry and a result label to the extras. equals and hashCode cover all four fields,
 * including previousFingerprint, which is set only after construction through
 * setPreviousFingerprint.
 */
package com.nornera.android.location.internal;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;

public class MatchResult
{
    public String matcherType;
    public int result;
    public Fingerprint previousFingerprint;
    public Set<MetadataEntry> extras;

    /**
     * Source-retained IntDef that limits annotated int parameters to UNKNOWN, MATCHED or
     * MISMATCHED for lint; at run time any int is accepted.
     */
    @IntDef({UNKNOWN, MATCHED, MISMATCHED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MatchResultType
    {
    }

    public static final int UNKNOWN = 0;
    public static final int MATCHED = 1;
    public static final int MISMATCHED = 2;

    public MatchResult(String matcherType, @MatchResultType int result)
    {
        this.matcherType = matcherType;
        this.result = result;
        // The two-argument form starts with an empty mutable extras set, so getMetadataEntries can
        // addAll without a null check.
        this.extras = new HashSet<>();
    }

    public MatchResult(String matcherType, @MatchResultType int result, @NonNull Set<MetadataEntry> extras)
    {
        this.matcherType = matcherType;
        this.result = result;
        // The caller's set is stored by reference, so later changes to it show up in this result.
        this.extras = extras;
    }

    public boolean isMatch()
    {
        return result == MATCHED;
    }

    public boolean isMismatch()
    {
        return result == MISMATCHED;
    }

    public boolean isUnknown()
    {
        return result == UNKNOWN;
    }

    public String getMatcherType()
    {
        return matcherType;
    }

    public int getResult()
    {
        return result;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        MatchResult that = (MatchResult) o;

        if (result != that.result)
        {
            return false;
        }
        if (matcherType != null ? !matcherType.equals(that.matcherType) : that.matcherType != null)
        {
            return false;
        }
        if (extras != null ? !extras.equals(that.extras) : that.extras != null)
        {
            return false;
        }

        return previousFingerprint != null ? previousFingerprint.equals(that.previousFingerprint) : that.previousFingerprint == null;
    }

    /**
     * Any value other than MATCHED or MISMATCHED maps to "unknown", including UNKNOWN itself and
     * an out-of-range code such as 7.
     */
    public static String describeResult(@MatchResultType int result)
    {
        switch (result)
        {
            case MATCHED:
                return "match";
            case MISMATCHED:
                return "mismatch";
            default:
                return "unknown";
        }
    }

    public Set<MetadataEntry> getMetadataEntries()
    {
        Set<MetadataEntry> metadata = new HashSet<>();

        // Builds a fresh set on each call; because it is a set, any extra that is equal under
        // MetadataEntry.equals to one of these two entries is kept only once.
        metadata.add(new MetadataEntry("matcher_type", matcherType));
        metadata.add(new MetadataEntry("result", describeResult(result)));
        metadata.addAll(extras);

        return metadata;
    }

    public Fingerprint getPreviousFingerprint()
    {
        return previousFingerprint;
    }

    @Override
    public int hashCode()
    {
        int hash = matcherType != null ? matcherType.hashCode() : 0;
        hash = 31 * hash + result;
        hash = 31 * hash + (extras != null ? extras.hashCode() : 0);
        hash = 31 * hash + (previousFingerprint != null ? previousFingerprint.hashCode() : 0);
        return hash;
    }

    @NonNull
    @Override
    public String toString()
    {
        return "MatcherResult{" +
                "type='" + matcherType + '\'' +
                ", result=" + result +
                ", extras=" + extras +
                ", previousFingerprint=" + previousFingerprint +
                '}';
    }

    public void setPreviousFingerprint(Fingerprint previousFingerprint)
    {
        this.previousFingerprint = previousFingerprint;
    }
}
