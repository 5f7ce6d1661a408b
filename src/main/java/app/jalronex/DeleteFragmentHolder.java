/*
 * Bridges a PopupMenu to JalroNexFragment. It keeps the fragment passed at construction and
 * forwards each clicked item's id, so setOnClickMenu decides the action.
 */
package app.jalronex;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.velmelix.igallery.ui.presentation.delete_fragment.JalroNexFragment;
import com.velmelix.igallery.ui.presentation.delete_fragment.JalroNexFragmentKt;

import org.jetbrains.annotations.NotNull;

/**
 * Popup-menu listener of the list button: the tapped item goes to the fragment's setOnClickMenu.
 */
public final class DeleteFragmentHolder implements PopupMenu.OnMenuItemClickListener {

    @NotNull
    public final JalroNexFragment fragment;

    public DeleteFragmentHolder(@NotNull JalroNexFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        JalroNexFragmentKt.setOnClickMenu(fragment, item.getItemId());
        // Returning true reports every item click as handled, whatever setOnClickMenu did with it.
        return true;
    }
}
