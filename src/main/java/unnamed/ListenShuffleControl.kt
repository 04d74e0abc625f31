/*
 * Always exactly one row, whose two buttons forward to the listener. The listener is read when a
 * button is clicked, so it can be set or replaced after the row exists.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.R

/** The row of a song list that plays it in order (Listen) or shuffled. */
class ListenShuffleControl : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ListenShuffleListener {
        fun onListenClicked()
        fun onShuffleClicked()
    }

    var listener: ListenShuffleListener? = null

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listen_shuffle_control, parent, false)
        view.findViewById<View>(R.id.listen_button).setOnClickListener { listener?.onListenClicked() }
        view.findViewById<View>(R.id.shuffle_button).setOnClickListener { listener?.onShuffleClicked() }
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * Nothing to bind: the handlers set at creation need no per-position data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
