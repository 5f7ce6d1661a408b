/*
 * Handles back presses, throttled by runThrottled. A press leaves selection mode, shows the rating
 * dialog, or cancels loading and finishes the activity.
 */
package com.velmelix.igallery.ui.presentation.main

import androidx.activity.OnBackPressedCallback

import app.gallery.main.ItemPositionListener
import app.ui.filter.AppState
import app.ui.filter.runThrottled

import com.test.dialognew.DialogLib

class BackPressedCallback(private val fragment: MainFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        runThrottled {
            if (fragment.isSelectMode) {
                fragment.setSelectionMode(false)
            } else {
                // sortMode counts back presses made outside selection mode. The dialog shows only
                // when the count is exactly 1 before the increment below, and only if the user has
                // not rated.
                if (AppState.sortMode == 1 && !fragment.prefUtil.isRated()) {
                    fragment.logEvent("showRateMain")
                    // A single shared DialogLib instance is created on first use and reused after
                    // that.
                    if (DialogLib.instance == null) {
                        DialogLib.instance = DialogLib()
                    }
                    DialogLib.instance!!.showDialogRate(fragment.requireContext(), RatingListener(fragment), ItemPositionListener())
                } else {
                    fragment.showProcessingDialog(false)
                    fragment.loadJob?.cancel()
                    fragment.activity?.finish()
                }
                AppState.sortMode++
            }
        }
    }
}
