/*
 * Back tap handler that logs JalroNexFragment_Back_tap and then calls resetJalroNexSelection,
 * without any navigation.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment

import app.gallery.util.resetJalroNexSelection

class InitListenerBack(private val fragment : JalroNexFragment) {
    operator fun invoke() {
        fragment.logEvent("JalroNexFragment_Back_tap")
        resetJalroNexSelection(fragment)
    }


}
