package com.nornera.android.location.internal;

import java.util.Deque;
import java.util.Set;

/**
 * Compares a new fingerprint with a reference one by one kind of signal (Wi-Fi, GPS or mobile
 * network) and says whether they are the same place.
 */
public abstract class FingerprintMatcher
{
    public abstract MatchResult match(Fingerprint reference, Fingerprint fix);

    /**
     * Matches the fix against the history, newest first: the first reference any matcher matches
     * wins. Without a match, the result is a mismatch when some matcher could tell and unknown
     * when none could.
     */
    public static MatchResult matchAll(Set<FingerprintMatcher> matchers, Deque<Fingerprint> history, Fingerprint fix)
    {
        MatchResult last = new MatchResult("all", MatchResult.UNKNOWN);
        java.util.Iterator<Fingerprint> references = history.descendingIterator();
        while (references.hasNext())
        {
            Fingerprint reference = references.next();
            for (FingerprintMatcher matcher : matchers)
            {
                MatchResult result = matcher.match(reference, fix);
                if (result.isMatch())
                {
                    result.setPreviousFingerprint(reference);
                    return result;
                }
                if (result.isMismatch() || last.isUnknown())
                {
                    result.setPreviousFingerprint(reference);
                    last = result;
                }
            }
        }
        return last;
    }
}
