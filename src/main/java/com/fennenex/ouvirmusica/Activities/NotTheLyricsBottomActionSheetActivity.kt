/*
 * Bottom action sheet that asks whether the shown lyrics belong to another song and offers two
 * choices: searching for lyrics or marking the song as instrumental. A tap sets result code 100 or
 * 101 for the calling screen and closes the sheet.
 */
package com.fennenex.ouvirmusica.Activities

import android.view.View
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.BottomActionSheetActivity
import com.fennenex.ouvirmusica.R
import java.util.Arrays
import unnamed.BottomActionSheetAdapter
import unnamed.BottomSheetTitle
import unnamed.CustomDefaultActionData
import unnamed.DefaultOverflowAction
import unnamed.DefaultAction
import com.bumptech.glide.Glide

class NotTheLyricsBottomActionSheetActivity : BottomActionSheetActivity(),
    BottomActionSheetAdapter.ActionSheetListener {

    override fun createAdapter(): BottomActionSheetAdapter {
        val glide = Glide.with(this)
        val adapter = BottomActionSheetAdapter(this, glide)

        // The order in this list is the order in which the two options appear in the sheet.
        val arrayOf = Arrays.asList(DefaultOverflowAction.SEARCH_FOR_LYRICS, DefaultOverflowAction.MARK_AS_INSTRUMENTAL)
        adapter.setData(arrayOf)
        adapter.setListener(this)

        return adapter
    }

    override fun createHeaderView(): View {
        val header = BottomSheetTitle(this)
        header.title = getString(R.string.lyrics_not_from_this_song_question)
        return header
    }

    override fun onDefaultActionClick(action: DefaultAction) {
        when (action) {
            // The starting activity tells the choices apart by checking these result codes, 100
            // and 101.
            DefaultAction.SEARCH_FOR_LYRIC -> setResult(100)
            DefaultAction.MARK_AS_INSTRUMENTAL -> setResult(101)
            else -> RuntimeException("Action not supported by this class")
        }
        // finish runs after every action, so the sheet closes even when no result code was set.
        finish()
    }

    override fun onCustomActionClick(action: CustomDefaultActionData<*>) {
        // Do nothing
    }
}
