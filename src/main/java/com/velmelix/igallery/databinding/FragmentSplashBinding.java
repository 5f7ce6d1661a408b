/*
 * Holds typed references to the splash screen's logo, label and progress bar under a
 * ConstraintLayout root, so fragment code reads fields instead of calling findViewById. Both
 * inflate overloads end in bind. bind looks up ivAv, sbSplash and tvSp in that order and either
 * builds the binding or throws, naming the first id missing.
 */
package com.velmelix.igallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelix.igallery.ui.presentation.splash.SeekBarSplash;
import com.velmelix.iphoto.photoios.iphonegallery.R;

/**
 * View binding for R.layout.fragment_splash: logo, label and the progress bar.
 */
public final class FragmentSplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAv;

    @NonNull
    public final SeekBarSplash sbSplash;

    @NonNull
    public final TextView tvSp;

    /**
     * Private: instances come only from bind, after all three views have been found.
     */
    private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAv, @NonNull SeekBarSplash sbSplash, @NonNull TextView tvSp) {
        this.rootView = rootView;
        this.ivAv = ivAv;
        this.sbSplash = sbSplash;
        this.tvSp = tvSp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params to the root; attaching is
        // decided next.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            // attachToParent true calls addView on parent, so it needs a non-null parent even
            // though the parameter is @Nullable.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // Any null lookup breaks to the throw below with id naming that view; if both sbSplash and
        // tvSp are missing, only sbSplash is reported.
        missingId: {
            id = R.id.ivAv;
            ImageView ivAv = ViewBindings.findChildViewById(rootView, id);
            if (ivAv == null) {
                break missingId;
            }
            id = R.id.sbSplash;
            // Cast to SeekBarSplash on assignment, so the element under sbSplash must be that
            // class or a subclass; a stock SeekBar there throws ClassCastException.
            SeekBarSplash sbSplash = ViewBindings.findChildViewById(rootView, id);
            if (sbSplash == null) {
                break missingId;
            }
            id = R.id.tvSp;
            TextView tvSp = ViewBindings.findChildViewById(rootView, id);
            if (tvSp == null) {
                break missingId;
            }
            // Reached only when all three lookups succeeded; the cast throws ClassCastException if
            // the layout's top element is not a ConstraintLayout.
            return new FragmentSplashBinding((ConstraintLayout) rootView, ivAv, sbSplash, tvSp);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
