/*
 * Backs an expandable list in which each HelpItem is a group with exactly one child, and that
 * child shows the same item. The group row shows the question, plus the section header only when
 * it differs from the previous item's. The child row shows the answer and, when enabled, the
 * item's button. Views are reused through convertView, so every field is set on each bind.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.Button
import android.widget.TextView
import com.fennenex.ouvirmusica.R

/**
 * The help list: each item is a question that opens to its answer, and to its button where it has
 * one. A section's header shows above its first question.
 */
class HelpAdapter(context: Context, private val items: List<HelpItem>) : BaseExpandableListAdapter() {

    private val inflater = LayoutInflater.from(context)

    override fun getGroupCount(): Int = items.size

    /**
     * Each question opens to a single child: its answer.
     */
    override fun getChildrenCount(groupPosition: Int): Int = 1

    override fun getGroup(groupPosition: Int): HelpItem = items[groupPosition]

    /**
     * The child is the group's own item; childPosition is not used.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): HelpItem = items[groupPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Every child id is 0, since each group has one child.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = true

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: inflater.inflate(R.layout.help_group_item, parent, false)
        val item = items[groupPosition]
        val header = view.findViewById<TextView>(R.id.header)
        // Headers A, A, B show the header on rows 0 and 2 and hide it on row 1; a section's items
        // must sit next to each other, or its header shows again.
        val firstOfSection = groupPosition == 0 || items[groupPosition - 1].header != item.header
        header.visibility = if (firstOfSection) View.VISIBLE else View.GONE
        // Set even when hidden, as the view may be reused for a row that shows it.
        header.text = item.header
        view.findViewById<TextView>(R.id.question).text = item.question
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: inflater.inflate(R.layout.help_child_item, parent, false)
        val item = items[groupPosition]
        view.findViewById<TextView>(R.id.answer).text = item.answer
        val button = view.findViewById<Button>(R.id.button)
        button.visibility = if (item.buttonEnabled) View.VISIBLE else View.GONE
        button.text = item.buttonText
        // Replaces any listener left on a reused view, including with null.
        button.setOnClickListener(item.buttonListener)
        return view
    }
}
