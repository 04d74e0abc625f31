/*
 * Backs a bottom action sheet whose rows are built-in overflow actions, icon-and-text custom
 * actions, or subclass-defined rows. setData replaces the whole list; getItemViewType maps each
 * row's class to a view type, and onCreateViewHolder and onBindViewHolder dispatch on that type,
 * sending any other type to the subclass hooks. The two built-in kinds share one row layout and
 * report clicks to the listener.
 */
package unnamed

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.RequestManager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.R

/**
 * Rows are DefaultOverflowAction, CustomDefaultActionData or CustomActionData; any other type throws
 * in getItemViewType. Subclasses that add CustomActionData rows must override both custom hooks.
 */
open class BottomActionSheetAdapter(context: Context, private val glide: RequestManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ActionSheetListener {
        fun onDefaultActionClick(action: DefaultAction)
        fun onCustomActionClick(actionData: CustomDefaultActionData<*>)
    }

    private val items = ArrayList<IdentifiedItem>()
    private val roundedCornersTransform = CenterCrop()
    /**
     * Applied after the center crop for ROUNDED_CORNERS icons; the radius is read from resources.
     */
    private val cornerRadiusTransform = CornerRadiusTransformation(context, context.resources.getDimensionPixelSize(R.dimen.bottom_action_sheet_image_corner_radius), 0)
    private val circleTransform = CircleCrop()

    private var listener: ActionSheetListener? = null

    /**
     * Open so subclasses can change how the listener is exposed; bindActionRow and
     * bindDefaultAction read the private field directly, not this getter.
     */
    open fun getListener(): ActionSheetListener? = listener

    open fun setListener(listener: ActionSheetListener?) {
        this.listener = listener
    }

    open fun setData(data: List<IdentifiedItem>) {
        // Locks on the incoming list, not the adapter's own, so the copy only excludes other code
        // that also synchronizes on that same list.
        synchronized(data) {
            items.clear()
            items.addAll(data)
        }

        // Every row is redrawn because old and new lists are not diffed.
        notifyDataSetChanged()
    }

    /**
     * Called for any row whose view type is neither of the two built-in negative values.
     */
    open fun bindCustomViewHolder(holder: RecyclerView.ViewHolder, position: Int, actionData: CustomActionData<*>, viewType: Int){
        throw RuntimeException("bindCustomViewHolder must be implemented if requested")
    }

    open fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        throw RuntimeException("createCustomViewHolder must be implemented if requested")
    }

    // Position of the first item matching the comparison, or -1 when none does
    fun findPosition(comparison: (IdentifiedItem) -> Boolean): Int {
        var index = 0
        for (item in items) {
            if (comparison(item)) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * Built-in types use -2 and -1, so a CustomActionData whose viewType equals either is routed
     * to the built-in row and its cast fails.
     */
    final override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]){
            is DefaultOverflowAction -> DEFAULT_ACTION_VIEW_TYPE
            is CustomDefaultActionData<*> -> CUSTOM_ACTION_VIEW_TYPE
            is CustomActionData<*> -> item.viewType
            else -> throw RuntimeException("Unknown class type: ${item.javaClass}")
        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        val item = items[position]

        when(viewType){
            DEFAULT_ACTION_VIEW_TYPE -> bindActionRow(holder as ActionViewHolder, item as DefaultOverflowAction)

            CUSTOM_ACTION_VIEW_TYPE -> bindDefaultAction(holder as ActionViewHolder, item as CustomDefaultActionData<*>)

            else -> bindCustomViewHolder(holder, position, item as CustomActionData<*>, viewType)
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            CUSTOM_ACTION_VIEW_TYPE, DEFAULT_ACTION_VIEW_TYPE -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.bottom_action_sheet_row, parent, false)
                ActionViewHolder(itemView)
            }

            else -> createCustomViewHolder(parent,viewType)
        }
    }

    final override fun getItemCount(): Int {
        return items.size
    }

    private fun bindActionRow(holder: ActionViewHolder, actionData : DefaultOverflowAction) {
        val context = holder.itemView.context

        holder.icon.setImageResource(actionData.drawableRes)
        holder.text.text = context.getString(actionData.titleRes)

        holder.itemView.setOnClickListener {
            // Maps the row's data back to its DefaultAction enum value before notifying.
            listener?.onDefaultActionClick(findDefaultAction(actionData))
        }
    }

    private fun bindDefaultAction(holder: ActionViewHolder, customActionData : CustomDefaultActionData<*>) {
        // The icon model goes straight to Glide, with the disk cache strategy taken from the
        // action data.
        val request = glide.load(customActionData.icon)
        request.diskCacheStrategy(customActionData.cacheStrategy)

        // Any other shape loads the icon without a transform.
        when(customActionData.shape){
            CustomDefaultActionData.Shape.ROUNDED_CORNERS -> request.transform(roundedCornersTransform, cornerRadiusTransform)
            CustomDefaultActionData.Shape.CIRCULAR -> request.transform(circleTransform)
            else -> {}
        }

        request.into(holder.icon)

        holder.text.text = customActionData.text
        holder.itemView.setOnClickListener {
            listener?.onCustomActionClick(customActionData)
        }
    }

    private fun findDefaultAction(actionData: DefaultOverflowAction): DefaultAction {
        // Matches by identity, not equality; throws NoSuchElementException if no DefaultAction
        // holds this exact data object.
        return DefaultAction.values().first { it.data === actionData }
    }

    class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon_view)
        val text: TextView = view.findViewById(R.id.text_view)
    }

    companion object{
        private val DEFAULT_ACTION_VIEW_TYPE = -2
        private val CUSTOM_ACTION_VIEW_TYPE = -1
    }
}
