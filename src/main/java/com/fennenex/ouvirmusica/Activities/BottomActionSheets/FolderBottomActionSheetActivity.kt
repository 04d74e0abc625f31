/*
 * Shows a bottom sheet of folder actions and reports the tapped one back to the activity that
 * launched it. onCreate reads the folder name and song count from the launch extras and fills the
 * header, while createAdapter fixes the four actions on offer. A tap goes through
 * onDefaultActionClick, which returns the folder name under "rdk_folder_name" with a result code
 * from 100 to 103 and closes the sheet.
 */
package com.fennenex.ouvirmusica.Activities.BottomActionSheets

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.fennenex.ouvirmusica.R
import unnamed.ActionType
import unnamed.BottomActionSheetAdapter
import unnamed.BottomSheetHeader
import unnamed.CustomDefaultActionData
import unnamed.DefaultAction
import unnamed.LogBuffer

class FolderBottomActionSheetActivity : BottomActionSheetActivity(), BottomActionSheetAdapter.ActionSheetListener {

    private lateinit var headerView: BottomSheetHeader
    private lateinit var adapter: BottomActionSheetAdapter

    private lateinit var folderName: String
    private var songCount: Int = 0

    /**
     * Each listed action gets its own result code: LISTEN 100, SHUFFLE 101,
     * ADD_AS_THE_NEXT_OF_THE_QUEUE 102 and ADD_TO_THE_END_OF_THE_QUEUE 103. Any other action
     * throws, so an action added in createAdapter also needs a branch here.
     */
    override fun onDefaultActionClick(action: DefaultAction) {
        val i = Intent()
        i.putExtra("rdk_folder_name", folderName)

        when (action) {
            DefaultAction.LISTEN -> {
                LogBuffer.logHelper.start(ActionType.DISPLAY_LYRICS)
                setResult(100, i) }
            DefaultAction.SHUFFLE -> {
                LogBuffer.logHelper.start(ActionType.DISPLAY_LYRICS)
                setResult(101, i)}
            DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE -> setResult(102, i)
            DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE -> setResult(103, i)
            else -> throw RuntimeException("Action not supported: $action")
        }
        finish()
    }

    override fun onCustomActionClick(action: CustomDefaultActionData<*>) {}

    override fun createAdapter(): BottomActionSheetAdapter {
        val a = BottomActionSheetAdapter(this, Glide.with(this))
        a.setData(listOf(
                DefaultAction.LISTEN.data,
                DefaultAction.SHUFFLE.data,
                DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE.data,
                DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE.data
        ))
        a.setListener(this)
        adapter = a
        return a
    }

    override fun createHeaderView(): View {
        val h = BottomSheetHeader(this)
        headerView = h
        return h
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // headerView is read right after super.onCreate, so createHeaderView must already have run
        // by then or the lateinit access throws.
        super.onCreate(savedInstanceState)

        val extras = intent.extras ?: run {
            finish()
            return
        }
        // A missing folder name throws through !!, while a missing song count reads as 0.
        folderName = extras.getString("bk_folder_name")!!
        songCount = extras.getInt("bk_folder_song_count")
        headerView.setTitle(folderName)

        // songCount is passed twice, once to pick the plural form and once as its format argument,
        // so a count of 3 picks the plural entry and shows 3.
        val subtitle = headerView.context.resources
                .getQuantityString(R.plurals.songs_number, songCount, songCount)

        headerView.setSubtitle(subtitle)

        // No url is given, so the header image comes from the placeholder resource on a
        // transparent square.
        headerView.loadImage(
                manager = Glide.with(this),
                url = null,
                placeholderResId = R.drawable.pasta,
                imageType = BottomSheetHeader.ImageType.RAW,
                shape = BottomSheetHeader.Shape.SQUARE,
                backgroundColorId = ContextCompat.getColor(this, R.color.transparent),
                imagePadding = 0
        )
    }
}
