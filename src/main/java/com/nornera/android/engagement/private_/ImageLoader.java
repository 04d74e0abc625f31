/*
 * Downloads the notification icon, and the large image when the content has one, through the
 * EngagementService, then hands the resulting NotificationIcons to a callback. A CountdownTask
 * whose count equals the number of fetches started gathers the successes and records the elapsed
 * time on the EngagementApi target. The first error cancels the registered fetches and is the only
 * error reported.
 */
package com.nornera.android.engagement.private_;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.Cancellable;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.util.CountdownTask;
import com.nornera.android.core.util.Validator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ImageLoader
{


	public static final String TAG = LogTags.getTag(ImageLoader.class);

	public interface Callback
	{
		void onSuccess(NotificationIcons notificationIcons);

		void onError(SdkException error);
	}

	public EngagementService imageLoader;
	public EngagementApi target;

	public ImageLoader(EngagementService imageLoader, EngagementApi target)
	{
		this.imageLoader = imageLoader;
		this.target = target;
	}

	public void load(final EngagementData.Content content, final Callback callback)
	{
		// elapsedRealtime is monotonic, so wall-clock changes do not disturb the measured delay.
		final long startTime = SystemClock.elapsedRealtime();
		// Shared by both fetch listeners so that only the first failure is acted on.
		final AtomicBoolean complete = new AtomicBoolean(false);
		final NotificationIcons.Builder notificationIconsBuilder = new NotificationIcons.Builder();
		final CountdownTask timer = new CountdownTask()
		{
			@Override
			public void onComplete()
			{
				final long totalDelay = SystemClock.elapsedRealtime() - startTime;
				target.setDelay(totalDelay);

				if (callback != null)
				{
					callback.onSuccess(notificationIconsBuilder.build());
				}
			}
		};
		final List<Cancellable> loaders = new ArrayList<>();

		boolean isImageTask = !Validator.isNullOrEmpty(content.getImageUrl());
		// For example, an empty imageUrl gives a count of one, and only the icon is fetched. A
		// non-empty imageUrl gives two.
		final int tasks = isImageTask ? 2 : 1;
		timer.setCount(tasks);

		final com.nornera.android.core.private_.Callback<Bitmap> iconFetchListener = new com.nornera.android.core.private_.Callback<Bitmap>()
		{
			@Override
			public void onSuccess(Bitmap result)
			{
				notificationIconsBuilder.setIcon(result);
				timer.countDown();
			}

			@Override
			public void onError(SdkException error)
			{
				finish(callback, error, complete, loaders);
			}
		};

		// Each Cancellable is added as its fetch starts, so completeOnce can cancel the fetches
		// already started when one of them fails.
		loaders.add(imageLoader.fetchImage(content.getIconUrl(), iconFetchListener));

		if (isImageTask)
		{
			final com.nornera.android.core.private_.Callback<Bitmap> imageFetchListener = new com.nornera.android.core.private_.Callback<Bitmap>()
			{
				@Override
				public void onSuccess(Bitmap result)
				{
					notificationIconsBuilder.setImage(result);
					timer.countDown();
				}

				@Override
				public void onError(SdkException error)
				{
					finish(callback, error, complete, loaders);
				}
			};

			loaders.add(imageLoader.fetchImage(content.getImageUrl(), imageFetchListener));
		}

	}

	private void finish(Callback callback, SdkException error, AtomicBoolean complete, List<Cancellable> loaders)
	{
		completeOnce(callback, error, complete, loaders);
	}

	private void completeOnce(Callback callback, SdkException error, AtomicBoolean complete, List<Cancellable> loaders)
	{
		// compareAndSet lets exactly one caller through. A second failure finds the flag already
		// true and is dropped.
		if (complete.compareAndSet(false, true))
		{
			for (Cancellable loader : loaders)
			{
				// fetchImage results are added to the list without a check, so a null entry is
				// skipped here.
				if (loader != null)
				{
					loader.cancel();
				}
			}
			if (callback != null)
			{
				callback.onError(error);
			}
		}
	}

}
