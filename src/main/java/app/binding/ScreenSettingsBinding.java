/*
 * Binds the fragment_gallery_album layout, whose root is a LinearLayout, exposing 34 children:
 * RelativeLayouts, ImageViews, two RecyclerViews, a NestedScrollView, a NativeAdLayout, a
 * FrameLayout, custom text views and six plain Views. inflate inflates detached, attaches on
 * request and calls bind. bind resolves each id in constructor order and throws a
 * NullPointerException naming the first missing one, so an instance exists only when the whole
 * tree is present. Four name groups, Hide, JalroNex, Photo and Video, each have a btn
 * RelativeLayout, an ic and an icMore ImageView and a tvSize text view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.NativeAdLayout;
import com.velmelix.common.text.TextViewBold;
import com.velmelix.common.text.TextViewMedium;
import com.velmelix.common.text.TextViewRegular;
import com.velmelix.iphoto.photoios.iphonegallery.R;

public final class ScreenSettingsBinding implements ViewBinding {

    /**
     * bind casts the root to LinearLayout, so a layout with any other top element fails with
     * ClassCastException.
     */
    public final LinearLayout rootView;

    /**
     * adsnative2 and layoutNativeAlbum are both RelativeLayouts under separate ids; each is a
     * required lookup.
     */
    public final RelativeLayout adsnative2;

    /**
     * btnBack is an ImageView, while the other four btn fields are RelativeLayouts.
     */
    public final ImageView btnBack;

    /**
     * Typed RelativeLayout like btnJalroNex, btnPhoto and btnVideo, so only ViewGroup methods are
     * available without a cast.
     */
    public final RelativeLayout btnHide;

    public final RelativeLayout btnJalroNex;

    public final RelativeLayout btnPhoto;

    public final RelativeLayout btnVideo;

    /**
     * The ic and icMore fields together are eight ImageViews, each resolved by its own lookup.
     */
    public final ImageView icHide;

    public final ImageView icJalroNex;

    /**
     * The icMore ImageViews are separate lookups from the ic ones; a layout with only one icon per
     * group fails bind.
     */
    public final ImageView icMoreHide;

    public final ImageView icMoreJalroNex;

    public final ImageView icMorePhoto;

    public final ImageView icMoreVideo;

    public final ImageView icPhoto;

    public final ImageView icVideo;

    public final RelativeLayout layoutNativeAlbum;

    /**
     * loadingAds is a FrameLayout and loadingAdsText a TextView; the binding does not relate them
     * to each other.
     */
    public final FrameLayout loadingAds;

    public final TextView loadingAdsText;

    /**
     * The layout must declare a NativeAdLayout under nativeAdAlbum, or the assignment in bind
     * throws ClassCastException.
     */
    public final NativeAdLayout nativeAdAlbum;

    /**
     * Found as a descendant of the LinearLayout root; bind does not check where it sits relative
     * to the two RecyclerViews.
     */
    public final NestedScrollView nestedAlbum;

    /**
     * rcvAlbumGallery and rcvMediaGallery are two separate RecyclerViews; bind only locates them
     * and sets neither adapter nor layout manager.
     */
    public final RecyclerView rcvAlbumGallery;

    public final RecyclerView rcvMediaGallery;

    /**
     * tbAlbumGallery is a RelativeLayout found like any other child, never the root itself.
     */
    public final RelativeLayout tbAlbumGallery;

    /**
     * The four tvSize fields are TextViewRegular, distinct from tvTitleAlbum (TextViewBold) and
     * tvTitleMedia (TextViewMedium); each lookup enforces its own type.
     */
    public final TextViewRegular tvSizeHide;

    public final TextViewRegular tvSizeJalroNex;

    public final TextViewRegular tvSizePhoto;

    public final TextViewRegular tvSizeVideo;

    /**
     * The layout must declare a TextViewBold, or a subclass, under tvTitleAlbum.
     */
    public final TextViewBold tvTitleAlbum;

    public final TextViewMedium tvTitleMedia;

    /**
     * viewAb1 to viewAb6 are plain Views with numbered ids; their position in the constructor is
     * the only thing keeping them apart.
     */
    public final View viewAb1;

    public final View viewAb2;

    public final View viewAb3;

    public final View viewAb4;

    public final View viewAb5;

    public final View viewAb6;

    /** Arguments follow the layout's view ids in alphabetical order (fragment_gallery_album.xml). */
    public ScreenSettingsBinding(
            LinearLayout rootView,
            RelativeLayout adsnative2,
            ImageView btnBack,
            RelativeLayout btnHide,
            RelativeLayout btnJalroNex,
            RelativeLayout btnPhoto,
            RelativeLayout btnVideo,
            ImageView icHide,
            ImageView icJalroNex,
            ImageView icMoreHide,
            ImageView icMoreJalroNex,
            ImageView icMorePhoto,
            ImageView icMoreVideo,
            ImageView icPhoto,
            ImageView icVideo,
            RelativeLayout layoutNativeAlbum,
            FrameLayout loadingAds,
            TextView loadingAdsText,
            NativeAdLayout nativeAdAlbum,
            NestedScrollView nestedAlbum,
            RecyclerView rcvAlbumGallery,
            RecyclerView rcvMediaGallery,
            RelativeLayout tbAlbumGallery,
            TextViewRegular tvSizeHide,
            TextViewRegular tvSizeJalroNex,
            TextViewRegular tvSizePhoto,
            TextViewRegular tvSizeVideo,
            TextViewBold tvTitleAlbum,
            TextViewMedium tvTitleMedia,
            View viewAb1,
            View viewAb2,
            View viewAb3,
            View viewAb4,
            View viewAb5,
            View viewAb6) {
        // The constructor stores all 35 arguments without checks; only bind guarantees they are
        // non-null.
        this.rootView = rootView;
        this.adsnative2 = adsnative2;
        this.btnBack = btnBack;
        this.btnHide = btnHide;
        this.btnJalroNex = btnJalroNex;
        this.btnPhoto = btnPhoto;
        this.btnVideo = btnVideo;
        this.icHide = icHide;
        this.icJalroNex = icJalroNex;
        this.icMoreHide = icMoreHide;
        this.icMoreJalroNex = icMoreJalroNex;
        this.icMorePhoto = icMorePhoto;
        this.icMoreVideo = icMoreVideo;
        this.icPhoto = icPhoto;
        this.icVideo = icVideo;
        this.layoutNativeAlbum = layoutNativeAlbum;
        this.loadingAds = loadingAds;
        this.loadingAdsText = loadingAdsText;
        this.nativeAdAlbum = nativeAdAlbum;
        this.nestedAlbum = nestedAlbum;
        this.rcvAlbumGallery = rcvAlbumGallery;
        this.rcvMediaGallery = rcvMediaGallery;
        this.tbAlbumGallery = tbAlbumGallery;
        this.tvSizeHide = tvSizeHide;
        this.tvSizeJalroNex = tvSizeJalroNex;
        this.tvSizePhoto = tvSizePhoto;
        this.tvSizeVideo = tvSizeVideo;
        this.tvTitleAlbum = tvTitleAlbum;
        this.tvTitleMedia = tvTitleMedia;
        this.viewAb1 = viewAb1;
        this.viewAb2 = viewAb2;
        this.viewAb3 = viewAb3;
        this.viewAb4 = viewAb4;
        this.viewAb5 = viewAb5;
        // Final assignment; fields are final and never change afterwards.
        this.viewAb6 = viewAb6;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout root typed as View; every other field is one of its
        // descendants.
        return rootView;
    }

    @NonNull
    public static ScreenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the returned root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the optional addView below is the single attach
        // point.
        View root = inflater.inflate(R.layout.fragment_gallery_album, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenSettingsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            id = R.id.adsnative2;
            // First of 34 lookups in alphabetical id order; the first that returns null ends the
            // sequence and decides the error message.
            RelativeLayout adsnative2 = ViewBindings.findChildViewById(rootView, id);
            if (adsnative2 == null) {
                break missingId;
            }
            id = R.id.btnBack;
            // btnBack is assigned to ImageView, unlike the RelativeLayout btn lookups that follow.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnHide;
            RelativeLayout btnHide = ViewBindings.findChildViewById(rootView, id);
            if (btnHide == null) {
                break missingId;
            }
            id = R.id.btnJalroNex;
            RelativeLayout btnJalroNex = ViewBindings.findChildViewById(rootView, id);
            if (btnJalroNex == null) {
                break missingId;
            }
            id = R.id.btnPhoto;
            RelativeLayout btnPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnPhoto == null) {
                break missingId;
            }
            id = R.id.btnVideo;
            RelativeLayout btnVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnVideo == null) {
                break missingId;
            }
            id = R.id.icHide;
            ImageView icHide = ViewBindings.findChildViewById(rootView, id);
            if (icHide == null) {
                break missingId;
            }
            id = R.id.icJalroNex;
            ImageView icJalroNex = ViewBindings.findChildViewById(rootView, id);
            if (icJalroNex == null) {
                break missingId;
            }
            id = R.id.icMoreHide;
            ImageView icMoreHide = ViewBindings.findChildViewById(rootView, id);
            if (icMoreHide == null) {
                break missingId;
            }
            id = R.id.icMoreJalroNex;
            ImageView icMoreJalroNex = ViewBindings.findChildViewById(rootView, id);
            if (icMoreJalroNex == null) {
                break missingId;
            }
            id = R.id.icMorePhoto;
            ImageView icMorePhoto = ViewBindings.findChildViewById(rootView, id);
            if (icMorePhoto == null) {
                break missingId;
            }
            id = R.id.icMoreVideo;
            ImageView icMoreVideo = ViewBindings.findChildViewById(rootView, id);
            if (icMoreVideo == null) {
                break missingId;
            }
            id = R.id.icPhoto;
            ImageView icPhoto = ViewBindings.findChildViewById(rootView, id);
            if (icPhoto == null) {
                break missingId;
            }
            id = R.id.icVideo;
            ImageView icVideo = ViewBindings.findChildViewById(rootView, id);
            if (icVideo == null) {
                break missingId;
            }
            id = R.id.layoutNativeAlbum;
            // layoutNativeAlbum is looked up separately from adsnative2, although both are
            // RelativeLayouts.
            RelativeLayout layoutNativeAlbum = ViewBindings.findChildViewById(rootView, id);
            if (layoutNativeAlbum == null) {
                break missingId;
            }
            id = R.id.loadingAds;
            FrameLayout loadingAds = ViewBindings.findChildViewById(rootView, id);
            if (loadingAds == null) {
                break missingId;
            }
            id = R.id.loadingAdsText;
            TextView loadingAdsText = ViewBindings.findChildViewById(rootView, id);
            if (loadingAdsText == null) {
                break missingId;
            }
            id = R.id.nativeAdAlbum;
            // Typed lookup: a view of another class under this id throws ClassCastException at
            // this assignment.
            NativeAdLayout nativeAdAlbum = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdAlbum == null) {
                break missingId;
            }
            id = R.id.nestedAlbum;
            NestedScrollView nestedAlbum = ViewBindings.findChildViewById(rootView, id);
            if (nestedAlbum == null) {
                break missingId;
            }
            id = R.id.rcvAlbumGallery;
            // Both RecyclerView ids must exist; if rcvAlbumGallery is missing, rcvMediaGallery is
            // never looked up.
            RecyclerView rcvAlbumGallery = ViewBindings.findChildViewById(rootView, id);
            if (rcvAlbumGallery == null) {
                break missingId;
            }
            id = R.id.rcvMediaGallery;
            RecyclerView rcvMediaGallery = ViewBindings.findChildViewById(rootView, id);
            if (rcvMediaGallery == null) {
                break missingId;
            }
            id = R.id.tbAlbumGallery;
            RelativeLayout tbAlbumGallery = ViewBindings.findChildViewById(rootView, id);
            if (tbAlbumGallery == null) {
                break missingId;
            }
            id = R.id.tvSizeHide;
            TextViewRegular tvSizeHide = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeHide == null) {
                break missingId;
            }
            id = R.id.tvSizeJalroNex;
            TextViewRegular tvSizeJalroNex = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeJalroNex == null) {
                break missingId;
            }
            id = R.id.tvSizePhoto;
            TextViewRegular tvSizePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvSizePhoto == null) {
                break missingId;
            }
            id = R.id.tvSizeVideo;
            TextViewRegular tvSizeVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeVideo == null) {
                break missingId;
            }
            id = R.id.tvTitleAlbum;
            TextViewBold tvTitleAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAlbum == null) {
                break missingId;
            }
            id = R.id.tvTitleMedia;
            TextViewMedium tvTitleMedia = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleMedia == null) {
                break missingId;
            }
            id = R.id.viewAb1;
            // The six viewAb lookups run last, so their absence is reported only after every other
            // id was found.
            View viewAb1 = ViewBindings.findChildViewById(rootView, id);
            if (viewAb1 == null) {
                break missingId;
            }
            id = R.id.viewAb2;
            View viewAb2 = ViewBindings.findChildViewById(rootView, id);
            if (viewAb2 == null) {
                break missingId;
            }
            id = R.id.viewAb3;
            View viewAb3 = ViewBindings.findChildViewById(rootView, id);
            if (viewAb3 == null) {
                break missingId;
            }
            id = R.id.viewAb4;
            View viewAb4 = ViewBindings.findChildViewById(rootView, id);
            if (viewAb4 == null) {
                break missingId;
            }
            id = R.id.viewAb5;
            View viewAb5 = ViewBindings.findChildViewById(rootView, id);
            if (viewAb5 == null) {
                break missingId;
            }
            id = R.id.viewAb6;
            // Last lookup; if it succeeds, all 34 children are non-null.
            View viewAb6 = ViewBindings.findChildViewById(rootView, id);
            if (viewAb6 == null) {
                break missingId;
            }
            // The argument list repeats many types, for example six Views and four
            // TextViewRegular, so positions must match the constructor exactly; a swap compiles
            // but crosses fields.
            return new ScreenSettingsBinding((LinearLayout) rootView, adsnative2, btnBack, btnHide, btnJalroNex, btnPhoto, btnVideo, icHide, icJalroNex, icMoreHide, icMoreJalroNex, icMorePhoto, icMoreVideo, icPhoto, icVideo, layoutNativeAlbum, loadingAds, loadingAdsText, nativeAdAlbum, nestedAlbum, rcvAlbumGallery, rcvMediaGallery, tbAlbumGallery, tvSizeHide, tvSizeJalroNex, tvSizePhoto, tvSizeVideo, tvTitleAlbum, tvTitleMedia, viewAb1, viewAb2, viewAb3, viewAb4, viewAb5, viewAb6);
        }
        // Only reached by a break, so id is the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the name in the package:type/entry form returned by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
