package com.nornera.android.location.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.location.internal.StateUpdateResult.StateUpdateResultBuilder;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps a history of fingerprints that matched one environment, plus at most one pending fix
 * (lastFix) that has not joined it. Each new fix becomes a result with a numeric status code.
 * State is loaded from the store on first use and saved back after every match and finishSession.
 */
public class EnvironmentMatcher
{

    public static final String TAG = LogTags.getTag(EnvironmentMatcher.class);

    // Attributes

    // Required
    public ContextSource store;
    @VisibleForTesting
    public Set<FingerprintMatcher> matchers;
    public VisitDetectionConfig config;

    // Operational
    @VisibleForTesting
    public Deque<Fingerprint> history;
    @VisibleForTesting
    public Fingerprint lastFix;
    public boolean initialized;

    private EnvironmentMatcher(Builder builder)
    {
        Preconditions.checkNotNull(builder.context);
        this.store = builder.store;
        this.matchers = builder.matchers;
        this.config = builder.config;
        // Empty until initialize() replaces it with the stored history on the first match.
        this.history = new ArrayDeque<>();
        this.lastFix = null;
        initialized = false;
    }

    @NonNull
    public StateUpdateResult match(@NonNull Fingerprint fix, int context)
    {
        // The first call restores the stored history and pending fix, replacing whatever is held
        // in memory.
        if (!initialized)
        {
            initialize();
        }

        // Read before any branch overwrites or clears lastFix. Stays null when nothing was
        // pending.
        Long previousSearchStartTimestamp = null;

        StateUpdateResultBuilder result;

        Set<MetadataEntry> facts = new HashSet<>();

        Fingerprint closestMatch = null;
        if (lastFix != null)
        {
            previousSearchStartTimestamp = lastFix.getCurrentTimestamp();
        }

        // With a history, the fix is compared against the whole history first. Only on a miss is
        // it compared against the pending fix alone.
        if (!history.isEmpty())
        {
            // Lets try to match against an environment
            MatchResult environmentMatch = FingerprintMatcher.matchAll(matchers, history, fix);
            addEnvironmentFacts(facts, environmentMatch);
            // If we have a match against up to the last [CONFIGURABLE] fixes, we move on
            if (environmentMatch.isMatch())
            {
                result = handleNewMatch(fix, context);
                facts.addAll(environmentMatch.getMetadataEntries());
                closestMatch = environmentMatch.getPreviousFingerprint();
            }
            else
            {
                // Lets see if we have a previous fix (noise)
                if (lastFix != null)
                {
                    // Lets try to match against noise
                    Deque<Fingerprint> noiseWindow = new ArrayDeque<>(Collections.singleton(lastFix));
                    MatchResult noiseMatch = FingerprintMatcher.matchAll(matchers, noiseWindow, fix);
                    addNoiseFacts(facts, noiseMatch);
                    facts.addAll(noiseMatch.getMetadataEntries());
                    closestMatch = noiseMatch.getPreviousFingerprint();
                    if (noiseMatch.isMatch())
                    {
                        // So the user returns back to the previous place
                        // He moved for a bit and then returned
                        result = matchAgainstLast(fix, context);
                    }
                    else if (noiseMatch.isMismatch())
                    {
                        // So the user has moved from the noise place into a new one
                        // Start a new session, clearing the history
                        result = startNewSession(fix, context);

                    }
                    else
                    {
                        // If the fix does not correspond to any of the scenarios above, we just preserve it and let it pend
                        result = setPending(fix, 3);
                    }
                }
                else
                {
                    // We already have something in history, so we know general context
                    facts.addAll(environmentMatch.getMetadataEntries());
                    closestMatch = environmentMatch.getPreviousFingerprint();
                    if (environmentMatch.isMismatch())
                    {
                        // Code 1 here only in context 1 with a distinct result; otherwise code 3.
                        // Either way the history is kept and the fix replaces the pending one.
                        result = setPending(fix, context == 1 ? 1 : 3);
                    }
                    else
                    {
                        result = setPending(fix, 3);
                    }
                }
            }
        }
        else
        {
            if (lastFix != null)
            {
                // We have a previous fix, so we either have a new environment or we keep observing the same one
                Deque<Fingerprint> noiseWindow = new ArrayDeque<>(Collections.singleton(lastFix));
                // Without a history the pending fix is the only reference. A match turns the pair
                // into a new history.
                MatchResult environmentMatch = FingerprintMatcher.matchAll(matchers, noiseWindow, fix);
                addNoiseFacts(facts, environmentMatch);
                facts.addAll(environmentMatch.getMetadataEntries());
                closestMatch = environmentMatch.getPreviousFingerprint();
                if (environmentMatch.isMatch())
                {
                    // Same environment, create a new history and add it
                    result = addAndMatch(fix, context);
                }
                else
                {
                    if (environmentMatch.isMismatch())
                    {
                        // It was a new environment
                        result = setPending(fix, 1);
                    }
                    else
                    {
                        result = setPending(fix, 3);
                    }
                }
            }
            else
            {
                // It is just a new unknown pending fix
                result = setPending(fix, 1);
            }
        }

        // Saved on every call so a new instance resumes from the same history and pending fix.
        persistState();

        return result
            .setMetadata(facts)
            .setExitDetectionTimestamp(previousSearchStartTimestamp)
            .setPreviousFingerprint(closestMatch)
            .build();
    }

    private void persistState()
    {
        store.saveHistory(history);
        store.saveLastFix(lastFix);
    }

    @VisibleForTesting
    public int getMaxHistorySize()
    {
        // Falls back to 10 entries when no config is set.
        return (config != null) ? config.getFingerprintsBufferSizeLimit() : 10;
    }

    @NonNull
    private StateUpdateResultBuilder handleNewMatch(@NonNull Fingerprint fix, int context)
    {
        if (lastFix != null)
        {
            Analytics.getInstance()
                .trackHistorySize(history.size());
        }

        // Computed before the add, because adding the fix changes the newest entry. Only reached
        // with a non-empty history.
        boolean shouldSkipMovement = MatchUtils.isSimilar(history.peekFirst(), history.peekLast(), config.getWifiSimilarityThreshold());
        addToHistory(fix);
        // The fix matched the environment, so any pending fix is dropped rather than merged.
        lastFix = null;
        // Context 2, or a history whose oldest and newest entries are already similar, gives a
        // plain code 2 with no session start.
        if (context != 2 && !shouldSkipMovement)
        {
            // The oldest entry survives trimming, so this compares the fix with where the history
            // began.
            if (MatchUtils.isSimilar(history.peekFirst(), fix, config.getWifiSimilarityThreshold()))
            {
                return new StateUpdateResultBuilder(2)
                    .setCanGenerateExit(context != 1)
                    .setCanGenerateVisit(true)
                    .setVisitDetectionTimestamp(history.peekFirst()
                        .getCurrentTimestamp());
            }
            return resultForCode(context);
        }

        return new StateUpdateResultBuilder(2);

    }

    @NonNull
    private StateUpdateResultBuilder startNewSession(@NonNull Fingerprint fix, int context)
    {
        // Drop the old history and keep the current fix as pending
        history.clear();
        lastFix = fix;
        // The fix becomes the pending seed of the next history. Code 1, reportable except in
        // context 1.
        return new StateUpdateResultBuilder(1)
            .setCanGenerateExit(context != 1);
    }

    @NonNull
    private StateUpdateResultBuilder setPending(@NonNull Fingerprint fix, int code)
    {
        // Put the first noise fix into cache, will be prime for new sessions / persisting
        lastFix = fix;
        // Overwrites any earlier pending fix and leaves history as it is.
        return new StateUpdateResultBuilder(code);
    }

    @NonNull
    private StateUpdateResultBuilder addAndMatch(@NonNull Fingerprint fix, int context)
    {

        // The pending fix and the current one form the new history
        replaceHistory(fix);

        // Check if the current fix still matches the oldest fix in history
        if (MatchUtils.isSimilar(history.peekFirst(), fix, config.getWifiSimilarityThreshold()))
        {
            // Report the session as persisting since the oldest fix
            return new StateUpdateResultBuilder(2)
                .setCanGenerateVisit(true)
                .setVisitDetectionTimestamp(history.peekFirst()
                    .getCurrentTimestamp());
        }

        // Otherwise return the result for the given context
        return resultForCode(context);
    }

    @NonNull
    private StateUpdateResultBuilder matchAgainstLast(@NonNull Fingerprint fix, int context)
    {
        // The noise match already passed. This threshold check decides whether the pending fix and
        // this fix form a continuing history.
        if (MatchUtils.isSimilar(lastFix, fix, config.getWifiSimilarityThreshold()))
        {
            // The current fix still matches the pending fix
            replaceHistory(fix);
            // Report the session as persisting since the oldest fix
            return new StateUpdateResultBuilder(2)
                .setCanGenerateExit(context != 1)
                .setCanGenerateVisit(true)
                .setVisitDetectionTimestamp(history.peekFirst()
                    .getCurrentTimestamp());
        }

        // Only context 1 adopts the pending fix and this fix as the new history. Other contexts
        // leave history and the pending fix unchanged, and this fix is not kept.
        if (context == 1)
        {
            replaceHistory(fix);
        }
        // Otherwise return the result for the given context
        return resultForCode(context);
    }

    private void addNoiseFacts(Set<MetadataEntry> facts, MatchResult match)
    {
        facts.add(new MetadataEntry("noise_match_type", match.getMatcherType()));
        facts.add(new MetadataEntry("noise_match_result", MatchResult.describeResult(match.getResult())));
    }

    private void addEnvironmentFacts(Set<MetadataEntry> facts, MatchResult match)
    {
        facts.add(new MetadataEntry("environment_match_type", match.getMatcherType()));
        facts.add(new MetadataEntry("environment_match_result", MatchResult.describeResult(match.getResult())));
    }

    private void replaceHistory(@NonNull Fingerprint fix)
    {
        // Callers reach this only with lastFix set, and ArrayDeque rejects null elements. With a
        // maximum above 2 the result is [pending, fix].
        history.clear();
        addToHistory(lastFix);
        addToHistory(fix);
        lastFix = null;
    }

    private void addToHistory(Fingerprint fix)
    {
        // Keep the oldest fix and trim the rest so the size after the add stays within the maximum
        if (history.size() >= getMaxHistorySize())
        {
            // Example with a maximum of 10 and 10 entries: the first (oldest) entry is held aside
            // and one more is dropped, leaving 8. The oldest goes back to the front (9), and the
            // add makes 10.
            Fingerprint latest = history.pollFirst();
            while (history.size() + 1 >= getMaxHistorySize())
            {
                history.pollFirst();
            }
            history.addFirst(latest);
        }
        history.addLast(fix);

    }

    @NonNull
    private StateUpdateResultBuilder resultForCode(int code)
    {
        // Code 4 is never returned; it is reported as 3.
        if (code == 4)
        {
            code = 3;
        }
        return new StateUpdateResultBuilder(code);
    }

    /**
     * Calling this again discards in-memory state in favour of the stored state. The history is
     * copied into a new deque, so trimming never changes the loaded collection.
     */
    public void initialize()
    {
        // Restore the persisted state
        history = new ArrayDeque<>(store.loadHistory());
        lastFix = store.loadLastFix();
        initialized = true;
    }

    @NonNull
    public StateUpdateResult finishSession()
    {
        Long referenceTimestamp = null;
        if (lastFix != null)
        {
            referenceTimestamp = lastFix.getCurrentTimestamp();
        }

        // Prefers the pending fix, then the newest history entry, and is null when both are empty.
        // Read before the reset below clears them.
        Fingerprint closestMatch = lastFix != null ? lastFix : history.peekLast();

        // The visit has ended
        // Reset matcher
        history.clear();
        lastFix = null;

        persistState();

        // Always code 1, reportable and not continuing, whatever was held.
        return new StateUpdateResultBuilder(1)
            .setCanGenerateExit(true)
            .setCanGenerateVisit(false)
            .setExitDetectionTimestamp(referenceTimestamp)
            .setPreviousFingerprint(closestMatch)
            .build();
    }

    public static class Builder
    {

        // Required
        public Context context;
        public ContextSource store;
        public Set<FingerprintMatcher> matchers;
        public VisitDetectionConfig config;

        public Builder setContext(Context context)
        {
            this.context = context;
            return this;
        }

        public Builder setStore(ContextSource store)
        {
            this.store = store;
            return this;
        }

        public Builder setMatchers(Set<FingerprintMatcher> matchers)
        {
            this.matchers = matchers;
            return this;
        }

        public Builder setConfig(VisitDetectionConfig config)
        {
            this.config = config;
            return this;
        }

        public EnvironmentMatcher build()
        {
            return new EnvironmentMatcher(this);
        }
    }
}
