/*
 * Binds the fragment_favorite layout, whose root is a RelativeLayout, exposing a divider View, a
 * FrameLayout, a RecyclerView, an ImageView, a TextViewBold and a nested RelativeLayout. inflate
 * creates the tree detached, optionally attaches it and passes it to bind. bind resolves the six
 * ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelix.common.text.TextViewBold;
import com.velmelix.iphoto.photoios.iphonegallery.R;

public final class ItemRelativeBinding implements ViewBinding {

    /**
     * bind casts the root to RelativeLayout, so a layout with another top element fails with
     * ClassCastException.
     */
    public final RelativeLayout rootView;

    public final View lineTbFavorite;

    public final FrameLayout rateView;

    public final RecyclerView rcvMediaFavorite;

    /**
     * Typed ImageView; bind assigns the tvClose lookup to that type, so the layout must put an
     * ImageView there.
     */
    public final ImageView tvClose;

    /**
     * The layout must declare a TextViewBold, or a subclass, under this id for the assignment in
     * bind to succeed.
     */
    public final TextViewBold tvTitleFavorite;

    /**
     * A RelativeLayout below the root, distinct from rootView, since child lookups never return
     * the root itself.
     */
    public final RelativeLayout viewNoti;

    /** Arguments follow the layout's view ids in alphabetical order (fragment_favorite.xml). */
    public ItemRelativeBinding(
            RelativeLayout rootView,
            View lineTbFavorite,
            FrameLayout rateView,
            RecyclerView rcvMediaFavorite,
            ImageView tvClose,
            TextViewBold tvTitleFavorite,
            RelativeLayout viewNoti) {
        this.rootView = rootView;
        this.lineTbFavorite = lineTbFavorite;
        this.rateView = rateView;
        this.rcvMediaFavorite = rcvMediaFavorite;
        this.tvClose = tvClose;
        this.tvTitleFavorite = tvTitleFavorite;
        this.viewNoti = viewNoti;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRelativeBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form: no parent, so no layout params from a parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRelativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when non-null, is used only for layout params at this point.
        View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRelativeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            id = R.id.lineTbFavorite;
            // First of six lookups, run in constructor-argument order; when several ids are
            // missing, only the first in this order is reported.
            View lineTbFavorite = ViewBindings.findChildViewById(rootView, id);
            if (lineTbFavorite == null) {
                break missingId;
            }
            id = R.id.rateView;
            FrameLayout rateView = ViewBindings.findChildViewById(rootView, id);
            if (rateView == null) {
                break missingId;
            }
            id = R.id.rcvMediaFavorite;
            RecyclerView rcvMediaFavorite = ViewBindings.findChildViewById(rootView, id);
            if (rcvMediaFavorite == null) {
                break missingId;
            }
            id = R.id.tvClose;
            ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }
            id = R.id.tvTitleFavorite;
            TextViewBold tvTitleFavorite = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleFavorite == null) {
                break missingId;
            }
            id = R.id.viewNoti;
            RelativeLayout viewNoti = ViewBindings.findChildViewById(rootView, id);
            if (viewNoti == null) {
                break missingId;
            }
            // All six lookups succeeded; the root cast throws ClassCastException if the layout
            // root is not a RelativeLayout.
            return new ItemRelativeBinding((RelativeLayout) rootView, lineTbFavorite, rateView, rcvMediaFavorite, tvClose, tvTitleFavorite, viewNoti);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
