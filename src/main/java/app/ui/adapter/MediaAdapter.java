/*
 * Abstract base that hands a MediaDiffCallback to ListAdapter, so subclasses get list diffing and
 * only supply view holder creation and binding.
 */
package app.ui.adapter;

import app.ui.list.diff.MediaDiffCallback;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velmelix.igallery.model.domain.Media;

import java.util.HashMap;

public abstract class MediaAdapter extends ListAdapter<Media, RecyclerView.ViewHolder> {
    public static final MediaAdapter INSTANCE = null;

    static {
        new HashMap<>();
        new HashMap<>();
    }

    protected MediaAdapter() {
        super(new MediaDiffCallback());
    }
}
