/*
 * Builds a search field inside a Toolbar in code: an EditText followed by three image buttons in a
 * horizontal LinearLayout, styled from XML attributes when they are given. A text watcher swaps
 * the buttons when the trimmed text goes from empty to filled and back. Focus, text and button
 * events are forwarded to an optional SearchListener. Speech input needs bindActivity first; the
 * host activity then has to pass its result Intent to setOnActivityResultData, which appends the
 * recognized text.
 */
package com.fennenex.utillibrary.CustomViews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import java.util.List;

import com.fennenex.utillibrary.R;

import unnamed.TintableImageView;

public class SearchToolbar extends Toolbar {
    public EditText searchEditText;
    public TintableImageView acrButton;
    public TintableImageView micButton;
    public TintableImageView clearButton;
    /**
     * These two flags decide which buttons the text watcher shows again when the field becomes
     * empty; only bindActivity and hideAcrButton change them.
     */
    public boolean acrEnabled = false;
    public boolean micEnabled = false;
    /**
     * Set only through bindActivity; while null, the mic button does nothing.
     */
    public Activity activity;
    /**
     * May stay null; every callback checks it before use.
     */
    public SearchListener listener;
    public LinearLayout container;

    /**
     * The only constructor, so initViews runs exactly once, from here.
     */
    public SearchToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    public EditText getSearchEditTextView() {
        return searchEditText;
    }

    /** Atalho para: <pre>getSearchEditTextView().getText();</pre> */
    public Editable getText() {
        return searchEditText.getText();
    }

    /** Empties the field, as the clear button does, without asking for the keyboard. */
    public void clear() {
        // Passes through the text watcher, so if the field held text, the buttons swap back and
        // onQueryChanged receives "".
        searchEditText.setText("");
    }

    public void setSearchTextColor(@ColorInt int textColor) {
        searchEditText.setTextColor(textColor);
    }

    public void setSearchHintTextColor(@ColorInt int hintTextColor) {
        searchEditText.setHintTextColor(hintTextColor);
    }

    public void setSearchHintText(String hintText) {
        searchEditText.setHint(hintText);
    }

    public void setSearchHintText(@StringRes int stringResId) {
        // Resolves the resource to a string and reuses the String overload.
        String hintText = getContext().getString(stringResId);
        setSearchHintText(hintText);
    }

    public void setAcrImage(Drawable acrDrawable) {
        acrButton.setImageDrawable(acrDrawable);
    }

    public void setAcrImage(@DrawableRes int acrImageResId) {
        acrButton.setImageResource(acrImageResId);
    }

    public void setAcrTintColor(@ColorInt int acrTintColor) {
        acrButton.setImageTintColor(acrTintColor);
    }

    public void setAcrTintColorRes(@ColorRes int acrTintColorRes) {
        acrButton.setImageTintColorRes(acrTintColorRes);
    }

    public void setMicImage(Drawable micDrawable) {
        micButton.setImageDrawable(micDrawable);
    }

    public void setMicImage(@DrawableRes int micImageResId) {
        micButton.setImageResource(micImageResId);
    }

    public void setMicTintColor(@ColorInt int micTintColor) {
        micButton.setImageTintColor(micTintColor);
    }

    public void setMicTintColorRes(@ColorRes int micTintColorRes) {
        micButton.setImageTintColorRes(micTintColorRes);
    }

    public void setClearImage(@DrawableRes int clearImageResId) {
        clearButton.setImageResource(clearImageResId);
    }

    public void bindActivity(Activity activity) {
        // A null or finishing activity is ignored, which leaves any earlier binding in place.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        this.activity = activity;

        // Disables acr and enables mic for later: when the text is emptied, the watcher restores
        // buttons from these flags.
        acrEnabled = false;
        micEnabled = true;

        acrButton.setVisibility(View.GONE);

        // só colocaremos visibilidade se não tiver texto na caixa de texto/vazio
        if (TextUtils.isEmpty(searchEditText.getText())) {
            micButton.setVisibility(View.VISIBLE);
        }
    }

    public final void initViews(Context context, AttributeSet attrs) {
        // The edit text height uses imageSize, and the container margins use defaultMargin.
        int imageSize = context.getResources().getDimensionPixelSize(R.dimen.utils_menu_item_size);
        int defaultMargin = context.getResources().getDimensionPixelOffset(R.dimen.utils_default_margin);

        // para evitar que seja usado algum label declarado no layout
        setTitle("");

        searchEditText = new EditText(context);
        searchEditText.setMaxLines(1);
        searchEditText.setSingleLine(true);
        searchEditText.setLines(1);
        searchEditText.setPrivateImeOptions("nm");
        searchEditText.setBackgroundResource(android.R.color.transparent);
        searchEditText.setPadding(0, 0, 0, 0);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        // All three buttons start hidden; only bindActivity and the text watcher make any of them
        // visible.
        acrButton = new TintableImageView(context);
        acrButton.setImageResource(R.drawable.icone_id_musica);
        acrButton.setVisibility(View.GONE);

        micButton = new TintableImageView(context);
        micButton.setImageResource(R.drawable.icon_search_audio);
        micButton.setVisibility(View.GONE);

        clearButton = new TintableImageView(context);
        clearButton.setImageResource(R.drawable.icone_limpar_busca);
        clearButton.setClickable(true);
        clearButton.setVisibility(View.GONE);

        // A zero width with weight 1 gives the edit text whatever width the buttons leave free.
        LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(0, imageSize);
        editTextParams.weight = 1f;
        editTextParams.gravity = Gravity.CENTER_VERTICAL;

        Toolbar.LayoutParams containerParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT);
        containerParams.leftMargin = defaultMargin;
        // The right margin is a quarter of the left, e.g. 16 px gives 4 px.
        containerParams.rightMargin = (int) (defaultMargin / 4f);

        container = new LinearLayout(context);
        // The order of the addView calls sets the left-to-right order: field, acr, mic, clear.
        container.addView(searchEditText, editTextParams);
        container.addView(acrButton, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        container.addView(micButton, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        container.addView(clearButton, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

        addView(container, containerParams);

        if (attrs != null) {
            // Read inside try so that recycle in finally runs even if a lookup throws.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SearchToolbar, 0, 0);

            int textColor;
            String hintText;
            int hintTextColor;
            int acrImage;
            int micImage;
            int clearImage;

            try {
                textColor = a.getColor(R.styleable.SearchToolbar_search_text_color, Color.BLACK);
                // A missing hint attribute becomes "", not null.
                hintText = a.hasValue(R.styleable.SearchToolbar_search_hint_text) ? a.getString(R.styleable.SearchToolbar_search_hint_text) : "";
                hintTextColor = a.getColor(R.styleable.SearchToolbar_search_hint_text_color, Color.GRAY);
                // A value of -1 marks an absent image attribute; the matching setter is then
                // skipped, so the default image set above is kept.
                acrImage = a.getResourceId(R.styleable.SearchToolbar_search_acr_image_res, -1);
                micImage = a.getResourceId(R.styleable.SearchToolbar_search_mic_image_res, -1);
                clearImage = a.getResourceId(R.styleable.SearchToolbar_search_clear_image_res, -1);
            } finally {
                a.recycle();
            }

            setSearchTextColor(textColor);
            setSearchHintText(hintText);
            setSearchHintTextColor(hintTextColor);
            if (acrImage != -1) {
                setAcrImage(acrImage);
            }
            if (micImage != -1) {
                setMicImage(micImage);
            }
            if (clearImage != -1) {
                setClearImage(clearImage);
            }

        }

        // Listeners and the initial focus request are left out in this case.
        if (isInEditMode()) {
            // apenas para renderização do preview
            return;
        }

        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (listener != null) {
                    listener.onFocusChanged(hasFocus);
                }
            }
        });

        // previousText starts as "" and stores trimmed text, so visibility only changes when the
        // text crosses between empty and filled. Typing "a" then "ab" changes nothing the second
        // time, and a lone space counts as empty.
        searchEditText.addTextChangedListener(new TextWatcher() {
            private String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String currentText = s.toString().trim();

                if (TextUtils.isEmpty(previousText) && !TextUtils.isEmpty(currentText)) {
                    // previously empty text, now is filled
                    clearButton.setVisibility(View.VISIBLE);
                    acrButton.setVisibility(View.GONE);
                    micButton.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(previousText) && TextUtils.isEmpty(currentText)) {
                    // previously filled text, now is empty
                    clearButton.setVisibility(View.GONE);
                    acrButton.setVisibility(acrEnabled ? View.VISIBLE : View.GONE);
                    micButton.setVisibility(micEnabled ? View.VISIBLE : View.GONE);
                }

                if (listener != null) {
                    // The listener is called on every change, with the trimmed text.
                    listener.onQueryChanged(currentText);
                }

                previousText = currentText;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Turns off text selection. The action mode callback returns false from
        // onCreateActionMode, so the selection menu never opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            searchEditText.setTextIsSelectable(false);
            searchEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });
        }

        acrButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus is cleared before the listener runs, so onFocusChanged(false) can arrive
                // before onAcrClick.
                searchEditText.clearFocus();

                if (listener != null) {
                    listener.onAcrClick();
                }
            }
        });

        acrButton.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The long click counts as handled only when a listener exists and returns true.
                return listener != null && listener.onAcrLongClick(view);
            }
        });

        micButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startSpeechRecognition();
            }
        });

        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field runs the text watcher, which hides this button and restores
                // acr and mic from their flags; the keyboard is then requested again.
                searchEditText.setText("");
                showKeyboard();
            }
        });

        // The toolbar itself can take focus, and the edit text asks for focus as soon as it is
        // built.
        setFocusable(true);
        setFocusableInTouchMode(true);
        searchEditText.requestFocus();
    }

    public void setOnActivityResultData(Intent data) {
        // data must not be null. Only the first entry is used, and it is appended to the current
        // text rather than replacing it, which also runs the text watcher.
        final List<String> foundedStrings = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (foundedStrings != null && foundedStrings.size() > 0) {
            searchEditText.append(foundedStrings.get(0));
        }
    }

    public void hideAcrButton() {
        // Clearing the flag keeps the button hidden when the field later becomes empty.
        acrEnabled = false;
        acrButton.setVisibility(View.GONE);
    }

    public void performAcrClick() {
        // Runs the same click handler as a tap: clear focus, then onAcrClick.
        acrButton.performClick();
    }

    public void requestSearchFocus() {
        searchEditText.requestFocus();
    }

    public final void showKeyboard() {
        final InputMethodManager keyboard = (InputMethodManager)searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null) {
            // SHOW_IMPLICIT asks for the keyboard as a hint; the system may decline it.
            keyboard.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public final void startSpeechRecognition() {
        // Does nothing until bindActivity has stored an activity.
        if (activity == null) {
            return;
        }

        // Free-form speech recognition. The activity's onActivityResult has to check for the same
        // request code and hand the Intent to setOnActivityResultData.
        final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        // request code for the speech recognition result
        activity.startActivityForResult(intent, 14155);
    }

    public interface SearchListener {
        void onAcrClick();
        boolean onAcrLongClick(View view);
        void onFocusChanged(boolean hasFocus);
        void onQueryChanged(String query);
    }

    /**
     * Supplies empty defaults for every callback except onQueryChanged, which subclasses must
     * still implement; long clicks are not consumed.
     */
    public abstract static class DefaultSearchListener implements SearchListener {

        @Override
        public void onAcrClick() {

        }

        @Override
        public boolean onAcrLongClick(View view) {
            return false;
        }

        @Override
        public void onFocusChanged(boolean hasFocus) {

        }
    }
}
