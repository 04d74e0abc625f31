/*
 * Shows at most one row in a RecyclerView, describing the current search error state. The caller
 * sets errorCode and viewType. getItemCount gives 0 or 1 from errorCode, getItemViewType turns
 * viewType into 0 or 1, and onCreateViewHolder inflates the info or item layout for that number.
 * onBindViewHolder picks a binder first by holder class, then by errorCode. Each binder resets
 * every view it touches, so a recycled holder keeps nothing from an earlier state. These fields
 * are plain vars, so changing them triggers no adapter notification.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.R

class SearchErrorAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called only from the click listeners set by the two no-permission binders; while null, those
     * clicks do nothing.
     */
    interface RetryListener {
        fun onRetry()
    }

    enum class ViewType {
        INFO_VIEW,
        ITEM_LIST
    }

    /**
     * NO_ERROR hides the row; WAIT has no case of its own and falls to the empty binders.
     */
    enum class ErrorCode {
        NO_ERROR,
        DATA_EMPTY,
        NO_PERMISSION,
        NO_INTERNET,
        GENERAL_ERROR,
        WAIT
    }

    var retryListener: RetryListener? = null
    var errorCode: ErrorCode = ErrorCode.NO_ERROR
    /**
     * Read on every getItemViewType call, so changing it between binds switches the layout of the
     * single row.
     */
    var viewType: ViewType = ViewType.INFO_VIEW

    /**
     * Ignores position because there is at most one row; for example, ITEM_LIST gives 1, which
     * onCreateViewHolder inflates as search_error_item_view.
     */
    override fun getItemViewType(position: Int) : Int {
        return when (viewType) {
            SearchErrorAdapter.ViewType.INFO_VIEW -> 0
            SearchErrorAdapter.ViewType.ITEM_LIST -> 1
        }
    }

    /**
     * A null resource hides the icon and clears its drawable, so a reused view cannot keep showing
     * an earlier image.
     */
    fun bindIcon(view: ImageView, @DrawableRes iconRes: Int?) {
        if (iconRes != null) {
            view.visibility = View.VISIBLE
            view.setImageResource(iconRes)
        } else {
            view.visibility = View.GONE
            view.setImageDrawable(null)
        }
    }

    /**
     * The only info binder that leaves the message clickable and wires it to retry; it shows no
     * icon.
     */
    fun bindInfoNoPermission(holder: InfoErrorViewHolder) {
        val itemView = holder.itemView
        val context = itemView.context

        bindIcon(holder.icon, null)
        holder.message.text = context.getString(R.string.iv_no_lib_permission_subtitle)
        holder.message.setOnClickListener { retryListener?.onRetry() }
        holder.message.isClickable = true
    }

    fun bindInfoNoResults(holder: InfoErrorViewHolder) {
        val itemView = holder.itemView
        val context = itemView.context

        bindIcon(holder.icon, R.drawable.ilustracao_busca_nao_tem_resultados)
        holder.message.text = context.getString(R.string.search_error_info_view_no_results)
        // The listener is cleared because a recycled holder may still hold the retry listener from
        // bindInfoNoPermission.
        holder.message.setOnClickListener(null)
        holder.message.isClickable = false
    }

    fun bindInfoOffline(holder: InfoErrorViewHolder) {
        val itemView = holder.itemView
        val context = itemView.context

        bindIcon(holder.icon, R.drawable.ilustracao_empty_state_offline)
        holder.message.text = context.getString(R.string.search_error_info_view_no_connection)
        holder.message.setOnClickListener(null)
        holder.message.isClickable = false
    }

    fun bindInfoApiError(holder: InfoErrorViewHolder) {
        val itemView = holder.itemView
        val context = itemView.context

        bindIcon(holder.icon, null)
        holder.message.text = context.getString(R.string.api_error_message)
        holder.message.setOnClickListener(null)
        holder.message.isClickable = false
    }

    /**
     * Reached for NO_ERROR and WAIT, but with NO_ERROR getItemCount returns 0, so in practice only
     * WAIT binds here.
     */
    fun bindInfoEmpty(holder: InfoErrorViewHolder) {
        bindIcon(holder.icon, null)
        holder.message.text = ""
        holder.message.setOnClickListener(null)
        holder.message.isClickable = false
    }

    /**
     * The item layout puts retry on the separate action view, which is shown only in this state.
     */
    fun bindItemNoPermission(holder: ItemErrorViewHolder) {
        val itemView = holder.itemView
        val context = itemView.context

        bindIcon(holder.icon, R.drawable.ic_busca_permissao_biblioteca)

        holder.action.text = context.getString(R.string.search_error_item_view_no_permission_action)
        holder.action.setOnClickListener { retryListener?.onRetry() }
        holder.action.visibility = View.VISIBLE

        holder.message.text = context.getString(R.string.search_error_item_view_no_permission)
        holder.message.setOnClickListener(null)
        holder.message.isClickable = true
    }

    fun bindItemNoResults(holder: ItemErrorViewHolder) {
        val itemView = holder.itemView
        val context = itemView.context

        bindIcon(holder.icon, R.drawable.ic_busca_nao_encontrada)

        // The action text and listener are cleared and the view is hidden, so no retry button from
        // the no-permission state survives reuse.
        holder.action.text = ""
        holder.action.setOnClickListener(null)
        holder.action.visibility = View.GONE

        holder.message.text = context.getString(R.string.search_error_item_view_no_results)
        holder.message.setOnClickListener(null)
        holder.message.isClickable = false
    }

    fun bindItemOffline(holder: ItemErrorViewHolder) {
        val itemView = holder.itemView
        val context = itemView.context

        bindIcon(holder.icon, R.drawable.ic_busca_conexao)

        holder.action.text = ""
        holder.action.setOnClickListener(null)
        holder.action.visibility = View.GONE

        holder.message.text = context.getString(R.string.search_error_item_view_no_connection)
        holder.message.setOnClickListener(null)
        holder.message.isClickable = false
    }

    fun bindItemApiError(holder: ItemErrorViewHolder) {
        val itemView = holder.itemView
        val context = itemView.context

        bindIcon(holder.icon, null)

        holder.action.text = ""
        holder.action.setOnClickListener(null)
        holder.action.visibility = View.GONE

        holder.message.text = context.getString(R.string.api_error_message)
        holder.message.setOnClickListener(null)
        holder.message.isClickable = false
    }

    /**
     * Blanks the icon, action and message, giving an empty row for WAIT.
     */
    fun bindItemEmpty(holder: ItemErrorViewHolder) {
        bindIcon(holder.icon, null)

        holder.action.text = ""
        holder.action.setOnClickListener(null)
        holder.action.visibility = View.GONE

        holder.message.text = ""
        holder.message.setOnClickListener(null)
        holder.message.isClickable = false
    }

    /**
     * The holder's class, fixed when it was created, picks the binder family; errorCode picks the
     * state. For example, ITEM_LIST with NO_INTERNET reaches bindItemOffline.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemErrorViewHolder) {
            when (errorCode) {
                ErrorCode.DATA_EMPTY -> bindItemNoResults(holder)
                ErrorCode.NO_PERMISSION -> bindItemNoPermission(holder)
                ErrorCode.NO_INTERNET -> bindItemOffline(holder)
                ErrorCode.GENERAL_ERROR -> bindItemApiError(holder)
                else -> bindItemEmpty(holder)
            }

        } else if (holder is InfoErrorViewHolder) {
            when (errorCode) {
                ErrorCode.DATA_EMPTY -> bindInfoNoResults(holder)
                ErrorCode.NO_PERMISSION -> bindInfoNoPermission(holder)
                ErrorCode.NO_INTERNET -> bindInfoOffline(holder)
                ErrorCode.GENERAL_ERROR -> bindInfoApiError(holder)
                else -> bindInfoEmpty(holder)
            }
        }
    }

    /**
     * The viewType parameter shadows the field, and its values must match those from
     * getItemViewType; any other number throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // attachToRoot is false because RecyclerView attaches item views itself; parent is
                // passed only so the layout params resolve.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.search_error_info_view, parent, false)
                InfoErrorViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.search_error_item_view, parent, false)
                ItemErrorViewHolder(view)
            }
            else -> throw RuntimeException("Unknown view type")
        }
    }

    // A single error row is shown whenever there is an error state.
    override fun getItemCount(): Int {
        // WAIT still counts as one row, which binds to the empty layout.
        return when (errorCode) {
            ErrorCode.NO_ERROR -> 0
            else -> 1
        }
    }
}
