/*
 * Holds typed references to the settings screen's views, so fragment code reads fields instead of
 * calling findViewById. Both inflate overloads end in bind. bind looks up thirty-nine ids below a
 * ScrollView root, sorted by id name and compared character by character. It stops at the first id
 * that is missing and throws with that id's name, or else builds the binding. The root itself
 * fills two fields, rootView and rootSetting, and each other field's declared type is enforced by
 * a cast at its lookup.
 */
package com.velmelix.igallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelix.iphoto.photoios.iphonegallery.R;

/**
 * View binding for R.layout.fragment_setting: theme choice, remove-ads and the settings rows.
 */
public final class FragmentSettingBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Has no lookup in bind: it is the root view itself, the same object as rootView and
     * getRoot().
     */
    @NonNull
    public final ScrollView rootSetting;

    /**
     * Each RelativeLayout field's lookup is cast to RelativeLayout, so changing that element's
     * class in the layout without changing the type here makes bind throw ClassCastException.
     */
    @NonNull
    public final RelativeLayout adsAll;

    @NonNull
    public final RelativeLayout adsnative2;

    @NonNull
    public final ImageView card1;

    @NonNull
    public final ImageView card2;

    @NonNull
    public final ImageView card3;

    @NonNull
    public final ImageView card4;

    /**
     * darkOn and lightOn are cast to RadioButton at lookup, so their ids must sit on RadioButton
     * elements or subclasses.
     */
    @NonNull
    public final RadioButton darkOn;

    @NonNull
    public final RelativeLayout iapClick;

    @NonNull
    public final ImageView imgBlock;

    @NonNull
    public final ImageView imgNext;

    @NonNull
    public final ImageView imgNext2;

    @NonNull
    public final ImageView imgNext5;

    @NonNull
    public final ImageView imgNext6;

    @NonNull
    public final ImageView imgNext7;

    @NonNull
    public final ImageView imgNext72;

    @NonNull
    public final ImageView imgNext8;

    @NonNull
    public final RadioButton lightOn;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final RelativeLayout privacyApp;

    @NonNull
    public final RelativeLayout rateApp;

    @NonNull
    public final RelativeLayout rateApp2;

    @NonNull
    public final RelativeLayout rlfeedback;

    @NonNull
    public final RelativeLayout share;

    @NonNull
    public final TextView textpro;

    @NonNull
    public final TextView tvAds1;

    @NonNull
    public final TextView tvDark;

    @NonNull
    public final TextView tvDisplay;

    @NonNull
    public final TextView tvLight;

    @NonNull
    public final TextView tvPlo;

    @NonNull
    public final TextView tvRate;

    @NonNull
    public final TextView tvRate2;

    @NonNull
    public final TextView tvRateus;

    @NonNull
    public final TextView tvSharapp;

    /**
     * The five view fields are typed plain View, so any widget class under their ids passes; the
     * typed fields above do not have that slack.
     */
    @NonNull
    public final View view10;

    @NonNull
    public final View view5x;

    @NonNull
    public final View view5xx;

    @NonNull
    public final View view8;

    @NonNull
    public final View view9;

    /**
     * After rootView the parameters follow id-name order, with rootSetting between rlfeedback and
     * share rather than first as among the fields. Many neighbours share a type, so swapping two
     * arguments still compiles but binds the wrong views.
     */
    private FragmentSettingBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout adsAll, @NonNull RelativeLayout adsnative2, @NonNull ImageView card1, @NonNull ImageView card2, @NonNull ImageView card3, @NonNull ImageView card4, @NonNull RadioButton darkOn, @NonNull RelativeLayout iapClick, @NonNull ImageView imgBlock, @NonNull ImageView imgNext, @NonNull ImageView imgNext2, @NonNull ImageView imgNext5, @NonNull ImageView imgNext6, @NonNull ImageView imgNext7, @NonNull ImageView imgNext72, @NonNull ImageView imgNext8, @NonNull RadioButton lightOn, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull RelativeLayout privacyApp, @NonNull RelativeLayout rateApp, @NonNull RelativeLayout rateApp2, @NonNull RelativeLayout rlfeedback, @NonNull ScrollView rootSetting, @NonNull RelativeLayout share, @NonNull TextView textpro, @NonNull TextView tvAds1, @NonNull TextView tvDark, @NonNull TextView tvDisplay, @NonNull TextView tvLight, @NonNull TextView tvPlo, @NonNull TextView tvRate, @NonNull TextView tvRate2, @NonNull TextView tvRateus, @NonNull TextView tvSharapp, @NonNull View view10, @NonNull View view5x, @NonNull View view5xx, @NonNull View view8, @NonNull View view9) {
        this.rootView = rootView;
        this.adsAll = adsAll;
        this.adsnative2 = adsnative2;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.darkOn = darkOn;
        this.iapClick = iapClick;
        this.imgBlock = imgBlock;
        this.imgNext = imgNext;
        this.imgNext2 = imgNext2;
        this.imgNext5 = imgNext5;
        this.imgNext6 = imgNext6;
        this.imgNext7 = imgNext7;
        this.imgNext72 = imgNext72;
        this.imgNext8 = imgNext8;
        this.lightOn = lightOn;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.privacyApp = privacyApp;
        this.rateApp = rateApp;
        this.rateApp2 = rateApp2;
        this.rlfeedback = rlfeedback;
        this.rootSetting = rootSetting;
        this.share = share;
        this.textpro = textpro;
        this.tvAds1 = tvAds1;
        this.tvDark = tvDark;
        this.tvDisplay = tvDisplay;
        this.tvLight = tvLight;
        this.tvPlo = tvPlo;
        this.tvRate = tvRate;
        this.tvRate2 = tvRate2;
        this.tvRateus = tvRateus;
        this.tvSharapp = tvSharapp;
        this.view10 = view10;
        this.view5x = view5x;
        this.view5xx = view5xx;
        this.view8 = view8;
        this.view9 = view9;
    }

    /**
     * Same object as rootSetting, typed ScrollView rather than View.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater drops the root's layout_ attributes, and the caller
        // attaches the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params to the ScrollView root;
        // attaching is decided next.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            // attachToParent true calls addView on parent, so it needs a non-null parent even
            // though the parameter is @Nullable.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // Any null lookup breaks to the throw below with id still holding that view's id. If both
        // adsAll and tvRate are missing, only adsAll is reported, because it is looked up first.
        missingId: {
            id = R.id.adsAll;
            // The result is cast to the declared type on assignment, so a view of another class
            // under an id throws ClassCastException here rather than yielding null.
            RelativeLayout adsAll = ViewBindings.findChildViewById(rootView, id);
            if (adsAll == null) {
                break missingId;
            }
            id = R.id.adsnative2;
            RelativeLayout adsnative2 = ViewBindings.findChildViewById(rootView, id);
            if (adsnative2 == null) {
                break missingId;
            }
            id = R.id.card1;
            ImageView card1 = ViewBindings.findChildViewById(rootView, id);
            if (card1 == null) {
                break missingId;
            }
            id = R.id.card2;
            ImageView card2 = ViewBindings.findChildViewById(rootView, id);
            if (card2 == null) {
                break missingId;
            }
            id = R.id.card3;
            ImageView card3 = ViewBindings.findChildViewById(rootView, id);
            if (card3 == null) {
                break missingId;
            }
            id = R.id.card4;
            ImageView card4 = ViewBindings.findChildViewById(rootView, id);
            if (card4 == null) {
                break missingId;
            }
            id = R.id.darkOn;
            RadioButton darkOn = ViewBindings.findChildViewById(rootView, id);
            if (darkOn == null) {
                break missingId;
            }
            id = R.id.iapClick;
            RelativeLayout iapClick = ViewBindings.findChildViewById(rootView, id);
            if (iapClick == null) {
                break missingId;
            }
            id = R.id.imgBlock;
            ImageView imgBlock = ViewBindings.findChildViewById(rootView, id);
            if (imgBlock == null) {
                break missingId;
            }
            id = R.id.imgNext;
            ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
            if (imgNext == null) {
                break missingId;
            }
            id = R.id.imgNext2;
            ImageView imgNext2 = ViewBindings.findChildViewById(rootView, id);
            if (imgNext2 == null) {
                break missingId;
            }
            id = R.id.imgNext5;
            ImageView imgNext5 = ViewBindings.findChildViewById(rootView, id);
            if (imgNext5 == null) {
                break missingId;
            }
            id = R.id.imgNext6;
            ImageView imgNext6 = ViewBindings.findChildViewById(rootView, id);
            if (imgNext6 == null) {
                break missingId;
            }
            id = R.id.imgNext7;
            ImageView imgNext7 = ViewBindings.findChildViewById(rootView, id);
            if (imgNext7 == null) {
                break missingId;
            }
            // imgNext72 is checked after imgNext7 and before imgNext8, because names compare as
            // text and "imgNext7" is a prefix of "imgNext72".
            id = R.id.imgNext72;
            ImageView imgNext72 = ViewBindings.findChildViewById(rootView, id);
            if (imgNext72 == null) {
                break missingId;
            }
            id = R.id.imgNext8;
            ImageView imgNext8 = ViewBindings.findChildViewById(rootView, id);
            if (imgNext8 == null) {
                break missingId;
            }
            id = R.id.lightOn;
            RadioButton lightOn = ViewBindings.findChildViewById(rootView, id);
            if (lightOn == null) {
                break missingId;
            }
            id = R.id.ll1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }
            id = R.id.ll2;
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }
            id = R.id.privacyApp;
            RelativeLayout privacyApp = ViewBindings.findChildViewById(rootView, id);
            if (privacyApp == null) {
                break missingId;
            }
            id = R.id.rateApp;
            RelativeLayout rateApp = ViewBindings.findChildViewById(rootView, id);
            if (rateApp == null) {
                break missingId;
            }
            id = R.id.rateApp2;
            RelativeLayout rateApp2 = ViewBindings.findChildViewById(rootView, id);
            if (rateApp2 == null) {
                break missingId;
            }
            id = R.id.rlfeedback;
            RelativeLayout rlfeedback = ViewBindings.findChildViewById(rootView, id);
            if (rlfeedback == null) {
                break missingId;
            }
            id = R.id.share;
            RelativeLayout share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }
            id = R.id.textpro;
            TextView textpro = ViewBindings.findChildViewById(rootView, id);
            if (textpro == null) {
                break missingId;
            }
            id = R.id.tvAds1;
            TextView tvAds1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAds1 == null) {
                break missingId;
            }
            id = R.id.tvDark;
            TextView tvDark = ViewBindings.findChildViewById(rootView, id);
            if (tvDark == null) {
                break missingId;
            }
            id = R.id.tvDisplay;
            TextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplay == null) {
                break missingId;
            }
            id = R.id.tvLight;
            TextView tvLight = ViewBindings.findChildViewById(rootView, id);
            if (tvLight == null) {
                break missingId;
            }
            id = R.id.tvPlo;
            TextView tvPlo = ViewBindings.findChildViewById(rootView, id);
            if (tvPlo == null) {
                break missingId;
            }
            id = R.id.tvRate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }
            id = R.id.tvRate2;
            TextView tvRate2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRate2 == null) {
                break missingId;
            }
            id = R.id.tvRateus;
            TextView tvRateus = ViewBindings.findChildViewById(rootView, id);
            if (tvRateus == null) {
                break missingId;
            }
            id = R.id.tvSharapp;
            TextView tvSharapp = ViewBindings.findChildViewById(rootView, id);
            if (tvSharapp == null) {
                break missingId;
            }
            // view10 comes before view5x because names compare as text and "1" sorts before "5".
            id = R.id.view10;
            View view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }
            id = R.id.view5x;
            View view5x = ViewBindings.findChildViewById(rootView, id);
            if (view5x == null) {
                break missingId;
            }
            id = R.id.view5xx;
            View view5xx = ViewBindings.findChildViewById(rootView, id);
            if (view5xx == null) {
                break missingId;
            }
            id = R.id.view8;
            View view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }
            id = R.id.view9;
            View view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }
            // rootView is passed twice: once as the private root and once, between rlfeedback and
            // share, as rootSetting, so rootSetting and getRoot() are the same object. The cast
            // throws ClassCastException if the layout's top element is not a ScrollView.
            return new FragmentSettingBinding((ScrollView) rootView, adsAll, adsnative2, card1, card2, card3, card4, darkOn, iapClick, imgBlock, imgNext, imgNext2, imgNext5, imgNext6, imgNext7, imgNext72, imgNext8, lightOn, ll1, ll2, privacyApp, rateApp, rateApp2, rlfeedback, (ScrollView) rootView, share, textpro, tvAds1, tvDark, tvDisplay, tvLight, tvPlo, tvRate, tvRate2, tvRateus, tvSharapp, view10, view5x, view5xx, view8, view9);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message names
        // the missing view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
