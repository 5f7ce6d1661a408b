/*
 * Gives typed access to the six views of the dialog_create_new_album layout: a ConstraintLayout
 * root, an EditText, three TextViews and a plain View. Both inflate overloads inflate the layout
 * detached, attach it to the parent only on request, and hand the root to bind. bind looks up each
 * child by id and builds the instance in one step. A missing child makes bind throw a
 * NullPointerException naming that id, so an instance exists only once every field has been found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelix.iphoto.photoios.iphonegallery.R;

public final class DialogInputBinding implements ViewBinding {

    /**
     * bind casts the view it is given to ConstraintLayout, so binding a tree with any other root
     * type throws ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final EditText edName;

    public final TextView tvCancelCreate;

    public final TextView tvOkCreate;

    public final TextView tvTitleCreate;

    public final View viewLineCreate;

    /** Arguments follow the layout's view ids in alphabetical order (dialog_create_new_album.xml). */
    public DialogInputBinding(
            ConstraintLayout rootView,
            EditText edName,
            TextView tvCancelCreate,
            TextView tvOkCreate,
            TextView tvTitleCreate,
            View viewLineCreate) {
        this.rootView = rootView;
        this.edName = edName;
        this.tvCancelCreate = tvCancelCreate;
        this.tvOkCreate = tvOkCreate;
        this.tvTitleCreate = tvTitleCreate;
        this.viewLineCreate = viewLineCreate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false here; the parent, when given, only supplies layout params, and attaching is
        // left to the next step.
        View root = inflater.inflate(R.layout.dialog_create_new_album, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must not be null, or this call throws
            // NullPointerException before any lookup runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            id = R.id.edName;
            // findChildViewById searches the descendants of rootView, never rootView itself, and
            // yields null when nothing has this id or rootView is not a ViewGroup.
            EditText edName = ViewBindings.findChildViewById(rootView, id);
            if (edName == null) {
                break missingId;
            }
            id = R.id.tvCancelCreate;
            TextView tvCancelCreate = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelCreate == null) {
                break missingId;
            }
            id = R.id.tvOkCreate;
            TextView tvOkCreate = ViewBindings.findChildViewById(rootView, id);
            if (tvOkCreate == null) {
                break missingId;
            }
            id = R.id.tvTitleCreate;
            TextView tvTitleCreate = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCreate == null) {
                break missingId;
            }
            id = R.id.viewLineCreate;
            View viewLineCreate = ViewBindings.findChildViewById(rootView, id);
            if (viewLineCreate == null) {
                break missingId;
            }
            return new DialogInputBinding((ConstraintLayout) rootView, edName, tvCancelCreate, tvOkCreate, tvTitleCreate, viewLineCreate);
        }
        // Reached only by a break, so id still holds the id whose lookup returned null;
        // getResourceName turns it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
