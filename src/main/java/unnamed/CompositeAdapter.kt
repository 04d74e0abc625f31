/*
 * Combines several child RecyclerView adapters into one list, showing each child's items in order
 * after those of the children before it. Positions are converted both ways by adding or
 * subtracting the item counts of the earlier children. Each child gets its own observer that
 * forwards its change events at shifted positions, unless notifyEnabled is false. View types are
 * re-encoded so that types of different children never clash, and onCreateViewHolder decodes them
 * to ask the right child for a holder. setAdapters has to be called to install the children,
 * either directly or through the secondary constructor.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class CompositeAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val adapters: ArrayList<RecyclerView.Adapter<out RecyclerView.ViewHolder>> = arrayListOf()
    /**
     * Holds one list of each child's own view types. A type's index in its list forms part of the
     * combined view type; a type of a child set earlier stays in its list as null.
     */
    private val viewTypes: ArrayList<ArrayList<Int?>> = arrayListOf()
    private val observers: ArrayList<RecyclerView.AdapterDataObserver> = arrayListOf()

    /**
     * When false, the child observers drop every change event, and nothing replays the dropped
     * events later.
     */
    var notifyEnabled: Boolean = true

    constructor(adapters: ArrayList<RecyclerView.Adapter<out RecyclerView.ViewHolder>>) : this() {
        setAdapters(adapters)
    }

    /**
     * Walks the children and subtracts each count until the position fits. With counts [3, 5],
     * position 4 becomes 1 and lands in the second child. A position at or past the total throws.
     */
    fun adapterForPosition(position: Int): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        var k = position
        for (adapter in adapters) {
            if (k < adapter.itemCount) return adapter
            k -= adapter.itemCount
        }
        throw RuntimeException("No adapters found for position: $position")
    }

    /**
     * Subtracts the counts of the children before the first child that equals the adapter, so
     * position 4 with counts [3, 5] gives 1. An adapter that is not in the list gives an empty
     * range and returns the position unchanged.
     */
    fun localPosition(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, position: Int): Int {
        val i = adapters.indexOf(adapter)
        return position - (0 until i).sumBy { adapters[it].itemCount }
    }

    /**
     * adapterIndex is captured here, so each observer is tied to the slot its child had when
     * setAdapters ran.
     */
    fun createAdapterObserver(adapterIndex: Int): RecyclerView.AdapterDataObserver {
        return object : RecyclerView.AdapterDataObserver() {

            /**
             * Reads the earlier children's counts when each event arrives, not when the observer
             * was created.
             */
            fun globalPosition(localPosition: Int): Int {
                return localPosition + adapters.subList(0, adapterIndex).sumBy { it.itemCount }
            }

            override fun onChanged() {
                if(!notifyEnabled) {
                    return
                }
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                if(!notifyEnabled) {
                    return
                }
                notifyItemRangeChanged(globalPosition(positionStart), itemCount)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if(!notifyEnabled) {
                    return
                }
                notifyItemRangeInserted(globalPosition(positionStart), itemCount)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                if(!notifyEnabled) {
                    return
                }
                notifyItemMoved(globalPosition(fromPosition), globalPosition(toPosition))
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                if(!notifyEnabled) {
                    return
                }
                notifyItemRangeRemoved(globalPosition(positionStart), itemCount)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                if(!notifyEnabled) {
                    return
                }
                notifyItemRangeChanged(globalPosition(positionStart), itemCount, payload)
            }

        }
    }

    /**
     * Observers are paired with the old children by index through zip, so each child has its own
     * registration removed before the lists are replaced.
     */
    open fun setAdapters(adapters: ArrayList<RecyclerView.Adapter<out RecyclerView.ViewHolder>>)  {
        for ((adapter, observer) in this.adapters.zip(observers)) {
            adapter.unregisterAdapterDataObserver(observer)
        }
        observers.clear()
        this.adapters.clear()
        this.adapters.addAll(adapters)

        // Earlier children's types keep their indices, so a holder the list still has of their
        // kind never gets a combined type that a new child uses.
        viewTypes.forEach { it.fill(null) }
        for (i in this.adapters.indices) {
            val observer = createAdapterObserver(i)
            this.adapters[i].registerAdapterDataObserver(observer)
            observers.add(observer)
            // Adds a type list only for slots that do not have one yet. Existing lists are kept
            // even when fewer children are set.
            if (i == viewTypes.size) viewTypes.add(arrayListOf())
        }
        // A full refresh is needed because both positions and view types may now map to different
        // children.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return adapters.sumBy { it.itemCount }
    }

    /**
     * A child type seen for the first time is appended to its list. Because the old entries are
     * null, they never match, so new types always get new indices.
     */
    override fun getItemViewType(position: Int): Int {
        val (localAdapter, localPosition) = adapterWithLocalPosition(position)
        val adapterIndex = adapters.indexOf(localAdapter)
        val adapterItemViewType = localAdapter.getItemViewType(localPosition)
        val list = viewTypes[adapterIndex]
        val index = list.indexOf(adapterItemViewType)
        var adapterViewTypeIndex = 0
        if(index == -1) {
            list.add(adapterItemViewType)
            adapterViewTypeIndex = list.size - 1
        } else adapterViewTypeIndex = index
        // The view type is the 1-based index into the adapter's view types followed by the adapter index as three digits
        return "${adapterViewTypeIndex+1}%03d".format(adapterIndex).toInt()
    }

    fun adapterWithLocalPosition(position: Int): Pair<RecyclerView.Adapter<out RecyclerView.ViewHolder>, Int> {
        val adapter = adapterForPosition(position)
        return adapter to localPosition(adapter, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        for(adapter in adapters) {
            adapter.onAttachedToRecyclerView(recyclerView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adapter = adapterForPosition(position)
        // Unchecked cast that lets a holder of the base type be passed to a child declared with a
        // narrower holder type.
        adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        adapter.onBindViewHolder(holder, localPosition(adapter, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Splits the combined view type back into the adapter index (last three digits) and its view type index
        val s = "$viewType"
        // For example, 1002 splits into "002" for child 2 and "1" for type index 0.
        val adapterIndex = s.substring(s.length - 3).toInt()
        val adapterViewTypeIndex = s.substring(0, s.length - 3).toInt() - 1
        // The slot is nulled by setAdapters, so this only finds a type that was issued after the
        // last setAdapters call.
        val viewType = viewTypes[adapterIndex][adapterViewTypeIndex]!!
        return adapters[adapterIndex].onCreateViewHolder(parent, viewType)
    }

}
