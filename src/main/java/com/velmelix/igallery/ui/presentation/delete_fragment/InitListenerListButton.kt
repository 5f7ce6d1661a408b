/*
 * Logs the list button tap. When the fragment has a context, it shows a popup menu anchored to
 * imageListButton and filled from menu_album. Its item clicks go to a DeleteFragmentHolder built
 * for this fragment.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment

import android.view.Gravity
import androidx.appcompat.widget.PopupMenu
import app.jalronex.DeleteFragmentHolder
import com.velmelix.iphoto.photoios.iphonegallery.R

class InitListenerListButton(private val fragment: JalroNexFragment) {
    operator fun invoke() {
        fragment.logEvent("JalroNexFragment_Listbutton_tap")
        fragment.context?.let { context ->
            PopupMenu(context, fragment.binding.imageListButton, Gravity.END, 0, R.style.MyPopupMenu).apply {
                menuInflater.inflate(R.menu.menu_album, menu)
                setOnMenuItemClickListener(DeleteFragmentHolder(fragment))
                show()
            }
        }
    }
}
