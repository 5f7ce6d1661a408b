/*
 * Records the move tap in the event log and does nothing else.
 */
package com.velmelix.igallery.framework.presentation.recent_delete

class MoveAction(private val fragment: JalroNexFragment) : () -> Unit {
    override fun invoke() {
        fragment.logEvent("JalroNexFragment_Move_tap")
    }
}
