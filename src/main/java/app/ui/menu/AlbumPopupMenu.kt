/*
 * Builds a popup menu anchored to a view, using an AppCompat MenuBuilder shown through a
 * MenuPopupHelper, and passes each selected item's id to the fragment held by the listener. A
 * listener must be set before a click for the click to be handled.
 */
package app.ui.menu

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import app.jalronex.DeleteFragmentHolder
import com.velmelix.igallery.ui.presentation.delete_fragment.setOnClickMenu

class AlbumPopupMenu(
    val context: Context,
    anchor: View,
    gravity: Int,
    popupStyleAttr: Int,
    popupStyleRes: Int
) {
    val anchor: View = anchor
    val menu = MenuBuilder(context)
    val popup =
        MenuPopupHelper(context, menu, anchor, false, popupStyleAttr, popupStyleRes)

    var listener: ActionListener? = null
    interface ActionListener

    init {
        menu.setCallback(object : MenuBuilder.Callback {
            override fun onMenuItemSelected(builder: MenuBuilder, item: MenuItem): Boolean {
                // With no listener, the callback returns false, so the selection is not consumed.
                val listener = listener ?: return false
                // Menu clicks are handled by the recently deleted screen
                val fragment = (listener as DeleteFragmentHolder).fragment
                fragment.setOnClickMenu(item.itemId)
                return true
            }
            override fun onMenuModeChange(builder: MenuBuilder) {}
        })
        with(popup) {
            // Passes the constructor's gravity to the helper, which uses it to place the popup
            // against the anchor.
            this.gravity = gravity
            setOnDismissListener(PopupWindow.OnDismissListener { })
        }
    }
}
