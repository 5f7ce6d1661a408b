/*
 * Logs the list-button tap and opens the album popup menu anchored to the imageMenu view. Item
 * clicks go to AlbumMenuItemClickListener.
 */
package com.velmelix.igallery.framework.presentation.recent_delete

import android.view.Gravity
import androidx.appcompat.widget.PopupMenu
import com.gallery.app.ui.screens.jalronex.AlbumMenuItemClickListener
import com.velmelix.iphoto.photoios.iphonegallery.R

class MoreMenuAction(private val fragment: JalroNexFragment) : () -> Unit {
    override fun invoke() {
        fragment.logEvent("JalroNexFragment_Listbutton_tap")
        // Nothing opens when the fragment has no context. The constructor takes context, anchor,
        // Gravity.END, default style attribute 0 and the MyPopupMenu style resource.
        fragment.context?.let { context ->
            val popupMenu = PopupMenu(
                context,
                fragment.binding.imageMenu,
                Gravity.END,
                0,
                R.style.MyPopupMenu
            )
            popupMenu.inflate(R.menu.menu_album)
            popupMenu.setOnMenuItemClickListener(AlbumMenuItemClickListener(fragment))
            popupMenu.show()


        }

    }
}
