package app.ui.list;

import com.velmelix.igallery.model.domain.Folder;

/**
 * Holds the folder that the import picker's tabs show (UpdateDataViewModel.folder).
 */
public final class ListHelper {
    public Folder folder;
}
