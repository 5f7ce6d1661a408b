package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.velmelix.iphoto.photoios.iphonegallery.R;

/**
 * Binding for R.layout.fragment_preview_video. Unlike the constructor-only bindings, it can
 * inflate that layout and resolve each required child itself.
 */
public final class PreviewVideoBinding implements ViewBinding {

    public final ImageView btnBack;
    public final ImageView btnPlayPause;
    public final ConstraintLayout groupController;
    public final PlayerView playerView;
    public final AppCompatSeekBar seekTime;
    public final ConstraintLayout toolbar;
    public final TextView tvTimeCurrent;
    public final TextView tvTimeDuration;
    public final View viewContent;
    public final ConstraintLayout rootView;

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
            View viewContent
    ) {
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

    /**
     * Inflates the layout and resolves every child by ID. When attachToParent is true, parent must
     * be non-null or addView throws. When it is false, parent may be null.
     */
    public static PreviewVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still lets the inflater build the root's layout
        // parameters. Adding the view separately below keeps rootView as the inflated view rather
        // than the parent.
        View rootView = inflater.inflate(R.layout.fragment_preview_video, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id always holds the last ID looked up, so a failed check reports the first missing view
        // in order. The order is btnBack, btnPlayPause, groupController, playerView, seekTime,
        // toolbar, tvTimeCurrent, tvTimeDuration, then viewContent.
        int id = R.id.btnBack;
        ImageView btnBack = rootView.findViewById(id);
        if (btnBack != null) {
            id = R.id.btnPlayPause;
            ImageView btnPlayPause = rootView.findViewById(id);
            if (btnPlayPause != null) {
                id = R.id.groupController;
                ConstraintLayout groupController = rootView.findViewById(id);
                if (groupController != null) {
                    id = R.id.playerView;
                    PlayerView playerView = rootView.findViewById(id);
                    if (playerView != null) {
                        id = R.id.seekTime;
                        AppCompatSeekBar seekTime = rootView.findViewById(id);
                        if (seekTime != null) {
                            id = R.id.toolbar;
                            ConstraintLayout toolbar = rootView.findViewById(id);
                            if (toolbar != null) {
                                id = R.id.tvTimeCurrent;
                                TextView tvTimeCurrent = rootView.findViewById(id);
                                if (tvTimeCurrent != null) {
                                    id = R.id.tvTimeDuration;
                                    TextView tvTimeDuration = rootView.findViewById(id);
                                    if (tvTimeDuration != null) {
                                        id = R.id.viewContent;
                                        View viewContent = rootView.findViewById(id);
                                        if (viewContent != null) {
                                            // The cast requires the layout's root element to be a
                                            // ConstraintLayout; any other root type throws
                                            // ClassCastException here.
                                            return new PreviewVideoBinding(
                                                    (ConstraintLayout) rootView,
                                                    btnBack,
                                                    btnPlayPause,
                                                    groupController,
                                                    playerView,
                                                    seekTime,
                                                    toolbar,
                                                    tvTimeCurrent,
                                                    tvTimeDuration,
                                                    viewContent
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the full resource name of
        // that ID, in package:id/seekTime form when seekTime is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
