/*
 * Wraps the dialog_rename layout: a ConstraintLayout root holding an EditText, three TextViews and
 * a separator View, all exposed as final public fields. inflate creates the tree without attaching
 * it, adds it to the parent when asked, then delegates to bind. bind resolves every child id in
 * turn and either returns a complete instance or throws on the first id it cannot resolve.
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

public final class DialogNameBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final EditText edRename;

    public final TextView tvCancelRename;

    public final TextView tvOkRename;

    public final TextView tvTitleRename;

    public final View viewLineRename;

    /** Arguments follow the layout's view ids in alphabetical order (dialog_rename.xml). */
    public DialogNameBinding(
            ConstraintLayout rootView,
            EditText edRename,
            TextView tvCancelRename,
            TextView tvOkRename,
            TextView tvTitleRename,
            View viewLineRename) {
        // The constructor stores what it is given without checks; the non-null guarantee for these
        // fields comes only from bind.
        this.rootView = rootView;
        this.edRename = edRename;
        this.tvCancelRename = tvCancelRename;
        this.tvOkRename = tvOkRename;
        this.tvTitleRename = tvTitleRename;
        this.viewLineRename = viewLineRename;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNameBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and attaching afterwards lets both branches share the same bind call
        // on the same root.
        View root = inflater.inflate(R.layout.dialog_rename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNameBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            id = R.id.edRename;
            // The lookup result is assigned to the declared type without a check, so a view of
            // another class under this id throws ClassCastException here rather than yielding
            // null.
            EditText edRename = ViewBindings.findChildViewById(rootView, id);
            if (edRename == null) {
                break missingId;
            }
            id = R.id.tvCancelRename;
            TextView tvCancelRename = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelRename == null) {
                break missingId;
            }
            id = R.id.tvOkRename;
            TextView tvOkRename = ViewBindings.findChildViewById(rootView, id);
            if (tvOkRename == null) {
                break missingId;
            }
            id = R.id.tvTitleRename;
            TextView tvTitleRename = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRename == null) {
                break missingId;
            }
            id = R.id.viewLineRename;
            View viewLineRename = ViewBindings.findChildViewById(rootView, id);
            if (viewLineRename == null) {
                break missingId;
            }
            // Only reached when all five lookups succeeded; the root cast fails with
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new DialogNameBinding((ConstraintLayout) rootView, edRename, tvCancelRename, tvOkRename, tvTitleRename, viewLineRename);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
