/*
 * Abstract list adapter for Folder items whose updates are diffed by EqualityDiffCallback;
 * subclasses create and bind the rows.
 */
package app.ui.list.diff;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velmelix.igallery.model.domain.Folder;

public abstract class FolderAdapter extends ListAdapter<Folder, RecyclerView.ViewHolder> {

    protected FolderAdapter() {
        super(new EqualityDiffCallback<>());
    }
}
