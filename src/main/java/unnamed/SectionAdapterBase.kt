package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A list in sections: the subclass gives the number of sections, the rows of each and binds a row
 * by (section, position in section); adapter positions run through the sections in order.
 */
abstract class SectionAdapterBase<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    abstract fun getSectionCount(): Int

    abstract fun getSectionItemCount(section: Int): Int

    open fun getItemViewType(section: Int, positionInSection: Int): Int = 0

    abstract fun bindViewHolder(holder: VH, section: Int, positionInSection: Int)

    override fun getItemCount() = (0 until getSectionCount()).sumOf { getSectionItemCount(it) }

    override fun getItemViewType(position: Int): Int = locate(position) { section, inSection -> getItemViewType(section, inSection) }

    override fun onBindViewHolder(holder: VH, position: Int) {
        locate(position) { section, inSection -> bindViewHolder(holder, section, inSection) }
    }

    /** Finds position's section and its place there; with sections of 1 and 3 rows, 2 is (1, 1). */
    private fun <T> locate(position: Int, block: (Int, Int) -> T): T {
        var rest = position
        for (section in 0 until getSectionCount()) {
            val count = getSectionItemCount(section)
            if (rest < count) return block(section, rest)
            rest -= count
        }
        throw IndexOutOfBoundsException("No section holds position $position")
    }
}
