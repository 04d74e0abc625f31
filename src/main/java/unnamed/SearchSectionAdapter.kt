/*
 * Shows a single section title row, bound to the constructor's title, only while the visible flag
 * is on; otherwise the adapter reports no items.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.fennenex.ouvirmusica.R

class SearchSectionAdapter(private val title: String) : RecyclerView.Adapter<SearchSectionViewHolder>() {
    private var visible = false

    override fun onBindViewHolder(holder: SearchSectionViewHolder, i: Int) {
        holder.textView.setText(title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): SearchSectionViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.search_section_title_item, parent, false)
        return SearchSectionViewHolder(v)
    }

    /**
     * Only flips the flag without notifying the RecyclerView, so the caller must trigger a refresh
     * for the change to show.
     */
    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    override fun getItemCount(): Int {
        return if (visible) 1 else 0
    }
}
