package com.velmelix.igallery.ui.presentation.delete_fragment

import com.velmelix.igallery.utils.DialogUtils

class InitListenerDelete(private val fragment: JalroNexFragment){
    operator fun invoke() {
        fragment.logEvent("JalroNexFragment_Delete_tap")
        fragment.logEvent("JalroNex_Delete_Dia_show")
        // Nothing is shown when the fragment has no context. Deletion itself happens in
        // DeleteConfirmAction.
        fragment.context?.let {
            DialogUtils.showDialogDelete(
                it,
                yes =DeleteConfirmAction(fragment) ,
                no =DeleteCancelAction(fragment)
            )
        }

    }


}
