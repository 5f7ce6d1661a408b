/*
 * Handles native banner ad callbacks for an album gallery fragment. When the fragment's current
 * banner finishes loading, it hides the binding's frame view and passes the ad to
 * GalleryHelpersKt.loadAlbumNativeBannerAd; on an error it hides the rowOne layout. The fragment's
 * nativeBannerAd field is read when each callback runs, so the fragment must assign it before the
 * ad reports back. The click, impression and media-download callbacks do nothing beyond checking
 * their argument.
 */
package app.album.gallery;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.velmelix.igallery.ui.presentation.gallery_album.AlbumGalleryFragment;

import app.binding.ScreenSettingsBinding;
import app.gallery.util.GalleryHelpersKt;
import app.ui.filter.ViewEffects;

import i.r.b.Intrinsics;

public final class AlbumAdListener implements NativeAdListener {
    /**
     * Fragment whose nativeBannerAd field and whose frame and rowOne views this listener reads and
     * changes.
     */
    public final AlbumGalleryFragment fragment;

    public AlbumAdListener(AlbumGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        NativeBannerAd nativeBannerAd = fragment.nativeBannerAd;
        // Ignores a loaded ad that is not the one the fragment holds now, such as an earlier ad
        // finishing after the field was replaced, and does nothing while the field is null.
        if (nativeBannerAd == null || nativeBannerAd != ad) {
            return;
        }

        ((ScreenSettingsBinding) fragment.binding).frame.setVisibility(View.GONE);
        try {
            NativeBannerAd loadedAd = fragment.nativeBannerAd;
            Intrinsics.checkNotNull(loadedAd);
            GalleryHelpersKt.loadAlbumNativeBannerAd(fragment, loadedAd);
        } catch (Exception e) {
            NativeBannerAd loadedAd = fragment.nativeBannerAd;
            Intrinsics.checkNotNull(loadedAd);
            GalleryHelpersKt.loadAlbumNativeBannerAd(fragment, loadedAd);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(adError, "adError");
        // On a load error, the rowOne container is hidden through ViewEffects.hide and no new
        // request is made.
        RelativeLayout relativeLayout = ((ScreenSettingsBinding) fragment.binding).rowOne;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.adsnative2");
        ViewEffects.hide(relativeLayout);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }
}
