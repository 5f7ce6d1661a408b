/*
 * Shows one row per date in the DataLocal date list, each with its date text and a nested
 * single-column list of the media whose date select value equals that date. getItemCount reads the
 * date list, and each DayHolder's binData scans the whole media list to pick that row's items and
 * builds a new AdapterChildDayGallery for them. Clicks on nested items go through
 * CategoryDayMediaClick, which receives this adapter and so reaches the callback fields set in the
 * constructor. Every row reads the same shared data object on each bind.
 */
package app.gallery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmelix.igallery.model.domain.DataLocal;
import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.ui.presentation.gallery.adapter.CategoryDayMediaClick;
import com.velmelix.iphoto.photoios.iphonegallery.R;

import app.binding.ItemGridBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CategoryDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds both the date list that sets the row count and the media list filtered per row;
     * changes to either show on screen only after the adapter is notified.
     */
    public final DataLocal data;
    public final Function2<Media, Integer, Unit> clickSelected;
    public final Function1<Media, Unit> clickUnSelected;
    public final Function2<Media, View, Unit> clickItemMedia;

    public CategoryDayAdapter(DataLocal data, Function2<? super Media, ? super Integer, Unit> clickSelected,
                              Function1<? super Media, Unit> clickUnSelected,
                              Function2<? super Media, ? super View, Unit> clickItemMedia) {
        this.data = data;
        // The unchecked casts only drop the ? super wildcards: a function that accepts supertypes
        // of Media and Integer still accepts Media and Integer arguments.
        this.clickSelected = (Function2<Media, Integer, Unit>) clickSelected;
        this.clickUnSelected = (Function1<Media, Unit>) clickUnSelected;
        this.clickItemMedia = (Function2<Media, View, Unit>) clickItemMedia;
    }

    @Override
    public int getItemCount() {
        // One row per date, so a date with no matching media still gets a row, with its text and
        // an empty nested list.
        return data.getListDate().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DayHolder) holder).binData(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_day, parent, false);
        return new DayHolder(view);
    }

    public final class DayHolder extends RecyclerView.ViewHolder {
        public final ItemGridBinding binding;

        public DayHolder(View view) {
            super(view);
            // bind the layout's views; a missing one fails with its resource name
            int id = R.id.rvChildrenDay;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvChildrenDay);
            if (recyclerView != null) {
                id = R.id.tvDateTime;
                TextView textView = (TextView) view.findViewById(R.id.tvDateTime);
                if (textView != null) {
                    binding = new ItemGridBinding((RelativeLayout) view, recyclerView, textView);
                    return;
                }
            }
            // Reached when either lookup returns null; id then holds the id of that missing view,
            // so the message names the absent layout entry as package:type/name.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public final void binData(int position) {
            // position indexes getListDate directly, which matches the count given by
            // getItemCount.
            binding.tvDateTime.setText(data.getListDate().get(position).getDate());
            Iterable listMedia = data.getListMedia();
            ArrayList list = new ArrayList();
            // keep only the media taken on this row's date
            for (Object element : listMedia) {
                Media media = (Media) element;
                // areEqual compares null-safely, so a media with a null date matches only a null
                // date. Example: dates [A, B] and media dated A, B, A give row 0 two items and row
                // 1 one item, in media-list order.
                if (Intrinsics.areEqual(media.getDateSelect(), data.getListDate().get(position).getDate())) {
                    list.add(element);
                }
            }
            // When nothing matches, the nested list's adapter is cleared, so a recycled holder shows
            // no media from its previous bind.
            if (!list.isEmpty()) {
                // The new adapter gets its own copy of the filtered list; each bind builds a new
                // adapter and layout manager instead of updating the old ones.
                AdapterChildDayGallery adapterMediaGallery = new AdapterChildDayGallery(new ArrayList(list),
                        new CategoryDayMediaClick(CategoryDayAdapter.this));
                // Span count 1, vertical and not reversed gives a single-column list.
                GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 1,
                        RecyclerView.VERTICAL, false);
                binding.rvChildrenDay.setLayoutManager(layoutManager);
                binding.rvChildrenDay.setAdapter(adapterMediaGallery);
            } else {
                binding.rvChildrenDay.setAdapter(null);
            }
        }
    }
}
