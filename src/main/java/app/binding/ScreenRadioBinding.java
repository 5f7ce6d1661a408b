/*
 * Binds the dialog_unlock layout: a ConstraintLayout root with an inner ConstraintLayout
 * rootUnlock, two more ConstraintLayouts, two RadioButtons, six custom text views and two plain
 * Views. inflate inflates the tree detached, attaches it when requested and hands it to bind. bind
 * resolves thirteen ids in constructor order and throws a NullPointerException naming the first
 * one missing. The class stores references only and adds no behavior to the RadioButtons or text
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelix.common.text.TextViewMedium;
import com.velmelix.common.text.TextViewRegular;
import com.velmelix.iphoto.photoios.iphonegallery.R;

public final class ScreenRadioBinding implements ViewBinding {

    /**
     * bind casts the top view to ConstraintLayout; any other root type throws ClassCastException.
     */
    public final ConstraintLayout rootView;

    /**
     * clCattiFolder and clOriginalFolder pair with rbCattiFolder/rbOriginalFolder and
     * tvCattiFolder/tvOriginalFolder by name only; the binding links none of them.
     */
    public final ConstraintLayout clCattiFolder;

    public final ConstraintLayout clOriginalFolder;

    /**
     * The binding does nothing to make the two RadioButtons exclusive; any such rule comes from
     * the layout or the caller.
     */
    public final RadioButton rbCattiFolder;

    public final RadioButton rbOriginalFolder;

    /**
     * Found by a child lookup, so it is a descendant of rootView and never the same object, even
     * though both are ConstraintLayouts.
     */
    public final ConstraintLayout rootUnlock;

    /**
     * tvCancelUnlock, tvOkUnlock and tvTitleUnlock are TextViewMedium; the other three text fields
     * are TextViewRegular, and each lookup checks its own type.
     */
    public final TextViewMedium tvCancelUnlock;

    public final TextViewRegular tvCattiFolder;

    public final TextViewMedium tvOkUnlock;

    public final TextViewRegular tvOriginalFolder;

    public final TextViewRegular tvSubtitleUnlock;

    public final TextViewMedium tvTitleUnlock;

    /**
     * view1 and view2 are plain Views, so only View methods apply without a cast.
     */
    public final View view1;

    public final View view2;

    /** Arguments follow the layout's view ids in alphabetical order (dialog_unlock.xml). */
    public ScreenRadioBinding(
            ConstraintLayout rootView,
            ConstraintLayout clCattiFolder,
            ConstraintLayout clOriginalFolder,
            RadioButton rbCattiFolder,
            RadioButton rbOriginalFolder,
            ConstraintLayout rootUnlock,
            TextViewMedium tvCancelUnlock,
            TextViewRegular tvCattiFolder,
            TextViewMedium tvOkUnlock,
            TextViewRegular tvOriginalFolder,
            TextViewRegular tvSubtitleUnlock,
            TextViewMedium tvTitleUnlock,
            View view1,
            View view2) {
        // Assignment only; nothing here checks for null, so that guarantee exists only for objects
        // from bind.
        this.rootView = rootView;
        this.clCattiFolder = clCattiFolder;
        this.clOriginalFolder = clOriginalFolder;
        this.rbCattiFolder = rbCattiFolder;
        this.rbOriginalFolder = rbOriginalFolder;
        this.rootUnlock = rootUnlock;
        this.tvCancelUnlock = tvCancelUnlock;
        this.tvCattiFolder = tvCattiFolder;
        this.tvOkUnlock = tvOkUnlock;
        this.tvOriginalFolder = tvOriginalFolder;
        this.tvSubtitleUnlock = tvSubtitleUnlock;
        this.tvTitleUnlock = tvTitleUnlock;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenRadioBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root is returned unattached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the optional attach below is the single place the
        // tree joins a parent.
        View root = inflater.inflate(R.layout.dialog_unlock, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenRadioBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            id = R.id.clCattiFolder;
            // Thirteen lookups follow in alphabetical id order; the first null stops the sequence.
            ConstraintLayout clCattiFolder = ViewBindings.findChildViewById(rootView, id);
            if (clCattiFolder == null) {
                break missingId;
            }
            id = R.id.clOriginalFolder;
            ConstraintLayout clOriginalFolder = ViewBindings.findChildViewById(rootView, id);
            if (clOriginalFolder == null) {
                break missingId;
            }
            id = R.id.rbCattiFolder;
            RadioButton rbCattiFolder = ViewBindings.findChildViewById(rootView, id);
            if (rbCattiFolder == null) {
                break missingId;
            }
            id = R.id.rbOriginalFolder;
            RadioButton rbOriginalFolder = ViewBindings.findChildViewById(rootView, id);
            if (rbOriginalFolder == null) {
                break missingId;
            }
            id = R.id.rootUnlock;
            // Looked up like any child; an id placed on the root itself would not be found by this
            // call.
            ConstraintLayout rootUnlock = ViewBindings.findChildViewById(rootView, id);
            if (rootUnlock == null) {
                break missingId;
            }
            id = R.id.tvCancelUnlock;
            TextViewMedium tvCancelUnlock = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelUnlock == null) {
                break missingId;
            }
            id = R.id.tvCattiFolder;
            TextViewRegular tvCattiFolder = ViewBindings.findChildViewById(rootView, id);
            if (tvCattiFolder == null) {
                break missingId;
            }
            id = R.id.tvOkUnlock;
            TextViewMedium tvOkUnlock = ViewBindings.findChildViewById(rootView, id);
            if (tvOkUnlock == null) {
                break missingId;
            }
            id = R.id.tvOriginalFolder;
            TextViewRegular tvOriginalFolder = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalFolder == null) {
                break missingId;
            }
            id = R.id.tvSubtitleUnlock;
            TextViewRegular tvSubtitleUnlock = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitleUnlock == null) {
                break missingId;
            }
            id = R.id.tvTitleUnlock;
            TextViewMedium tvTitleUnlock = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleUnlock == null) {
                break missingId;
            }
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            // Several arguments share a type (three TextViewMedium, three TextViewRegular, four
            // ConstraintLayouts counting the root), so their positions must match the constructor
            // exactly.
            return new ScreenRadioBinding((ConstraintLayout) rootView, clCattiFolder, clOriginalFolder, rbCattiFolder, rbOriginalFolder, rootUnlock, tvCancelUnlock, tvCattiFolder, tvOkUnlock, tvOriginalFolder, tvSubtitleUnlock, tvTitleUnlock, view1, view2);
        }
        // id still holds the failed lookup, turned here into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
