/*
 * Shows audio sources as rows in a bottom action sheet and reports row taps to a Listener.
 * setItems wraps each Item in an ItemActionData, and setData checks the list and sorts it by each
 * source's position before handing it to the base adapter. bindCustomViewHolder then draws view
 * type 1 rows. The shared selectedAudioSource field decides which row shows the green check and
 * which rows accept a tap. setSelectedAudioSource changes that field and redraws only the affected
 * rows, while writing the field directly leaves bound rows unchanged.
 */
package com.fennenex.ouvirmusica.Frontend

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fennenex.ouvirmusica.CustomViews.RoundedButton
import com.fennenex.ouvirmusica.R

import unnamed.AudioSource
import unnamed.BottomActionSheetAdapter
import unnamed.CustomActionData
import unnamed.CustomDefaultActionData
import unnamed.DefaultAction
import unnamed.IdentifiedItem
import com.bumptech.glide.RequestManager

class AudioSourceAdapter(context: Context, glide: RequestManager) : BottomActionSheetAdapter(context, glide) {

    /**
     * Exposed as a plain Java field, so assigning it triggers no redraw; setSelectedAudioSource is
     * the path that also refreshes rows.
     */
    @JvmField
    var selectedAudioSource: AudioSource? = null

    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Type 1 is the only view type, the one every ItemActionData declares; any other type
            // throws.
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.audio_source_item, parent, false)
                AudioSourceViewHolder(view)
            }
            else -> throw RuntimeException("viewType not supported: $viewType")
        }

    override fun bindCustomViewHolder(holder: RecyclerView.ViewHolder, position: Int, actionData: CustomActionData<*>, viewType: Int) {

        val itemView = holder.itemView
        val context = itemView.context
        // setListener admits only Listener instances, so this is null only when no listener is
        // set, and then every click below does nothing. The click lambdas capture this value at
        // bind time.
        val audioSourceListener = getListener() as? Listener

        when(viewType) {
            1-> {

                // These casts hold because setData rejects any entry that is not an
                // ItemActionData.
                val viewHolder = holder as AudioSourceViewHolder
                val item = (actionData as ItemActionData).item
                val audioSource = item.audioSource

                viewHolder.audioSourceImageView.setImageResource(audioSource.imageRes)
                viewHolder.audioSourceNameView.text = context.getString(audioSource.nameRes)

                // radio button
                if(audioSource != selectedAudioSource) {
                    // Every row whose source differs from the selection gets the empty check,
                    // which includes all rows while the selection is null.
                    viewHolder.selectRadioButton.setImageResource(R.drawable.ic_componentes_check_empty)
                } else {
                    viewHolder.selectRadioButton.setImageResource(R.drawable.ic_componentes_check_verde)
                }

                // details view
                when(audioSource) {
                    // Only YOUTUBE and LIBRARY set these visibilities; other sources keep whatever
                    // the layout or an earlier bind of the recycled view left.
                    AudioSource.YOUTUBE -> {
                        viewHolder.connectionDetailsGroup.visibility = View.GONE
                        viewHolder.selectRadioButton.visibility = View.VISIBLE
                        viewHolder.connectButton.visibility = View.GONE
                    }
                    AudioSource.LIBRARY -> {
                        viewHolder.connectionDetailsGroup.visibility = View.GONE
                        viewHolder.selectRadioButton.visibility = View.VISIBLE
                        viewHolder.connectButton.visibility = View.GONE
                    }
                    else -> { }
                }

                // setup listeners
                if(audioSource != selectedAudioSource) {
                    viewHolder.selectRadioButtonClickArea.setOnClickListener { audioSourceListener?.onAudioSourceSelected(audioSource) }
                } else {
                    // Clearing the handler matters because views are recycled: otherwise a view
                    // reused for the selected row would keep a handler from an unselected source.
                    viewHolder.selectRadioButtonClickArea.setOnClickListener(null)
                }
                viewHolder.connectButton.setOnClickListener { audioSourceListener?.onConnectRequested(audioSource) }
                viewHolder.disconnectButton.setOnClickListener { audioSourceListener?.onDisconnectRequested(audioSource) }

                // view enabled or not
                if(item.isEnabled) {
                    viewHolder.audioSourceNameView.setTextColor(ContextCompat.getColor(context, R.color.md_grey_900))
                    viewHolder.selectRadioButton.visibility = View.VISIBLE
                    viewHolder.selectRadioButtonClickArea.visibility = View.VISIBLE
                } else {
                    viewHolder.audioSourceNameView.setTextColor(ContextCompat.getColor(context, R.color.default_disabled_dark_text_color))
                    // This block runs after the per-source block, so it wins. For example, a
                    // disabled YOUTUBE row ends with its check INVISIBLE and its click area GONE,
                    // even though the block above made the check VISIBLE.
                    viewHolder.selectRadioButton.visibility = View.INVISIBLE
                    viewHolder.selectRadioButtonClickArea.visibility = View.GONE
                }

            }
            else -> throw RuntimeException("viewType not supported: $viewType")
        }

    }

    override fun setData(data: List<IdentifiedItem>) {

        // all() is true for an empty list, so an empty list passes and clears the sheet.
        if(!data.all { it is ItemActionData }) {
            throw RuntimeException("The list contains a CustomActionData's type that is not ItemActionData")
        }

        // sortedBy returns a new stable-sorted list: positions 2, 0, 1 come out as 0, 1, 2, and
        // equal positions keep their input order.
        super.setData(data.sortedBy { (it as ItemActionData).item.audioSource.position })

    }

    override fun getListener(): BottomActionSheetAdapter.ActionSheetListener? = super.getListener()

    override fun setListener(listener: BottomActionSheetAdapter.ActionSheetListener?) {

        // A null listener fails this check too and throws.
        if(listener !is Listener) {
            throw RuntimeException("AudioSourceAdapter only accepts listener of AudioSourceAdapter.Listener type")
        }

        if(super.getListener() === listener) return

        super.setListener(listener)

        // A full redraw is needed because the click lambdas bound earlier still call the previous
        // listener.
        notifyDataSetChanged()

    }

    fun notifyAudioSourceChanged(audioSource: AudioSource) {

        // findPosition gives -1 when no row holds the source, and then nothing is redrawn.
        val position = findPosition { (it as ItemActionData).item.audioSource == audioSource }

        if(position == -1) return

        notifyItemChanged(position)

    }

    fun setItems(items: List<Item>) {

        setData(items.map { ItemActionData(it) })

    }

    fun setSelectedAudioSource(selectedAudioSource: AudioSource?) {

        val previous = this.selectedAudioSource

        // Setting the same value again is a no-op.
        if(previous == selectedAudioSource) return

        this.selectedAudioSource = selectedAudioSource

        // Switching from YOUTUBE to LIBRARY redraws two rows, while switching from null to LIBRARY
        // redraws only one.
        if(previous != null) notifyAudioSourceChanged(previous)

        if(selectedAudioSource != null) notifyAudioSourceChanged(selectedAudioSource)

    }

    /**
     * Classes and interfaces
     */

    data class Item (

        var audioSource: AudioSource,
        var isEnabled: Boolean

    ): Parcelable {

        /**
         * Fields are read in the same order writeToParcel writes them: the serialized source, then
         * one byte.
         */
        constructor(parcel: Parcel) : this(
            parcel.readSerializable() as AudioSource,
            parcel.readByte() != 0.toByte()
        )

        override fun writeToParcel(parcel: Parcel?, flags: Int) {

            // With a null parcel, nothing is written.
            if (parcel == null) return

            parcel.writeSerializable(audioSource)
            // Writes 1 or 0; the parcel constructor treats any non-zero byte as true.
            parcel.writeByte(if (isEnabled) 1 else 0)

        }

        override fun describeContents(): Int = 0

        class ItemCreator : Parcelable.Creator<Item> {

            override fun createFromParcel(parcel: Parcel): Item = Item(parcel)

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField val CREATOR = ItemCreator()
        }


    }

    interface Listener: BottomActionSheetAdapter.ActionSheetListener {

        fun onAudioSourceSelected(audioSource: AudioSource)

        fun onConnectRequested(audioSource: AudioSource)

        fun onDisconnectRequested(audioSource: AudioSource)

        /**
         * This adapter's rows call only the three audio-source callbacks, so both generic action
         * callbacks throw if reached.
         */
        override fun onCustomActionClick(actionData: CustomDefaultActionData<*>) {
            throw RuntimeException("This method should not be called")
        }

        override fun onDefaultActionClick(action: DefaultAction) {
            throw RuntimeException("This method should not be called")
        }

    }

    /**
     * Uses the source's name as the identifier and view type 1, which createCustomViewHolder and
     * bindCustomViewHolder expect.
     */
    class ItemActionData(val item: Item): CustomActionData<Item>(item.audioSource.name, 1, item)

    /**
     * Looks up each child view once per holder, so binding reuses these references.
     */
    class AudioSourceViewHolder (view: View): RecyclerView.ViewHolder(view) {

        val audioSourceImageView = itemView.findViewById<ImageView>(R.id.audio_source_image_view)
        val audioSourceNameView = itemView.findViewById<TextView>(R.id.audio_source_name_view)
        val selectRadioButton = itemView.findViewById<ImageView>(R.id.select_radio_button)
        val selectRadioButtonClickArea = itemView.findViewById<View>(R.id.select_radio_button_click_area_view)
        val connectButton = itemView.findViewById<RoundedButton>(R.id.connect_button)
        val connectionDetailsGroup = itemView.findViewById<Group>(R.id.connection_details_group)
        val userNameView = itemView.findViewById<TextView>(R.id.user_name_view)
        val disconnectButton = itemView.findViewById<TextView>(R.id.disconnect_button)

    }

}
