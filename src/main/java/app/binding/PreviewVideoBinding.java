/*
 * Gives typed access to the fragment_preview_video layout, whose root must be a ConstraintLayout.
 * Besides plain views, it holds an ExoPlayer PlayerView, an AppCompatSeekBar under seekTime and
 * TextViews under tvTimeCurrent and tvTimeDuration. inflate builds the tree, and bind checks nine
 * ids in order, constructing the binding only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.velmelix.iphoto.photoios.iphonegallery.R;

public final class PreviewVideoBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView btnBack;

    public final ImageView btnPlayPause;

    public final ConstraintLayout groupController;

    /**
     * The binding attaches no player, so this PlayerView shows nothing until setPlayer is called
     * on it.
     */
    public final PlayerView playerView;

    /**
     * AppCompatSeekBar whose range and progress are left as the layout sets them.
     */
    public final AppCompatSeekBar seekTime;

    public final ConstraintLayout toolbar;

    public final TextView tvTimeCurrent;

    public final TextView tvTimeDuration;

    public final View viewContent;

    /** Arguments follow the layout's view ids in alphabetical order (fragment_preview_video.xml). */
    public PreviewVideoBinding(
            ConstraintLayout rootView,
            ImageView btnBack,
            ImageView btnPlayPause,
            ConstraintLayout groupController,
            PlayerView playerView,
            AppCompatSeekBar seekTime,
            ConstraintLayout toolbar,
            TextView tvTimeCurrent,
            TextView tvTimeDuration,
            View viewContent) {
        // Assigns arguments as given. There are no null checks here; bind is what guarantees
        // presence.
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnPlayPause = btnPlayPause;
        this.groupController = groupController;
        this.playerView = playerView;
        this.seekTime = seekTime;
        this.toolbar = toolbar;
        this.tvTimeCurrent = tvTimeCurrent;
        this.tvTimeDuration = tvTimeDuration;
        this.viewContent = viewContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent, so the root has no container LayoutParams.
     */
    @NonNull
    public static PreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent.addView is called, so parent must then be non-null.
     */
    @NonNull
    public static PreviewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false, so the returned view is the layout root itself, which bind expects,
        // not parent.
        View root = inflater.inflate(R.layout.fragment_preview_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewVideoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // The first null lookup breaks out to the throw below; when all nine are found, bind
        // returns from inside. A tree with none of these ids fails on btnBack.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById looks below rootView, not at rootView itself. The result is cast
            // to ImageView on assignment, so another class under btnBack throws
            // ClassCastException.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnPlayPause;
            ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPause == null) {
                break missingId;
            }
            id = R.id.groupController;
            ConstraintLayout groupController = ViewBindings.findChildViewById(rootView, id);
            if (groupController == null) {
                break missingId;
            }
            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            id = R.id.seekTime;
            AppCompatSeekBar seekTime = ViewBindings.findChildViewById(rootView, id);
            if (seekTime == null) {
                break missingId;
            }
            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tvTimeCurrent;
            TextView tvTimeCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeCurrent == null) {
                break missingId;
            }
            id = R.id.tvTimeDuration;
            TextView tvTimeDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeDuration == null) {
                break missingId;
            }
            id = R.id.viewContent;
            View viewContent = ViewBindings.findChildViewById(rootView, id);
            if (viewContent == null) {
                break missingId;
            }
            // Order must match the constructor exactly. groupController and toolbar share a type,
            // as do tvTimeCurrent and tvTimeDuration, so a swap would still compile.
            return new PreviewVideoBinding((ConstraintLayout) rootView, btnBack, btnPlayPause, groupController, playerView, seekTime, toolbar, tvTimeCurrent, tvTimeDuration, viewContent);
        }
        // getResourceName turns the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
