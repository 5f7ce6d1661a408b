package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmelix.iphoto.photoios.iphonegallery.R;

public final class ItemIconTitleBinding implements d.a0.a {

    public final ConstraintLayout root;

    public final ConstraintLayout labelTv;

    public final ImageView nameIconIv;

    public final TextView nameTextview;

    public ItemIconTitleBinding(
            ConstraintLayout root,
            ConstraintLayout labelTv,
            ImageView nameIconIv,
            TextView nameTextview,
            TextView nameText) {
        this.root = root;
        this.labelTv = labelTv;
        this.nameIconIv = nameIconIv;
        this.nameTextview = nameTextview;
    }

    @Override
    public View b() {
        return root;
    }

    /**
     * Throws ClassCastException when rootView is not a ConstraintLayout, since it is cast before
     * any lookup.
     */
    public static ItemIconTitleBinding bind(View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id always holds the ID being looked up, so the exception names the first view that is
        // missing.
        int id = R.id.ivIcon;
        ImageView icon = rootView.findViewById(R.id.ivIcon);
        if (icon != null) {
            id = R.id.tvNo;
            TextView nameText = rootView.findViewById(R.id.tvNo);
            if (nameText != null) {
                id = R.id.tvSetapp;
                TextView tvs = rootView.findViewById(R.id.tvSetapp);
                if (tvs != null) {
                    // root is passed for both root and labelTv; the tvNo view becomes
                    // nameTextview.
                    return new ItemIconTitleBinding(
                            root, root,
                            icon, nameText, tvs);
                }
            }
        }
        // getResourceName runs only on failure and throws Resources.NotFoundException for an
        // unknown ID.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
