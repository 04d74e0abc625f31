/*
 * Wraps a picture url in a PictureStoreAction. Its canStart checks that storage is available, and
 * its config opens AdActivity with PermissionsFragment, passing the storage permission and the url
 * in the options bundle.
 */
package com.nornera.android.ads.private_;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;

import com.nornera.android.ads.AdActivity;
import com.nornera.android.ads.R;
import com.nornera.android.core.permissions.BasePermissionsFragment;

/**
 * An ad's storePicture command: AdActivity asks for the storage permission in a PermissionsFragment,
 * which saves the picture once it is granted.
 */
public final class PictureStoreActionFactory
{
    public static final String ARG_PICTURE_URL = "picture_url";

    private PictureStoreActionFactory()
    {
    }

    public static PictureStoreAction create(final String pictureUrl)
    {
        return new PictureStoreAction()
        {
            @Override
            public boolean canStart(Context context)
            {
                // The action may start only while storage is available.
                return PictureSaver.isStorageAvailable(context);
            }

            @Override
            public AdActivityConfig createActivityConfig()
            {
                Bundle options = new Bundle();
                options.putStringArray(BasePermissionsFragment.ARG_PERMISSIONS, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                // The url travels in the same bundle as the permission list, under
                // ARG_PICTURE_URL.
                options.putString(ARG_PICTURE_URL, pictureUrl);
                return new AdActivityConfig(PermissionsFragment.createFactory(), R.style.Theme_NorneRa_NoActionBar_Fullscreen, options, AdActivity.class);
            }
        };
    }
}
