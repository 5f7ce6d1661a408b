/*
 * Holds a typed reference to the purchase screen's one button, so fragment code reads a field
 * instead of calling findViewById. Both inflate overloads end in bind. bind looks up btnbuy under
 * a LinearLayout root and either builds the binding or throws, naming that id.
 */
package com.velmelix.igallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelix.iphoto.photoios.iphonegallery.R;

/**
 * View binding for R.layout.fragment_iap: the remove-ads purchase screen.
 */
public final class FragmentIapBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnbuy;

    /**
     * Private: instances come only from bind, after btnbuy has been found.
     */
    private FragmentIapBinding(@NonNull LinearLayout rootView, @NonNull TextView btnbuy) {
        this.rootView = rootView;
        this.btnbuy = btnbuy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params to the root.
        View root = inflater.inflate(R.layout.fragment_iap, parent, false);
        if (attachToParent) {
            // attachToParent true calls addView on parent, so it needs a non-null parent even
            // though the parameter is @Nullable.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIapBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            id = R.id.btnbuy;
            // Cast to TextView on assignment, so a view of another class under btnbuy throws
            // ClassCastException.
            TextView btnbuy = ViewBindings.findChildViewById(rootView, id);
            if (btnbuy == null) {
                break missingId;
            }
            return new FragmentIapBinding((LinearLayout) rootView, btnbuy);
        }
        // Reached only when btnbuy was null; getResourceName gives its package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
