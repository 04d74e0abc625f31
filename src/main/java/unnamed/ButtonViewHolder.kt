/*
 * Wraps a RecyclerView row whose root view must itself be a LetrasButton; any other view makes
 * construction throw.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.fennenex.ouvirmusica.CustomViews.LetrasButton

class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val button: LetrasButton = itemView as LetrasButton
}
