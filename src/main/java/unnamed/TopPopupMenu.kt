/*
 * Builds and shows a PopupWindow menu of DefaultAction rows. Builder gathers the actions with
 * their enabled flags and a listener, then build inflates one row per action. A row click calls
 * onItemClick and then dismisses the popup, and dismissal reports onDismiss. showBelow measures
 * the content and places it over the anchor's corner.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat

import com.fennenex.ouvirmusica.R

class TopPopupMenu(internal val popupWindow: PopupWindow) {


	interface Listener {
		fun onItemClick(item: DefaultAction)
		fun onDismiss()
	}


	class Builder {

		private var listener: Listener? = null
		private val items = arrayListOf<Pair<DefaultAction, Boolean>>()

		fun addItem(item: DefaultAction, actionEnabled: Boolean = true) = apply {
			items.add(item to actionEnabled)
		}

		fun addDefaultItem(item: DefaultAction) = addItem(item)

		fun setListener(listener: Listener) = apply {
			this.listener = listener
		}

		fun build(context: Context): TopPopupMenu {

			val popupWindow = PopupWindow(context)
			val layoutInflater = LayoutInflater.from(context)
			val view = LayoutInflater.from(context).inflate(R.layout.top_pop_up_menu_window_view, null)
			val listView = view.findViewById<ViewGroup>(R.id.list_view)

			items.forEach { (item, actionEnabled) ->

				val itemView = layoutInflater.inflate(R.layout.top_menu_pop_up_window_item_view, listView, false).also {
					// The row id is what later lets setItemEnabled find this row.
					it.id = item.data.menuId
					it.isEnabled = actionEnabled
					(it.findViewById(R.id.icon_view) as ImageView).setImageResource(item.data.drawableRes)
					(it.findViewById(R.id.text_view) as TextView).setText(item.data.titleRes)
					it.setOnClickListener(object : View.OnClickListener {
						override fun onClick(view: View) {
							// The listener runs before the popup closes, so onItemClick comes
							// before onDismiss.
							listener?.onItemClick(item)
							popupWindow.dismiss()
						}
					})
				}

				listView.addView(itemView)
			}

			popupWindow.run {
				contentView = view
				width = ViewGroup.LayoutParams.WRAP_CONTENT
				height = ViewGroup.LayoutParams.WRAP_CONTENT
				// Focusable and outside-touchable let a tap outside or the back key close the
				// popup, which runs the dismiss listener.
				isFocusable = true
				isOutsideTouchable = true
				animationStyle = R.style.TopMenuPopUpWindowViewAnimation
				setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.top_pop_up_menu_window_view_background))

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					elevation = context.resources.getDimension(R.dimen.default_elevation)
				}

				setOnDismissListener(object : PopupWindow.OnDismissListener {
					override fun onDismiss() {
						listener?.onDismiss()
						// This clears the Builder's shared field, so onItemClick is no longer
						// reported either if the same popup is shown again.
						listener = null
					}
				})
			}

			return TopPopupMenu(popupWindow)
		}
	}


	fun dismiss() = popupWindow.dismiss()

	fun setItemEnabled(item: DefaultAction, enabled: Boolean) {
		popupWindow.contentView?.findViewById<View?>(item.data.menuId)?.isEnabled = enabled
	}


	fun showBelow(anchorView: View) {

		val marginDefault = anchorView.resources.getDimensionPixelSize(R.dimen.default_margin)
		// The wrap-content content has not been laid out yet, so it is measured unbounded to get a
		// usable measuredWidth.
		popupWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

		// x aligns the popup's right edge marginDefault inside the anchor's right edge, and y
		// lifts it to marginDefault below the anchor's top; content 200, anchor 48 by 48 and
		// margin 16 give x = -168 and y = -32.
		PopupWindowCompat.showAsDropDown(popupWindow, anchorView, -(popupWindow.contentView.measuredWidth - anchorView.width + marginDefault), -anchorView.height + marginDefault,
				Gravity.BOTTOM)
	}
}
