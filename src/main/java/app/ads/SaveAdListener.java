/*
 * Receives native banner ad callbacks for the save-and-share screen. When the loaded ad is the one
 * the fragment currently holds in bannerAd, it hides the loading indicator and has the fragment
 * inflate the ad view. A load error hides the whole ad container instead. The click, impression
 * and media-download callbacks only check their argument. All the state it touches lives in the
 * fragment.
 */
package app.ads;

import android.view.View;
import android.widget.RelativeLayout;

import app.binding.ItemPhotoViewBinding2;
import app.ui.filter.ViewEffects;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.velmelix.igallery.ui.presentation.saveimage.SaveAndShareFragment;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SaveAdListener implements NativeAdListener {
    /**
     * Fragment whose bannerAd, binding and inflateAdView the callbacks use; fixed at construction.
     */
    public final SaveAndShareFragment fragment;

    public SaveAdListener(SaveAndShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClicked(@NotNull Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override
    public void onAdLoaded(@NotNull Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        // The identity check skips callbacks for an ad the fragment no longer holds, so an earlier
        // ad cannot hide the spinner or be inflated.
        if (fragment.bannerAd != null && fragment.bannerAd == ad) {
            ((ItemPhotoViewBinding2) fragment.binding).loadingAds.setVisibility(View.GONE);

            try {
                NativeBannerAd nativeBannerAd = fragment.bannerAd;
                Intrinsics.checkNotNull(nativeBannerAd);
                fragment.inflateAdView(nativeBannerAd);
            } catch (Exception e) {
                NativeBannerAd nativeBannerAd2 = fragment.bannerAd;
                Intrinsics.checkNotNull(nativeBannerAd2);
                fragment.inflateAdView(nativeBannerAd2);
            }
        }
    }

    @Override
    public void onError(@NotNull Ad ad, @NotNull AdError adError) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(adError, "adError");
        // On failure the whole native ad container is hidden, not only the loading indicator that
        // onAdLoaded hides.
        RelativeLayout adsnative2 = ((ItemPhotoViewBinding2) fragment.binding).adsnative2;
        Intrinsics.checkNotNullExpressionValue(adsnative2, "binding.adsnative2");
        ViewEffects.hide(adsnative2);
    }

    @Override
    public void onLoggingImpression(@NotNull Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override
    public void onMediaDownloaded(@NotNull Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }
}
