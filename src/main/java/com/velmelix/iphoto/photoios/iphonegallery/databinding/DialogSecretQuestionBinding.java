/*
 * Gives typed access to the single answer field of the dialog_secret_question layout. inflate
 * builds the tree and passes it to bind, which looks up answerInput and throws, naming the id, if
 * it is absent. The root is cast to LinearLayout.
 */
package com.velmelix.iphoto.photoios.iphonegallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelix.iphoto.photoios.iphonegallery.R;

/**
 * View binding for R.layout.dialog_secret_question: the answer field.
 */
public final class DialogSecretQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText answerInput;

    private DialogSecretQuestionBinding(@NonNull LinearLayout rootView, @NonNull EditText answerInput) {
        this.rootView = rootView;
        this.answerInput = answerInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSecretQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSecretQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false at inflation, so the binding's root is the inflated view; addView
        // attaches it afterwards when asked, which requires a parent.
        View root = inflater.inflate(R.layout.dialog_secret_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSecretQuestionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            id = R.id.answerInput;
            EditText answerInput = ViewBindings.findChildViewById(rootView, id);
            if (answerInput == null) {
                break missingId;
            }
            // Made only once the field was found, so answerInput is never null.
            return new DialogSecretQuestionBinding((LinearLayout) rootView, answerInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
