/*
 * Full-size overlay that shows one of several message screens, chosen by InfoType, each mapped to
 * a layout resource. A show method sets currentInfoType, inflateContent swaps that layout into
 * contentContainer, buttons or retry handling are wired, and updateVisibility makes the view
 * visible. Retry comes from a tap on rootLayout for API and server errors, or from
 * ConnectionMonitor reporting that internet is back, which fires the stored RetryListener once.
 * Detaching unregisters from ConnectionMonitor and drops the retry listener and root click
 * handler.
 */
package com.fennenex.ouvirmusica.CustomViews;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.core.app.ActivityCompat;

import com.fennenex.ouvirmusica.BroadcastReceivers.ConnectionMonitor;
import com.fennenex.ouvirmusica.R;

import unnamed.PermissionRequester;

public class InfoView extends FrameLayout {
	
	/**
	 * Each constant carries the layout that inflateContent inflates while it is the current type.
	 */
	public static enum InfoType {

		NO_LIB_PERMISSION(R.layout.info_view_no_lib_permission),
		NO_INTERNET(R.layout.info_view_no_internet),
		NO_INTERNET_LYRICS_SEARCH(R.layout.info_view_no_internet_lyrics_search),
		GENERIC_API_ERROR(R.layout.info_view_generic_api_error),
		SERVER_ERROR(R.layout.info_view_server_error),
		NO_MUSIC_OR_INTERNET(R.layout.info_view_no_music_or_internet),
		EMPTY_LIBRARY(R.layout.info_view_empty_library),
		ARTIST_WITHOUT_LYRICS(R.layout.info_view_artist_no_lyrics),
		ALBUM_WITHOUT_LYRICS(R.layout.info_view_album_no_lyrics);

        @LayoutRes
		public final int layout;

		InfoType(@LayoutRes int layout) {
			this.layout = layout;
		}
	}
	
	public interface ButtonClickListener {
		void onClick();
	}

	public interface RetryListener {
		void onRetry();
	}

	public ViewGroup rootLayout; // layout principal
	public ViewGroup contentContainer; // container para o conteúdo da tela
	/**
	 * Stays null until a show method runs; inflateContent reads its layout, so it must be set
	 * before that call.
	 */
	public InfoType currentInfoType = null; // tipo das info atual
	/**
	 * Two paths use it: retryClickListener calls it on every tap and keeps it, while
	 * connectionListener calls it once and then clears it.
	 */
	public RetryListener retryListener; // "notificador" para tentar novamente conectar

	public InfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	// ************************* Métodos públicos *************************************************

	public void hide() {
		setVisibility(View.GONE);
	}

	public InfoType getCurrentInfoType() {
		return currentInfoType;
	}

	public void showAlbumWithoutLyrics(final ButtonClickListener listener) {
		// The type must be set before inflateContent, which inflates currentInfoType.layout.
		currentInfoType = InfoType.ALBUM_WITHOUT_LYRICS;
		View content = inflateContent();
		// The listener must not be null, since a click calls it unconditionally; the button id
		// differs from the artist screen's send_lyrics_button.
		View suggestButton = content.findViewById(R.id.button);
		suggestButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick();
			}
		});

		updateVisibility();
	}

	public void showArtistWithoutLyrics(final ButtonClickListener listener) {
		currentInfoType = InfoType.ARTIST_WITHOUT_LYRICS;
		View content = inflateContent();
		View suggestButton = content.findViewById(R.id.send_lyrics_button);
		suggestButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick();
			}
		});

		updateVisibility();
	}
	
	public void showGenericApiError(final RetryListener listener) {
		currentInfoType = InfoType.GENERIC_API_ERROR;
		retryListener = listener;
		// Makes the whole root area a retry target; no show method removes this handler, only
		// onDetachedFromWindow does.
		rootLayout.setOnClickListener(retryClickListener);
		inflateContent();

		updateVisibility();
	}
	
	public void showNoLibPermission(final Activity activity, final PermissionRequester permissionCallback) {
		currentInfoType = InfoType.NO_LIB_PERMISSION;
		View content = inflateContent();
		View imageView = content.findViewById(R.id.image);
		View allowButton = content.findViewById(R.id.button_allow);

		OnClickListener clickListener = new OnClickListener() {
			@TargetApi(23)
			@Override
			public void onClick(View v) {
				// Returns true only after the user has denied once without asking not to be asked
				// again; then the permission is requested in-app if a callback exists. On the
				// first request, or after a permanent denial, the app's settings screen opens
				// instead.
				if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					String[] permissions = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};
					if (permissionCallback != null) {
						permissionCallback.requestPermissionsWithCallback(permissions);
					} else {
						startAppSettings(activity);
					}
				} else {
					startAppSettings(activity);
				}
			}
		};
		imageView.setOnClickListener(clickListener);
		allowButton.setOnClickListener(clickListener);

		updateVisibility();
	}

	public void showNoInternet(final RetryListener listener) {
		// No root click handler is set here; retry comes from connectionListener when the
		// connection returns.
		currentInfoType = InfoType.NO_INTERNET;
		retryListener = listener;
		inflateContent();

		updateVisibility();
	}

	public void showServerError(final RetryListener listener) {
		currentInfoType = InfoType.SERVER_ERROR;
		retryListener = listener;
		rootLayout.setOnClickListener(retryClickListener);
		inflateContent();
		
		updateVisibility();
	}

	@CallSuper
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registering only while attached keeps the static listener list from holding this view
		// after it leaves the window.
		ConnectionMonitor.addListener(connectionListener);
	}

	@Override
	public void onDetachedFromWindow() {
		ConnectionMonitor.removeListener(connectionListener);
		// Clearing these drops references to the caller's listeners and to the retry tap handler.
		retryListener = null;
		rootLayout.setOnClickListener(null);
		super.onDetachedFromWindow();
	}

	// ************************* Métodos auxiliares *************************************************

	/**
	 * Desenha o conteúdo escolhido. Sempre retorna a view com o conteúdo depois de tê-lo inflado.
	 */
	public final View inflateContent() {
		contentContainer.removeAllViews();
		// Inflating with a parent attaches the layout and returns that parent, contentContainer,
		// so findViewById on the result searches the new content.
		return FrameLayout.inflate(getContext(), currentInfoType.layout, contentContainer);
	}

	/**
	 * Cria e configura todas as views necessárias para a correta execução do InfoView
	 */
	public final void initViews(Context context) {

		// Recupera configurações e valores dos recursos para utilização posterior
		Resources res = getResources();
		int footerHeight = res.getDimensionPixelSize(R.dimen.default_footer_height);
		int margin = res.getDimensionPixelSize(R.dimen.default_margin);

		rootLayout = new FrameLayout(context);
		contentContainer = new FrameLayout(context);
		
		// Cria o layout final e adiciona as sub views
		addView(rootLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		// Configura o footer
		LayoutParams footerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		footerParams.gravity = Gravity.BOTTOM;
		footerParams.setMargins(0, 0, 0, 0);
		rootLayout.addView(new DefaultFooterView(context), footerParams);
		
		// Configura o container do conteúdo
		contentContainer.setId(R.id.info_view_content_view);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The bottom margin adds the footer height so content ends above the footer anchored at
		// the bottom; for example, a 16px margin and a 48px footer give a 64px bottom inset.
		layoutParams.setMargins(0, margin, 0, margin + footerHeight);
        rootLayout.addView(contentContainer, layoutParams);

		if (isInEditMode()) {
		}
	}

	public final void updateVisibility() {
		// Nothing is shown until a type is chosen.
		if (currentInfoType == null) {
			return;
		}
		setVisibility(View.VISIBLE);
	}



	public final ConnectionMonitor.ConnectionListener connectionListener = new ConnectionMonitor.ConnectionListener() {
		@Override
		public void onInternetChanged(boolean internetAvailable) {

			Context ctx = getContext();
			if (ctx == null) return;

			// Locks on the listener object, so checking and clearing retryListener happen together
			// for calls into this listener.
			synchronized (this) {

				// Only a change to available triggers retry; losing the connection leaves the
				// listener stored for later.
				if (retryListener != null && internetAvailable) {
					retryListener.onRetry();
					retryListener = null;
				}
				
			}
		}
		
	};

	public final void startAppSettings(Activity callerActivity) {
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" URI points the settings screen at the calling app's own details page.
        i.setData(Uri.fromParts("package", callerActivity.getPackageName(), null));
        callerActivity.startActivity(i);
    }
	
	public OnClickListener retryClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Unlike the connection path, the listener is not cleared, so each tap retries again.
			if (retryListener != null) {
				retryListener.onRetry();
			}
		}
	};

}
