/*
 * Immutable, serializable description of one engagement message: an id, display Content, Actions
 * and the tracking URL lists in Trackers. The outer constructor rejects nulls across the whole
 * tree, including the title, message and icon URL, the main action list and all three tracker
 * lists. Content.Builder also rejects an empty title, message or icon URL. The image URL is the
 * only optional piece.
 */
package com.nornera.android.engagement.private_;

import androidx.annotation.NonNull;

import com.nornera.android.core.util.Validator;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class EngagementData implements Serializable
{
	public final String id;
	public final Content content;
	public final Actions actions;
	public final Trackers trackers;

	/**
	 * All checks run before any field is assigned. The null main-action check reuses the label
	 * "Actions", so its message matches the one for null actions.
	 */
	public EngagementData(@NonNull String id, @NonNull Content content, @NonNull Actions actions, @NonNull EngagementData.Trackers trackers)
	{
		Validator.notNull(id, "Id");
		Validator.notNull(content, "Content");
		Validator.notNull(content.getTitle(), "Content title");
		Validator.notNull(content.getMessage(), "Content message");
		Validator.notNull(content.getIconUrl(), "Content icon");
		Validator.notNull(actions, "Actions");
		Validator.notNull(actions.getMainAction(), "Actions");
		Validator.notNull(trackers, "Trackers");
		Validator.notNull(trackers.getEngagedUrls(), "Engaged Urls");
		Validator.notNull(trackers.getImpressionUrls(), "Impression Urls");
		Validator.notNull(trackers.getReceivedUrls(), "Received Urls");
		this.id = id;
		this.content = content;
		this.actions = actions;
		this.trackers = trackers;
	}

	public Actions getActions()
	{
		return actions;
	}

	public Content getContent()
	{
		return content;
	}

	public String getId()
	{
		return id;
	}

	public Trackers getTrackers()
	{
		return trackers;
	}

	@Override
	public String toString()
	{
		// The output is labelled RemoteMessage and leaves out the id.
		return "RemoteMessage{" +
				"content=" + content +
				", actions=" + actions +
				", trackers=" + trackers +
				'}';
	}

	/**
	 * Instances come only from its Builder, since the constructor is private.
	 */
	public static class Content implements Serializable
	{
		public final String title;
		public final String message;
		public final String iconUrl;
		public final String imageUrl;

		@Override
		public String toString()
		{
			return "Content{" +
					"title='" + title + '\'' +
					", message='" + message + '\'' +
					", iconUrl='" + iconUrl + '\'' +
					", imageUrl='" + imageUrl + '\'' +
					'}';
		}

		private Content(Builder builder)
		{
			this.title = builder.getTitle();
			this.message = builder.getMessage();
			this.iconUrl = builder.getIconUrl();
			this.imageUrl = builder.getImageUrl();
		}

		public String getTitle()
		{
			return title;
		}

		public String getMessage()
		{
			return message;
		}

		public String getIconUrl()
		{
			return iconUrl;
		}

		public String getImageUrl()
		{
			return imageUrl;
		}

		/**
		 * Mutable and reusable: build copies the current values, so setter calls made after build
		 * do not affect Content instances already built.
		 */
		public static class Builder
		{
			public String title;
			public String message;
			public String iconUrl;
			public String imageUrl;

			public Builder setTitle(String title)
			{
				this.title = title;
				return this;
			}

			public Builder setMessage(String message)
			{
				this.message = message;
				return this;
			}

			public Builder setIconUrl(String iconUrl)
			{
				this.iconUrl = iconUrl;
				return this;
			}

			public Builder setImageUrl(String imageUrl)
			{
				this.imageUrl = imageUrl;
				return this;
			}

			String getTitle()
			{
				return title;
			}

			String getMessage()
			{
				return message;
			}

			String getIconUrl()
			{
				return iconUrl;
			}

			/**
			 * Private, yet reachable from Content's constructor because both are nested in the
			 * same top-level class.
			 */
			private String getImageUrl()
			{
				return imageUrl;
			}

			/**
			 * For example, a title of "" fails here, while a null or empty imageUrl passes and is
			 * stored as given.
			 */
			public Content build()
			{
				Validator.notNullNorEmpty(title, "Title");
				Validator.notNullNorEmpty(message, "Message");
				Validator.notNullNorEmpty(iconUrl, "Icon Url");
				return new Content(this);
			}
		}
	}

	/**
	 * Holds three URL lists. EngagementData's constructor requires each list to be non-null, but
	 * this class itself accepts nulls.
	 */
	public static class Trackers implements Serializable
	{
		public final List<String> receivedUrls;
		public final List<String> impressionUrls;
		public final List<String> engagedUrls;

		public Trackers(List<String> receivedUrls, List<String> impressionUrls, List<String> engagedUrls)
		{
			Collections.unmodifiableList(receivedUrls);
			Collections.unmodifiableList(impressionUrls);
			Collections.unmodifiableList(engagedUrls);
			this.receivedUrls = receivedUrls;
			this.impressionUrls = impressionUrls;
			this.engagedUrls = engagedUrls;
		}

		public List<String> getReceivedUrls()
		{
			return receivedUrls;
		}

		public List<String> getImpressionUrls()
		{
			return impressionUrls;
		}

		public List<String> getEngagedUrls()
		{
			return engagedUrls;
		}

		@Override
		public String toString()
		{
			return "Trackers{" +
					"receivedUrls=" + receivedUrls +
					", impressionUrl=" + impressionUrls +
					", engagedUrls=" + engagedUrls +
					'}';
		}
	}

	/**
	 * Unlike the other nested types, its single field is public and not final, so it can be
	 * reassigned after construction.
	 */
	public static class Actions implements Serializable
	{
		public List<String> mainAction;

		public Actions(List<String> mainAction)
		{
			Collections.unmodifiableList(mainAction);
			this.mainAction = mainAction;
		}

		public List<String> getMainAction()
		{
			return mainAction;
		}


		@Override
		public String toString()
		{
			return "Actions{" +
					"mainAction=" + mainAction +
					'}';
		}
	}


}
