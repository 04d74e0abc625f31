/*
 * Copies the app's view ids for the push notification's layouts into constants of one class, so
 * callers use these names rather than R. Each field holds the id of the same name. A renamed or
 * removed id in the layouts stops this class from compiling.
 */
package unnamed;

import com.fennenex.ouvirmusica.R;

/** The views that NotificationViewFactory binds in the push notification's layouts. */
public final class ViewIds {
    public static final int time = R.id.time;
    public static final int time_divider = R.id.time_divider;
    public static final int title = R.id.title;
    public static final int line1 = R.id.line1;
    public static final int header_text = R.id.header_text;
    public static final int header_text_divider = R.id.header_text_divider;
    public static final int app_name_text = R.id.app_name_text;
    public static final int icon = R.id.icon;
    public static final int expand_button = R.id.expand_button;
    public static final int text = R.id.text;
    public static final int image = R.id.image;
    public static final int image_container = R.id.image_container;
    public static final int text_bottom_padding_placeholder = R.id.text_bottom_padding_placeholder;
    public static final int actions = R.id.actions;
    public static final int action1 = R.id.action1;
    public static final int action2 = R.id.action2;
    public static final int action3 = R.id.action3;
    public static final int play_button = R.id.play_button;
}
