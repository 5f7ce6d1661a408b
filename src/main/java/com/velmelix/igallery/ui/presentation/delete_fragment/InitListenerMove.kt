/*
 * The move tap only logs JalroNexFragment_Move_tap and moves nothing itself.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment

class InitListenerMove(private val fragment: JalroNexFragment){
    operator fun invoke() {
        fragment.logEvent("JalroNexFragment_Move_tap")
    }


}
