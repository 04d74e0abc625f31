/*
 * Decides how visit detection and visit prediction configs are adjusted for each Event by asking
 * an ordered list of place handlers whether they handle it. The first handler that accepts the
 * event decorates the config, and the chain remembers that handler separately for detection and
 * for prediction. When the remembered handler stops accepting events, the caller's config is
 * replaced by the ConfigHandler's own config before any new handler is applied, so a handler's
 * changes do not carry over once its kind of event ends. The two remembered slots persist across
 * calls, so results depend on earlier events.
 */
package com.nornera.android.location.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.Event;

import java.util.ArrayList;
import java.util.List;

public class FilterChain
{

    public static final String TAG = LogTags.getTag(FilterChain.class);

    /**
     * Must be set on the Builder: the constructor calls it while creating the handlers, and the
     * fallback paths read configs from it.
     */
    public ConfigHandler provider;

    @VisibleForTesting
    public List<PlaceEventHandler> processors;

    @VisibleForTesting
    public PlaceEventHandler lastDetectionProcessor;

    @VisibleForTesting
    public PlaceEventHandler lastPredictionProcessor;

    public static class Builder
    {

        public Context context;
        public VisitsModeStore modeStore;
        public ContextSource contextSource;
        public ConfigHandler provider;

        public Builder setContext(Context context)
        {
            this.context = context;
            return this;
        }

        public Builder setModeStore(VisitsModeStore modeStore)
        {
            this.modeStore = modeStore;
            return this;
        }

        public Builder setContextSource(ContextSource contextSource)
        {
            this.contextSource = contextSource;
            return this;
        }

        public Builder setProvider(ConfigHandler provider)
        {
            this.provider = provider;
            return this;
        }

        /**
         * Only the context is null-checked; modeStore and contextSource are passed to the handlers
         * unchecked.
         */
        public FilterChain build()
        {
            return new FilterChain(this);
        }
    }

    private FilterChain(Builder builder)
    {
        Preconditions.checkNotNull(builder.context);
        this.provider = builder.provider;

        this.processors = new ArrayList<>();

        // Runs after provider is assigned, because initProcessors reads the mode manager config
        // from it.
        initProcessors(builder.modeStore, builder.contextSource);

        lastDetectionProcessor = null;
        lastPredictionProcessor = null;

    }

    public VisitDetectionConfig filterDetectionConfig(@NonNull VisitDetectionConfig defaultConfig,
                                         @NonNull Event event)
    {
        // When the remembered handler still accepts the event, or none is remembered, and no
        // handler matches, the caller's config is returned untouched.
        VisitDetectionConfig resultConfig = defaultConfig;

        // Fall back to the provider's config once the last matching processor no longer handles the event
        if(isDetectionProcessorStale(event))
        {
            resultConfig = getDefaultDetectionConfig();
        }

        // Example: the remembered handler is the mall handler and the new event is accepted only
        // by the scan count handler. The stale check swaps in the provider config, then the scan
        // count handler decorates it and becomes the remembered one.
        PlaceEventHandler processor = findProcessor(event);
        if(processor != null)
        {
            lastDetectionProcessor = processor;
            resultConfig = processor.handleResult(resultConfig);
        }

        return resultConfig;
    }

    private boolean isDetectionProcessorStale(@NonNull Event event)
    {
        // With no remembered handler nothing can be stale, so the first call never resets.
        return lastDetectionProcessor != null && !lastDetectionProcessor.handleEvent(event);
    }

    private VisitDetectionConfig getDefaultDetectionConfig()
    {
        // Cleared here so that a run of non-matching events resets only once.
        lastDetectionProcessor = null;
        VisitDetectionConfig config = provider.getVisitDetectionConfig();
        // A missing provider config falls back to a default-constructed one, never null.
        if (config == null) {
            return new VisitDetectionConfig();
        }
        return config;
    }

    /**
     * Same flow as filterDetectionConfig, but tracked separately in lastPredictionProcessor and
     * applied through decorateRequest.
     */
    public VisitPredictionConfig filterPredictionConfig(@NonNull VisitPredictionConfig defaultConfig,
                                          @NonNull Event event)
    {
        VisitPredictionConfig resultConfig = defaultConfig;

        // Fall back to the provider's config once the last matching processor no longer handles the event
        if(isPredictionProcessorStale(event))
        {
            resultConfig = getDefaultPredictionConfig();
        }

        PlaceEventHandler processor = findProcessor(event);
        if(processor != null)
        {
            lastPredictionProcessor = processor;
            // Prediction configs go through decorateRequest, while detection configs go through
            // handleResult.
            resultConfig = processor.decorateRequest(resultConfig);
        }

        return resultConfig;
    }

    private boolean isPredictionProcessorStale(@NonNull Event event)
    {
        return lastPredictionProcessor != null && !lastPredictionProcessor.handleEvent(event);
    }

    private VisitPredictionConfig getDefaultPredictionConfig()
    {
        lastPredictionProcessor = null;
        VisitPredictionConfig config = provider.getVisitPredictionConfig();
        if (config == null) {
            return new VisitPredictionConfig();
        }
        return config;
    }

    private void initProcessors(VisitsModeStore modeStore, ContextSource contextSource)
    {
        VisitsModeManagerConfig visitsModeManagerConfig;

        // The provider's config is shared by all four handlers; without one, a default-constructed
        // config is used.
        if(provider.getVisitsModeManagerConfig() != null) {
            visitsModeManagerConfig = provider.getVisitsModeManagerConfig();
        } else {
            visitsModeManagerConfig = new VisitsModeManagerConfig();
        }

        // Order matters: findProcessor returns the first handler that accepts an event, so earlier
        // handlers win over later ones that would also match.
        processors.add(
                new HomeWorkPlaceHandler(modeStore, contextSource,
                visitsModeManagerConfig));
        processors.add(
                new ShoppingMallPlaceHandler(modeStore, contextSource,
                visitsModeManagerConfig));
        processors.add(new ContextPlaceHandler(modeStore, contextSource,
                visitsModeManagerConfig));
        processors.add(new ScanCountVisitHandler(modeStore,
                visitsModeManagerConfig));

    }


    private PlaceEventHandler findProcessor(@NonNull Event event)
    {
        // Returns null when no handler accepts the event.
        for(PlaceEventHandler processor : processors)
        {
            if(processor.handleEvent(event))
            {
                return processor;
            }
        }
        return null;
    }

}
