package com.nornera.android.ads.fullscreen;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.MutableContextWrapper;

import androidx.annotation.VisibleForTesting;

import com.nornera.android.ads.AdActivity;
import com.nornera.android.ads.AdError;
import com.nornera.android.ads.AdRequest;
import com.nornera.android.ads.core.AdLoader;
import com.nornera.android.ads.core.AdResponse;
import com.nornera.android.ads.core.AdCore;
import com.nornera.android.ads.core.LoaderCallback;
import com.nornera.android.ads.core.LogCategory;
import com.nornera.android.ads.models.AdRequestConfig;
import com.nornera.android.ads.models.Advertisement;
import com.nornera.android.ads.private_.AdsServices;
import com.nornera.android.ads.profile.UserProfile;
import com.nornera.android.ads.util.AdLoadTracker;
import com.nornera.android.core.log.DevLogger;
import com.nornera.android.core.private_.TaskBuilder;
import com.nornera.android.core.private_.ThreadPools;
import com.nornera.android.core.private_.ErrorCallback;
import com.nornera.android.core.private_.BackgroundTask;
import com.nornera.android.core.util.Validator;
import com.nornera.android.core.util.ScreenMeasurer;

/**
 * A FullscreenAd object to load and show fullscreen ads.
 *
 * Note that an object can only load an ad once. Please create another instance if you wish to load further
 * fullscreen ads.
 *
 * This class can be extended to receive the ad's callbacks.
 */
public class FullscreenAd<T extends AdResponse>
{

    /**
     * State for when the ad has never been loaded
     */
    private static final int STATE_IDLE = 0;

    /**
     * State for when the ad is currently loading
     */
    private static final int STATE_LOADING = 1;

    /**
     * State for when the ad is ready to be shown (it's loaded and not showing)
     */
    private static final int STATE_READY = 2;

    /**
     * State for when the ad has been shown already, or had an error
     */
    private static final int STATE_CONSUMED = 3;

    /**
     * IDLE becomes LOADING on load, LOADING becomes READY once the view finishes loading, and
     * READY becomes CONSUMED after a successful show. A thrown error in load or show also ends in
     * CONSUMED, and a consumed object never loads again.
     */
    @VisibleForTesting
    int state;
    @VisibleForTesting
    Advertisement adModel;
    private FullscreenAdView adView;

    /**
     * -1 means no orientation yet. The first real load fills it from the current screen
     * orientation unless setLoadOrientation supplied one first. The fragment compares it with
     * Configuration.ORIENTATION_LANDSCAPE.
     */
    @VisibleForTesting
    int loadOrientation;
    private ScreenMeasurer screenMeasurer;
    private AdCore adManager;
    private LoaderCallback loaderCallback;

    private AdLoadTracker pendingHelper;

    /**
     * The context where the ad will be shown (it's also the adView context)
     */
    @VisibleForTesting
    final MutableContextWrapper contextWrapper;

    /**
     * If the ad is loaded and ready to be shown
     *
     * @return whether the ad is ready to be shown or not
     */
    public boolean isReady()
    {
        return state == STATE_READY;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    @SuppressWarnings( "WeakerAccess" )
    FullscreenAdView getAdView()
    {
        return adView;
    }

    /**
     * Return the AdModel loaded into this Fullscreen Ad
     *
     * @return the AdModel that was loaded into this Fullscreen Ad, or null otherwise
     */
    public Advertisement getAdModel()
    {
        return adModel;
    }

    /**
     * The AdUnit id being loaded
     */
    @VisibleForTesting
    String adUnitId;

    /**
     * The close delay sent with the ad request
     */
    @VisibleForTesting
    int closeDelay;

    /**
     * Creates a new FullscreenAd which will load and show the fullscreen ad located at the AdUnit
     * with the given id.
     *
     * @param context  A context for the ad. It will be used to show the opened ad.
     * @param adUnitId Your application specific AdUnit id.
     * @param callback A LoaderCallback for the ad request and load operations.
     */
    public FullscreenAd( Context context, String adUnitId, LoaderCallback callback )
    {
        Validator.notNull( context, "Context" );
        // The view is built on this wrapper. The fragment later rebases it onto the showing
        // activity through setActivityContext, without recreating the view.
        this.contextWrapper = new MutableContextWrapper( context );
        // Default close delay, in the unit setCloseDelay takes. It is read when the request config
        // is built, so later setCloseDelay calls only affect loads that have not reached that
        // point.
        this.closeDelay = 7;
        this.loadOrientation = -1;
        // With the ADS category disabled the object starts consumed, so load and show report
        // errors instead of requesting.
        this.state = LogCategory.ADS.isEnabled() ? STATE_IDLE : STATE_CONSUMED;

        this.adUnitId = adUnitId;
        this.loaderCallback = callback;

        this.screenMeasurer = AdsServices.getScreenMeasurer();
        this.adManager = AdsServices.getAdsCore();

        this.pendingHelper = new AdLoadTracker();
    }

    /**
     * Loads the ad with the saved user profile.
     */
    public void load()
    {
        load( (String) null );
    }

    /**
     * Loads the ad with the given ad unit id and the saved user profile. The callback of this
     * FullscreenAd should be handled in order to properly load the ad
     *
     * @param adUnitId an user specific AdUnit id, or null to keep the default one.
     */
    public void load( String adUnitId )
    {
        final AdRequest request;
        // When the category is disabled the request stays null and loadWithRequest rejects the
        // load.
        if ( LogCategory.ADS.isEnabled()  )
        {
            request = new AdRequest();
            UserProfile profile = UserProfile.getSavedProfile( contextWrapper );
            request.setUserProfile( profile );
            if ( adUnitId != null )
            {
                request.setAdUnitId( adUnitId );
            }
        }
        else
        {
            request = null;
        }

        loadWithRequest( request );
    }

    /**
     * Loads the ad with an AdRequest object. The callback of this FullscreenAd
     * should be handled in order to properly load the ad
     *
     * @param request an AdRequest which can configure different public parameters of the ad request.
     */
    public void loadWithRequest( final AdRequest request )
    {
        // The state checks and transitions below run inside the task, not when load is called.
        TaskBuilder.create()
                   .setExecutor( ThreadPools.background() )
                   .setTask( new BackgroundTask()
                   {
                       @Override
                       public void run()
                       {
                           pendingHelper.onLoadStart();

                           DevLogger.i( "Loading FullscreenAd" + (request != null ? ". " + request : "") );

                           // The SDK version check comes before the state check, so an invalid SDK
                           // version consumes the object even if it was ready.
                           if ( !Validator.isValidSDKVersion() )
                           {
                               DevLogger.w( "FullscreenAd.loadAd() failed. Invalid SDK Version" );
                               state = STATE_CONSUMED;
                               onAdError( AdError.INVALID_SDK_VERSION );
                               return;
                           }

                           if ( state != STATE_LOADING && !LogCategory.ADS.isEnabled() )
                           {
                               DevLogger.w( "FullscreenAd.loadAd() failed. Invalid sdk state" );
                               state = STATE_CONSUMED;
                               onAdError( AdError.INTERNAL_ERROR );
                               return;
                           }

                           if ( state == STATE_IDLE )
                           {
                               state = STATE_LOADING;
                               // Captured at the first real load, so the shown ad can be locked to
                               // the orientation in effect when it was requested.
                               if ( loadOrientation == -1 )
                               {
                                   loadOrientation = screenMeasurer.getOrientation( contextWrapper );
                               }
                               AdRequestConfig requestModel = new AdRequestConfig( adUnitId,
                                                                                                                                      request,
                                                                                                                                      closeDelay );
                               AdLoader adLoader = new AdLoader<T>( contextWrapper,
                                                                                                                               requestModel,
                                                                                                                               loaderCallback )
                               {
                                   @Override
                                   public void onSuccess( T inLocoAdModel )
                                   {
                                       // onAdLoaded fires as soon as the response carries an
                                       // advertisement. READY is only set later, when the view
                                       // reports it has loaded.
                                       adModel = inLocoAdModel.getAdvertisement();
                                       if ( adModel != null )
                                       {
                                           onAdLoaded( inLocoAdModel );
                                           createAdView();
                                       }
                                   }

                                   @Override
                                   public void onFailure( AdError error )
                                   {
                                       pendingHelper.onLoadResult( adModel, false );
                                       onAdError( error );
                                   }
                               };
                               adManager.requestAd( adLoader );
                           }
                           else if ( state == STATE_LOADING )
                           {
                               DevLogger.w( "FullscreenAd load error: The FullscreenAd is already loading" );
                           }
                           else if ( state == STATE_READY )
                           {
                               DevLogger.w( "FullscreenAd load error: The FullscreenAd is loaded. Call the show " + "method if you want to open it" );
                               // A repeated load on a ready ad repeats the onAdReady callback
                               // rather than requesting again.
                               onAdReady();
                           }
                           else if ( state == STATE_CONSUMED )
                           {
                               DevLogger.w( "FullscreenAd load error: The FullscreenAd is finished. Create another Fullscreen" + "Ad object if you wish to show fullscreen ads" );
                               onAdError( AdError.INVALID_REQUEST );
                           }
                       }
                   } )
                   .setErrorCallback( new ErrorCallback()
                   {
                       @Override
                       public void onError( Throwable e )
                       {
                           DevLogger.w( "FullscreenAd show error: " + e.getMessage() );
                           // Any exception thrown by the task ends the object's life.
                           state = STATE_CONSUMED;
                           onAdError( AdError.INTERNAL_ERROR );
                       }
                   } )
                   .execute();
    }

    /**
     * Shows the ad by starting the AdActivity, asynchronously.
     */
    public void show()
    {
        TaskBuilder.create()
                   .setExecutor( ThreadPools.background() )
                   .setTask( new BackgroundTask()
                   {
                       @Override
                       public void run()
                       {
                           if ( state == STATE_READY )
                           {
                               try
                               {
                                   // The state becomes CONSUMED only after the launch returns. An
                                   // ActivityNotFoundException therefore leaves it READY, and show
                                   // can be called again.
                                   AdActivity.startActivity( contextWrapper, FullscreenAdFragment.createIntentProvider( FullscreenAd.this ).createActivityConfig() );
                                   state = STATE_CONSUMED;
                               }
                               catch ( ActivityNotFoundException e )
                               {
                                   DevLogger.e( "FullscreenAd show error: Missing " + AdActivity.class.getName() );
                                   onAdError( AdError.INVALID_REQUEST );
                               }
                           }
                           else if ( state == STATE_CONSUMED )
                           {
                               DevLogger.w( "FullscreenAd show error: The FullscreenAd is finished. Create another Fullscreen" + "Ad object if you wish to show fullscreen ads" );
                               onAdError( AdError.INVALID_REQUEST );
                           }
                           else
                           {
                               DevLogger.w( "FullscreenAd show error: The FullscreenAd needs to be loaded before trying to show it" );
                               onAdError( AdError.INVALID_REQUEST );
                           }
                       }
                   } )
                   .setErrorCallback( new ErrorCallback()
                   {
                       @Override
                       public void onError( Throwable e )
                       {
                           state = STATE_CONSUMED;
                           DevLogger.w( "FullscreenAd show error: " + e.getMessage() );
                           onAdError( AdError.INTERNAL_ERROR );
                       }
                   } )
                   .execute();
    }

    /**
     * Empty hooks for subclasses, called by FullscreenAdFragment. onBackPressed runs on back
     * presses the view does not consume, onAdResumed runs on a click, and onAdClosed on dismissal.
     */
    protected void onBackPressed()
    {

    }

    protected void onAdResumed()
    {

    }

    protected void onAdClosed()
    {

    }

    /**
     * Callback invoked once the FullscreenAdView is loaded and the ad is ready to be shown.
     */
    protected void onAdReady()
    {
    }

    /**
     * Callback invoked once the fullscreen ad was loaded from the ad server.
     *
     * @param inLocoAd the loaded ad response
     */
    protected void onAdLoaded( T inLocoAd )
    {

    }

    /**
     * Callback invoked once the fullscreen ad failed to load or show.
     *
     * @param adError the AdError code which identifies the failure reason.
     */
    protected void onAdError( AdError adError )
    {

    }

    /**
     * Called by the fragment once its view has been created.
     */
    protected void onFragmentViewCreated()
    {

    }

    /**
     * The view was built on contextWrapper, so its context is that wrapper. Swapping the base
     * context makes the existing view use the activity.
     */
    void setActivityContext( Activity activity )
    {
        ( (MutableContextWrapper) getAdView().getContext() ).setBaseContext( activity );
    }

    /**
     * Specify the delay the user has to wait before being able to close the fullscreen ad
     *
     * @param delay the delay. Values below 5 are raised to 5.
     */
    public void setCloseDelay( int delay )
    {
        // Example: 3 becomes 5, while 10 stays 10.
        this.closeDelay = delay < 5 ? 5 : delay;
    }

    /**
     * Holds the orientation captured when loading began, or -1 before that. The fragment reads it
     * when the ad's orientation value is 0.
     */
    public int getLoadOrientation()
    {
        return loadOrientation;
    }

    /**
     * Loads the ad with the given AdRequest, setting its ad unit id when one is given.
     *
     * @param adUnitId the adUnit Id from where the ad should be loaded
     * @param request  the AdRequest used for the load
     */
    public void loadWithAdUnit( String adUnitId, AdRequest request )
    {
        // When adUnitId is non-null, request must be non-null too. With a null adUnitId the
        // request passes through unchanged.
        if ( adUnitId != null )
        {
            request.setAdUnitId( adUnitId );
        }
        loadWithRequest( request );
    }

    public void setLoadOrientation( int orientation )
    {
        this.loadOrientation = orientation;
    }

    private void createAdView()
    {
        adView = new FullscreenAdView( contextWrapper );
        // The listener is attached before load so neither result is missed. READY is set only when
        // the view reports success.
        adView.setAdListener( new FullscreenAdListener()
        {
            @Override
            public void onAdFailed( FullscreenAdView fullscreenAdView, AdError adError )
            {
                pendingHelper.onLoadResult( adModel, false );
                onAdError( adError );
            }

            @Override
            public void onAdLoaded( FullscreenAdView fullscreenAdView )
            {
                state = STATE_READY;
                pendingHelper.onLoadResult( adModel, true );
                onAdReady();
            }
        } );
        adView.load( adModel );
    }

}
