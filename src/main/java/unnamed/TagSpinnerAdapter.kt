/*
 * Keeps its own copy of the tags, which refresh replaces wholesale before notifying the spinner.
 * Positions index straight into that list and also serve as item ids.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.fennenex.ouvirmusica.R

/**
 * The log tags of LogBuffer for DebugView's filter spinner; each row is a LinearLayout whose
 * spinner_text shows the tag.
 */
class TagSpinnerAdapter(tags: List<String>, private val context: Context) : BaseAdapter() {

    private val tags = ArrayList(tags)

    fun refresh(newTags: List<String>) {
        tags.clear()
        tags.addAll(newTags)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = tags.size

    override fun getItem(position: Int): String = tags[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused as it is, and only its text is rewritten for the new position.
        val row = convertView ?: LayoutInflater.from(context).inflate(R.layout.tag_spinner_item, parent, false)
        row.findViewById<TextView>(R.id.spinner_text).text = tags[position]
        return row
    }
}
