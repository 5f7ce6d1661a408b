package app.jalronex;

import com.velmelix.igallery.ui.presentation.delete_fragment.JalroNexFragment;

import app.ui.menu.m0;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the fragment for the m0.c_2 callback. It declares no methods of its own.
 */
public final class DeleteFragmentHolder implements m0.c_2 {

    @NotNull
    public final JalroNexFragment fragment;

    public DeleteFragmentHolder(@NotNull JalroNexFragment fragment) {

        this.fragment = fragment;
    }
}
