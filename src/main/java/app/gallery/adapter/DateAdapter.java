/*
 * Abstract ListAdapter base for DateSelect rows. EqualityDiffCallback decides item and content
 * sameness, and subclasses supply view holder creation and binding.
 */
package app.gallery.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velmelix.igallery.model.domain.DateSelect;

import app.ui.list.diff.EqualityDiffCallback;
import androidx.recyclerview.widget.ListAdapter;

import java.util.ArrayList;

public abstract class DateAdapter extends ListAdapter<DateSelect, RecyclerView.ViewHolder> {

    static {
        new ArrayList<>();
    }

    protected DateAdapter() {
        super(new EqualityDiffCallback<>());
    }

    public final class DateViewHolder extends RecyclerView.ViewHolder {
        protected DateViewHolder(View itemView) {
            super(itemView);
        }
    }
}
