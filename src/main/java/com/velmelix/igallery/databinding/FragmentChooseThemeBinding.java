/*
 * Holds typed references to the theme chooser's views, so fragment code reads fields instead of
 * calling findViewById. Both inflate overloads end in bind. bind looks the views up in declared
 * order and either builds the binding or throws, naming the first id it could not find. The root
 * must be a LinearLayout, because bind casts it.
 */
package com.velmelix.igallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelix.iphoto.photoios.iphonegallery.R;

/**
 * View binding for R.layout.fragment_choose_theme: the light / dark theme chooser.
 */
public final class FragmentChooseThemeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnSaveTheme;

    @NonNull
    public final ImageView imgDark;

    @NonNull
    public final ImageView imgLight;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final View selectedDark;

    @NonNull
    public final View selectedLight;

    /**
     * Private: instances come only from bind, after every required view has been found.
     */
    private FragmentChooseThemeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSaveTheme,
            @NonNull ImageView imgDark, @NonNull ImageView imgLight, @NonNull ImageView ivBack,
            @NonNull View selectedDark, @NonNull View selectedLight) {
        this.rootView = rootView;
        this.btnSaveTheme = btnSaveTheme;
        this.imgDark = imgDark;
        this.imgLight = imgLight;
        this.ivBack = ivBack;
        this.selectedDark = selectedDark;
        this.selectedLight = selectedLight;
    }

    /**
     * Returns the LinearLayout passed to the constructor, typed narrower than ViewBinding's View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChooseThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater drops the root's layout_ attributes, and the caller
        // attaches the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChooseThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params to the root; whether to
        // attach is decided on the next line.
        View root = inflater.inflate(R.layout.fragment_choose_theme, parent, false);
        if (attachToParent) {
            // attachToParent true calls addView on parent, so it needs a non-null parent even
            // though the parameter is @Nullable.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChooseThemeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // A labelled block. Any failed lookup breaks out to the throw below with id still set to
        // that view's id. A full pass returns from inside the block.
        missingId: {
            id = R.id.btnSaveTheme;
            // The result is cast to the declared type on assignment, so a view of another class
            // under this id throws ClassCastException rather than yielding null.
            TextView btnSaveTheme = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveTheme == null) {
                break missingId;
            }
            id = R.id.imgDark;
            ImageView imgDark = ViewBindings.findChildViewById(rootView, id);
            if (imgDark == null) {
                break missingId;
            }
            id = R.id.imgLight;
            ImageView imgLight = ViewBindings.findChildViewById(rootView, id);
            if (imgLight == null) {
                break missingId;
            }
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.selectedDark;
            View selectedDark = ViewBindings.findChildViewById(rootView, id);
            if (selectedDark == null) {
                break missingId;
            }
            id = R.id.selectedLight;
            View selectedLight = ViewBindings.findChildViewById(rootView, id);
            if (selectedLight == null) {
                break missingId;
            }
            // Reached only when all six lookups succeeded; the cast throws ClassCastException if
            // the layout's top element is not a LinearLayout.
            return new FragmentChooseThemeBinding((LinearLayout) rootView, btnSaveTheme, imgDark, imgLight,
                    ivBack, selectedDark, selectedLight);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message names
        // the view instead of giving a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
