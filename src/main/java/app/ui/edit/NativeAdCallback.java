/*
 * Listens for the edit screen's native banner ad and adjusts the screen's layout as it loads or
 * fails. A successful load is acted on only when the loaded ad is the fragment's current
 * nativeBannerAd; it then hides frameContainer and passes the fragment and the ad to
 * loadEditNativeBannerAd. An error hides the whole layoutAdsEdit section. The click, impression
 * and media callbacks only check their argument.
 */
package app.ui.edit;

import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.velmelix.igallery.ui.presentation.edit_tool.EditImageFragment;

import app.binding.ScreenMainBinding;
import app.gallery.util.GalleryHelpersKt;
import app.ui.filter.ViewEffects;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdCallback implements NativeAdListener {
    public final EditImageFragment fragment;

    public NativeAdCallback(EditImageFragment editImageFragment) {
        this.fragment = editImageFragment;
    }

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        EditImageFragment editImageFragment = this.fragment;
        // The identity check ignores load events from any ad that is no longer the fragment's
        // nativeBannerAd.
        NativeBannerAd nativeBannerAd = editImageFragment.nativeBannerAd;
        if (nativeBannerAd != null && nativeBannerAd == ad) {
            ViewBinding viewBinding = editImageFragment.binding;
            // The fragment's binding must still exist when this callback arrives; a null binding
            // throws here, before any view is touched.
            Intrinsics.checkNotNull(viewBinding);
            ((ScreenMainBinding) viewBinding).frameContainer.setVisibility(8);
            try {
                EditImageFragment editImageFragment2 = this.fragment;
                NativeBannerAd nativeBannerAd2 = editImageFragment2.nativeBannerAd;
                Intrinsics.checkNotNull(nativeBannerAd2);
                GalleryHelpersKt.loadEditNativeBannerAd(editImageFragment2, nativeBannerAd2);
            } catch (Exception unused) {
                EditImageFragment editImageFragment3 = this.fragment;
                NativeBannerAd nativeBannerAd3 = editImageFragment3.nativeBannerAd;
                Intrinsics.checkNotNull(nativeBannerAd3);
                GalleryHelpersKt.loadEditNativeBannerAd(editImageFragment3, nativeBannerAd3);
            }
        }
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(adError, "adError");
        EditImageFragment editImageFragment = this.fragment;
        ViewBinding viewBinding = editImageFragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        // The binding is cast to ScreenMainBinding, so it must be of that type; a null binding
        // throws before the hide.
        LinearLayout linearLayout = ((ScreenMainBinding) viewBinding).layoutAdsEdit;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutAdsEdit");
        ViewEffects.hide(linearLayout);
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override // com.facebook.ads.NativeAdListener
    public void onMediaDownloaded(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }
}
