package com.nornera.android.ads.fullscreen;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.R;
import com.nornera.android.ads.VideoAdActivity;
import com.nornera.android.ads.core.LogCategory;
import com.nornera.android.ads.models.Advertisement;
import com.nornera.android.ads.private_.AdActivityConfig;
import com.nornera.android.ads.private_.PictureStoreAction;
import com.nornera.android.ads.private_.AdFragment;
import com.nornera.android.ads.private_.AdsServices;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.util.FragmentFactory;

/**
 * Hosts a loaded FullscreenAd's view inside the ad activity. The ad is handed over through
 * AdsCore: it is set before the activity starts, read in onAttach and cleared in onDestroy.
 */
public class FullscreenAdFragment
        extends AdFragment
{
    private static final String LOG_TAG = LogTags.getTag( FullscreenAdFragment.class );

    private FullscreenAdView adView;
    private FullscreenAd ad;

    public static FragmentFactory getFragmentFactory()
    {
        return createFragmentFactory();
    }

    public static PictureStoreAction createIntentProvider( FullscreenAd ad )
    {
        return new FullscreenIntentProvider( ad );
    }

    private static FragmentFactory createFragmentFactory()
    {
        return new FragmentFactory()
            {
                @Override
                public Fragment create( Activity activity, Bundle options )
                {
                    return newFragment( activity, options );
                }

                public AdFragment newFragment( Activity activity, Bundle options )
                {
                    FullscreenAdFragment fragment = new FullscreenAdFragment();
                    fragment.setArguments( options );
                    return fragment;
                }
            };
    }

    /**
     * True only when the ad and its view exist and the view has no parent. An Android view can
     * have only one parent, so a view already placed in a layout is not reused.
     */
    private boolean isViewDetached()
    {
        return ad != null && ad.getAdView() != null && ad.getAdView().getParent() == null;
    }

    @Override
    public void onAttach( Activity activity )
    {
        super.onAttach( activity );

        try
        {
            LogCategory.ADS.initialize( activity.getApplicationContext() );
            this.ad = AdsServices.getAdsCore().getFullscreenAd();
            // Orientation and context are set here, before onCreateView returns the view. The view
            // is then laid out in the target orientation and bound to this activity.
            if (isViewDetached())
            {
                applyOrientation( activity );
                ad.setActivityContext( activity );
            }
        }
        catch ( Throwable e )
        {
            handleError( LOG_TAG, e );
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        try
        {
            // Without a detached view there is nothing to display, so the screen closes instead of
            // staying empty.
            if ( !isViewDetached() )
            {
                finish();
            }
        }
        catch ( Throwable e )
        {
            handleError( LOG_TAG, e );
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        try
        {
            if ( isViewDetached() )
            {
                // The view built during load becomes this fragment's content; nothing is inflated
                // from a layout.
                adView = ad.getAdView();
                adView.setActivity( getActivity() );
                adView.setAdListener( new FullscreenAdListener()
                {
                    @Override
                    public void onAdOpened( FullscreenAdView ad )
                    {
                    }

                    @Override
                    public void onAdClicked( FullscreenAdView ad )
                    {
                        FullscreenAdFragment.this.ad.onAdResumed();
                    }

                    @Override
                    public void onAdDismissed()
                    {
                        FullscreenAdFragment.this.ad.onAdClosed();
                    }

                    @Override
                    public void onAdFailed( FullscreenAdView ad, AdError error )
                    {
                        FullscreenAdFragment.this.ad.onAdError( error );
                        finish();
                    }
                } );
                return adView;
            }
        }
        catch ( Throwable e )
        {
            handleError( LOG_TAG, e );
        }
        // Null when there is no detached view or setup threw.
        return null;
    }

    @Override
    public void onDestroy()
    {
        // Clears the ad held in AdsCore so it is not kept after this screen closes.
        AdsServices.getAdsCore().setFullscreenAd( null );
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        try
        {
            if ( adView != null )
            {
                adView.destroy();
            }
            adView = null;
            ad = null;
        }
        catch ( Throwable e )
        {
            handleError( LOG_TAG, e );
        }
        finally
        {
            // super runs in finally so the fragment lifecycle completes even when destroying the
            // view throws.
            super.onDestroyView();
        }
    }

    @Override
    public void onPause()
    {
        try
        {
            if ( adView != null )
            {
                // Passes whether the activity is finishing, so a final pause can be told apart
                // from a temporary one.
                adView.pause( isFinishing() );
            }
        }
        catch ( Throwable e )
        {
            handleError( LOG_TAG, e );
        }
        finally
        {
            super.onPause();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        try
        {
            if ( adView != null )
            {
                adView.resume();
            }
        }
        catch ( Throwable e )
        {
            handleError( LOG_TAG, e );
        }
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );
        if ( ad != null )
        {
            ad.onFragmentViewCreated();
        }
    }

    @Override
    public boolean onBackPressed()
    {
        // The view gets the first chance to consume back. Only if it declines is the ad notified
        // and the default handling run.
        if (adView != null && adView.onBackPressed())
        {
            return true;
        }
        else if (ad != null)
        {
            ad.onBackPressed();
        }
        return super.onBackPressed();
    }

    /**
     * Forces the activity to the ad's orientation, unless the ad is responsive
     *
     * @param activity the activity whose requested orientation is set
     */
    private void applyOrientation( Activity activity )
    {
        Advertisement adModel = ad.getAdModel();
        if (adModel.isResponsive())
        {
            return;
        }

        // 1 forces sensor portrait, 2 sensor landscape, and 0 follows the orientation recorded
        // when loading began. Other values leave the activity's orientation unchanged.
        switch ( adModel.getScreenOrientation() )
        {
            case 1:
                activity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT );
                break;
            case 2:
                activity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE );
                break;
            case 0:
                // loadOrientation holds a Configuration orientation value, or -1 if none was captured.
                // Anything other than landscape, including -1, falls back to portrait.
                if (ad.getLoadOrientation() == Configuration.ORIENTATION_LANDSCAPE)
                {
                    activity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE );
                }
                else
                {
                    activity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT );
                }
                break;
        }
    }

    private static class FullscreenIntentProvider
            extends PictureStoreAction
    {
        private FullscreenAd ad;

        public FullscreenIntentProvider( FullscreenAd ad )
        {
            this.ad = ad;
        }

        @Override
        public boolean canStart( Context context )
        {
            return ad != null && ad.isReady();
        }

        @Override
        public AdActivityConfig createActivityConfig()
        {
            // Must come before the activity launch, because the new fragment finds the ad through
            // AdsCore in onAttach.
            AdsServices.getAdsCore().setFullscreenAd( ad );
            AdActivityConfig action = null;
            // Content types other than "video" and "display" yield a null config.
            switch ( ad.getAdModel().getAdContentType() )
            {
                case "video":
                    action = new AdActivityConfig( getFragmentFactory(),
                                                        R.style.Theme_NorneRa_Video_Fullscreen,
                                                        null,
                                                        VideoAdActivity.class );
                    break;
                case "display":
                    action = new AdActivityConfig( getFragmentFactory(),R.style.Theme_NorneRa_NoActionBar_Fullscreen );
                        break;
            }
            return action;
        }
    }
}
