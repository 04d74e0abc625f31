/*
 * Holds the push notification's collapsed, heads-up and expanded layout ids as constants, each
 * equal to its R.layout value.
 */
package unnamed;

import com.fennenex.ouvirmusica.R;

/** The push notification's layouts. */
public final class LayoutIds {
    public static final int gcm_n_notification_collapsed = R.layout.gcm_n_notification_collapsed;
    public static final int gcm_n_notification_heads_up = R.layout.gcm_n_notification_heads_up;
    public static final int gcm_n_notification_expanded = R.layout.gcm_n_notification_expanded;
}
