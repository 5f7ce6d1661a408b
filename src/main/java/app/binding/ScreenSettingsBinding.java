package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.velmelix.common.text.TextViewBold;
import com.velmelix.common.text.TextViewMedium;
import com.velmelix.common.text.TextViewRegular;

public final class ScreenSettingsBinding implements d.a0.a {

    public final LinearLayout rootView;

    public final RelativeLayout scrollView;

    public final ImageView addNote;

    public final RelativeLayout stickerView;

    public final RelativeLayout iconPanel;

    public final RelativeLayout panelRl;

    public final RelativeLayout rlYtTuNo;

    public final ImageView ivUserPhoto;

    public final ImageView ivProfile;

    public final ImageView ivClose;

    public final RelativeLayout stickerRotate;

    public final FrameLayout generateArtSetapp;

    public final NestedScrollView nestedScrollView;

    public final RecyclerView spinnerLanguage;

    public final RecyclerView rcIcon;

    public final RelativeLayout rlMrc;

    public final TextViewRegular tvAiTool;

    public final TextViewRegular tvAiToolEn;

    public final TextViewRegular tvLevelTypingDescription;

    public final TextViewBold stickerSave;

    public final TextViewMedium stickerColor;

    public final View rlText;

    public final View rlGif;

    public final View rlImage;

    public final View rlTablayout;

    public final View mainRl;

    public final View ivHollow;

    /**
     * Thirty-five positional parameters; fields take renamed arguments. rootView comes from
     * llBigLeo, scrollView from crateCat, addNote from header, stickerView, iconPanel, panelRl and
     * rlYtTuNo from stickerInOne, stickerInThree, stickerInlo and petalsFive, stickerRotate from
     * btnRateApp, generateArtSetapp from llcob, rcIcon from tlProfile, rlMrc from main, tvAiTool
     * from tvAboutUs, tvAiToolEn from tvEmail, tvLevelTypingDescription from tvDescription,
     * stickerSave from btnCloseApp, and stickerColor from nativeAdView.
     */
    public ScreenSettingsBinding(
            LinearLayout llBigLeo,
                                  RelativeLayout  crateCat,
                                  ImageView header,
                                  RelativeLayout stickerInOne,
                                  RelativeLayout stickerInThree,
                                  RelativeLayout stickerInlo,
                                  RelativeLayout petalsFive,
                                  ImageView llAdContainer,
                                  ImageView ivAvatar,
                                  ImageView ivUserPhoto,
                                  ImageView ivProfile,
                                  ImageView ivClose,
                                  ImageView btnPrivacyPolicy,
                                  ImageView ivShare,
                                  ImageView ivDelete_widget,
                                  RelativeLayout btnRateApp,
                                  FrameLayout llcob,
                                  TextView setapp,
                                  NativeAdLayout nalCardAd,
                                  NestedScrollView nestedScrollView,
                                  RecyclerView spinnerLanguage,
                                  RecyclerView tlProfile,
                                  RelativeLayout main,
                                  TextViewRegular textViewLangCode,
                                  TextViewRegular tvAboutUs,
                                  TextViewRegular tvEmail,
                                  TextViewRegular tvDescription,
                                  TextViewBold btnCloseApp,
                                  TextViewMedium nativeAdView,
                                  View llReddit,
                                  View llYoutube,
                                  View llTwitter,
                                  View llInstagram,
                                  View llPinterest,
                                  View ivPhotoView) {
        this.rootView = llBigLeo;
        this.scrollView = crateCat;
        this.addNote = header;
        this.stickerView = stickerInOne;
        this.iconPanel = stickerInThree;
        this.panelRl = stickerInlo;
        this.rlYtTuNo = petalsFive;
        this.ivUserPhoto = ivUserPhoto;
        this.ivProfile = ivProfile;
        this.ivClose = ivClose;
        this.stickerRotate = btnRateApp;
        this.generateArtSetapp = llcob;
        this.nestedScrollView = nestedScrollView;
        this.spinnerLanguage = spinnerLanguage;
        this.rcIcon = tlProfile;
        this.rlMrc = main;
        this.tvAiTool = tvAboutUs;
        this.tvAiToolEn = tvEmail;
        this.tvLevelTypingDescription = tvDescription;
        this.stickerSave = btnCloseApp;
        this.stickerColor = nativeAdView;
        // rlText, rlGif, rlImage, rlTablayout, mainRl and ivHollow take the six trailing View
        // arguments in order; swapping any of them compiles.
        this.rlText = llReddit;
        this.rlGif = llYoutube;
        this.rlImage = llTwitter;
        this.rlTablayout = llInstagram;
        this.mainRl = llPinterest;
        this.ivHollow = ivPhotoView;
    }

    @Override
    public View b() {
        return rootView;
    }

}
