/*
 * Abstract list adapter for DateSelect items whose updates are diffed by EqualityDiffCallback;
 * subclasses create and bind rows, and DateViewHolder adds no fields.
 */
package app.ui.list.diff;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velmelix.igallery.model.domain.DateSelect;

public abstract class DateSelectAdapter extends ListAdapter<DateSelect, RecyclerView.ViewHolder> {
    protected DateSelectAdapter() {
        super(new EqualityDiffCallback<>());
    }

    public final class DateViewHolder extends RecyclerView.ViewHolder {

        protected DateViewHolder(View itemView) { super(itemView); }
    }
}
