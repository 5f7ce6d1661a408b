/*
 * When run, attaches click handlers to the album screen so each view triggers its own action on
 * the held gallery fragment. Six views plus the loading layout's cancel text get debounced
 * handlers through ViewEffects, each bound to a separate action object, while the loading overlay
 * gets EmptyClickListener. It must run while the fragment's binding exists, because a null binding
 * throws NullPointerException at the first check.
 */
package app.gallery.preview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.AlbumScreenBinding;
import app.ui.filter.ViewEffects;

import com.velmelix.igallery.ui.presentation.photovideo.CancelLoadAction;
import com.velmelix.igallery.ui.presentation.photovideo.DeleteMediaAction;
import com.velmelix.igallery.ui.presentation.photovideo.EditImageAction;
import com.velmelix.igallery.ui.presentation.photovideo.FavoriteToggleAction;
import com.velmelix.igallery.ui.presentation.photovideo.InitOnBackPressedAction;
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew;
import com.velmelix.igallery.ui.presentation.photovideo.ShowFileDetailAction;
import com.velmelix.igallery.ui.presentation.photovideo.ShowMoreDetailDialog;

import kotlin.jvm.internal.Intrinsics;

public final class InitActionsRunnable implements Runnable {
    public final PhotoVideoGalleryFragNew fragment;

    public InitActionsRunnable(PhotoVideoGalleryFragNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final PhotoVideoGalleryFragNew pvgfn = this.fragment;
        AlbumScreenBinding binding = (AlbumScreenBinding) pvgfn.binding;
        Intrinsics.checkNotNull(binding);
        ImageView detailButton = binding.btnDetail;
        // Detail here and cancel at the end go through setDebouncedClick$default with flag 1; the
        // other views pass their interval straight to setDebouncedClick.
        ViewEffects.setDebouncedClick$default(detailButton, 0L, new ShowFileDetailAction(pvgfn), 1);
        AlbumScreenBinding binding2 = (AlbumScreenBinding) pvgfn.binding;
        Intrinsics.checkNotNull(binding2);
        ImageView imageView = binding2.btnOption;
        // Intervals differ per view: options 500, favorite 1000, and delete, edit and back 1500.
        ViewEffects.setDebouncedClick(imageView, 500L, new ShowMoreDetailDialog(pvgfn));
        AlbumScreenBinding binding3 = (AlbumScreenBinding) pvgfn.binding;
        Intrinsics.checkNotNull(binding3);
        ImageView imageView2 = binding3.btnDelete;
        ViewEffects.setDebouncedClick(imageView2, 1500L, new DeleteMediaAction(pvgfn));
        AlbumScreenBinding binding4 = (AlbumScreenBinding) pvgfn.binding;
        Intrinsics.checkNotNull(binding4);
        RelativeLayout relativeLayout = binding4.viewEdit;
        ViewEffects.setDebouncedClick(relativeLayout, 1500L, new EditImageAction(pvgfn));
        AlbumScreenBinding binding5 = (AlbumScreenBinding) pvgfn.binding;
        Intrinsics.checkNotNull(binding5);
        ImageView imageView3 = binding5.btnFavorite;
        ViewEffects.setDebouncedClick(imageView3, 1000L, new FavoriteToggleAction(pvgfn));
        AlbumScreenBinding binding6 = (AlbumScreenBinding) pvgfn.binding;
        Intrinsics.checkNotNull(binding6);
        ImageView imageView4 = binding6.btnBack;
        ViewEffects.setDebouncedClick(imageView4, 1500L, new InitOnBackPressedAction(pvgfn));
        AlbumScreenBinding binding7 = (AlbumScreenBinding) pvgfn.binding;
        Intrinsics.checkNotNull(binding7);
        // Setting a click listener makes the overlay clickable, so taps on it are consumed there
        // instead of reaching the views beneath it.
        binding7.includeLoading.clLoading.setOnClickListener(EmptyClickListener.INSTANCE);
        AlbumScreenBinding binding8 = (AlbumScreenBinding) pvgfn.binding;
        Intrinsics.checkNotNull(binding8);
        TextView textView = binding8.includeLoading.tvNo;
        // Unlike the overlay, the cancel text in the same included loading layout gets a real
        // action, CancelLoadAction.
        ViewEffects.setDebouncedClick$default(textView, 0L, new CancelLoadAction(pvgfn), 1);
    }
}
