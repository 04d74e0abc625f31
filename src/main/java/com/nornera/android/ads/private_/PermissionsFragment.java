/*
 * Permission fragment for ads. A factory builds it with the given bundle as its arguments. Errors
 * are logged through the ads logger, and results are forwarded to the permissions manager. If the
 * arguments carry a picture URL and the first permission was granted, the picture is saved.
 */
package com.nornera.android.ads.private_;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.nornera.android.core.BaseFragment;
import com.nornera.android.ads.core.LogCategory;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.permissions.BasePermissionsFragment;
import com.nornera.android.core.util.FragmentFactory;

public class PermissionsFragment extends BasePermissionsFragment
{

  public static final String TAG = LogTags.getTag(PermissionsFragment.class);

  public static FragmentFactory createFactory()
  {
    return new FragmentFactory()
    {
      @Override
      public Fragment create(Activity activity, Bundle bundle)
      {
        return newFragment(activity, bundle);
      }

      public BaseFragment newFragment(Activity activity, Bundle bundle)
      {
        PermissionsFragment fragment = new PermissionsFragment();
        fragment.setArguments(bundle);
        return fragment;
      }
    };
  }

  @Override
  public void onError(String message, Throwable throwable)
  {
    AdsServices.getLogger().logError(TAG, throwable, LogCategory.ADS);
  }

  @Override
  public void uncaughtException(Thread thread, Throwable throwable)
  {
    AdsServices.getLogger().logError(TAG, throwable, LogCategory.ADS);
  }

  /**
   * Results always reach the permissions manager first; the picture save only follows.
   */
  @Override
  public void onPermissionsResult(
          @NonNull String[] permissions,
          @NonNull boolean[] states,
          @NonNull boolean[] requestWasShown)
  {
    AdsServices.getPermissionsManager().onPermissionsResult(permissions, states, requestWasShown);
    // Arguments may be absent when the fragment was made without a bundle, which is treated as no
    // picture.
    String pictureUrl = getArguments() == null ? null : getArguments().getString(PictureStoreActionFactory.ARG_PICTURE_URL);
    // Only the first permission's state decides the save, and an empty result array skips it.
    if (pictureUrl != null && states.length > 0 && states[0])
    {
      // The application context is passed so the save does not hold on to the activity.
      PictureSaver.saveImageFromUrl(getActivity().getApplicationContext(), pictureUrl, null);
    }
  }

}
