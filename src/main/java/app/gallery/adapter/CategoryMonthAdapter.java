/*
 * Shows one row per MonthObj, each with a clickable month caption and a nested vertical list
 * holding only that month's first media. Tapping the caption goes through
 * CategoryMonthPositionClick and tapping the nested item goes through CategoryMonthMediaClick;
 * both receive this adapter and the row position, so they can reach clickItemMonth and
 * clickItemMedia. The nested AdapterChildrenMonth gets no-op objects for its other two callbacks.
 * listMonth is held by reference, so the adapter must be notified after the caller changes it.
 */
package app.gallery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.model.domain.MonthObj;
import com.velmelix.igallery.ui.presentation.gallery.adapter.CategoryMonthItemNoop;
import com.velmelix.igallery.ui.presentation.gallery.adapter.CategoryMonthMediaClick;
import com.velmelix.igallery.ui.presentation.gallery.adapter.CategoryMonthMediaNoop;
import com.velmelix.igallery.ui.presentation.gallery.adapter.CategoryMonthPositionClick;
import com.velmelix.iphoto.photoios.iphonegallery.R;

import app.binding.ItemListBinding;
import app.ui.filter.ViewEffects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;

public final class CategoryMonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each bind reads getMedia().get(0), so every month in this list needs at least one media for
     * its row to bind.
     */
    public final ArrayList<MonthObj> listMonth;
    public final Function1<Integer, Unit> clickItemMonth;
    public final Function2<Media, View, Unit> clickItemMedia;

    public CategoryMonthAdapter(ArrayList<MonthObj> listMonth, Function1<? super Integer, Unit> clickItemMonth,
                                Function2<? super Media, ? super View, Unit> clickItemMedia) {
        this.listMonth = listMonth;
        // As in the constructor's other cast, only the ? super wildcards are dropped; the stored
        // functions are then called with Integer and Media values, which they accept.
        this.clickItemMonth = (Function1<Integer, Unit>) clickItemMonth;
        this.clickItemMedia = (Function2<Media, View, Unit>) clickItemMedia;
    }

    @Override
    public int getItemCount() {
        return listMonth.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MonthHolder) holder).binData(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_month, parent, false);
        return new MonthHolder(view);
    }

    public final class MonthHolder extends RecyclerView.ViewHolder {
        public final ItemListBinding binding;

        public MonthHolder(View view) {
            super(view);
            // bind the layout's views; a missing one fails with its resource name
            int id = R.id.rvChildrenMonth;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvChildrenMonth);
            if (recyclerView != null) {
                id = R.id.tvDateTime;
                TextView textView = (TextView) view.findViewById(R.id.tvDateTime);
                if (textView != null) {
                    binding = new ItemListBinding((RelativeLayout) view, recyclerView, textView);
                    return;
                }
            }
            // id holds the id of the view whose lookup came back null, so the message names the
            // absent layout entry.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public final void binData(int position) {
            TextView tvDateTime = binding.tvDateTime;
            // The listener is replaced on every bind, so a recycled holder reports its current
            // position, not the one it first showed; 500 is passed to ViewEffects as the interval
            // argument.
            ViewEffects.setGlobalDebouncedClick(tvDateTime, 500L,
                    new CategoryMonthPositionClick(CategoryMonthAdapter.this, position));
            // Caption is the month string resource, then ": ", the month's getDateTime value and "
            // >"; for a value X it reads "<month label>: X >".
            binding.tvDateTime.setText(itemView.getContext()
                    .getString(R.string.month)
                    + ": " + (listMonth.get(position)).getDateTime() + " >");
            // only the month's first media is shown
            Collection filteredList = kotlin.collections.CollectionsKt.mutableListOf(new Media[]{(Media) (listMonth.get(position)).getMedia().get(0)});

            // filteredList holds exactly the one media taken above, so this branch runs whenever
            // that lookup succeeds.
            if (!filteredList.isEmpty()) {
                // The two no-op instances fill the nested adapter's first two callbacks; only
                // CategoryMonthMediaClick carries this row's position back to the adapter.
                AdapterChildrenMonth adapterMediaGallery = new AdapterChildrenMonth(new ArrayList<>(filteredList),
                        CategoryMonthMediaNoop.INSTANCE,
                        CategoryMonthItemNoop.INSTANCE,
                        new CategoryMonthMediaClick(CategoryMonthAdapter.this, position));

                // A RecyclerView lays out no items until it has a layout manager, so a vertical,
                // non-reversed one is set here along with the new adapter on each bind.
                LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(),
                        LinearLayoutManager.VERTICAL, false);
                binding.rvChildrenMonth.setLayoutManager(layoutManager);
                binding.rvChildrenMonth.setAdapter(adapterMediaGallery);
            }
        }
    }

}
