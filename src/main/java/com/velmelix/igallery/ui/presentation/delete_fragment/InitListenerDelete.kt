package com.velmelix.igallery.ui.presentation.delete_fragment

import com.velmelix.igallery.utils.showDialogDelete

class InitListenerDelete(private val fragment: JalroNexFragment){
    operator fun invoke() {
        fragment.logEvent("JalroNexFragment_Delete_tap")
        fragment.logEvent("JalroNex_Delete_Dia_show")
        // Nothing is shown when the fragment has no context. Deletion itself happens in
        // deleteConfirmCallback.
        fragment.context?.let {
            it.showDialogDelete(
                onNo = deleteCancelCallback(fragment),
                onYes = deleteConfirmCallback(fragment)
            )
        }

    }


}
