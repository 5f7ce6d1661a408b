/*
 * Shows media grouped into date sections. Each section row labels its date as today, yesterday or
 * the raw date string, and shows a three-column grid of its media through a nested
 * ChildrenDeleteAdapter. It also shows Select or Deselect buttons while selection mode is on. A
 * full bind copies the section's media and submits it to the child adapter, while a rebind
 * carrying a SelectionPayload only refreshes the child grid and the buttons. Selection mode is
 * read from a static flag on ChildrenDeleteAdapter, so every section row shares it.
 */
package app.jalronex.children;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmelix.common.text.TextViewMedium;
import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.ui.presentation.delete_fragment.adapter.ItemParentLongClickListener;
import com.velmelix.igallery.ui.presentation.delete_fragment.adapter.ItemParentNextListener;
import com.velmelix.igallery.ui.presentation.delete_fragment.adapter.ItemParentSelectListener;
import com.velmelix.igallery.ui.presentation.delete_fragment.adapter.ItemParentUnselectListener;
import com.velmelix.iphoto.photoios.iphonegallery.R;

import androidx.recyclerview.widget.ListAdapter;

import app.binding.ItemSectionBinding;

import app.jalronex.model.DateJalroNex;

import app.ui.adapter.diff.MediaDiffCallback;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Lists one section per DateJalroNex. Each row holds a date label, Select/Deselect buttons and
 * a three-column grid of that section's media.
 */
public final class ParentJalroNexAdapter extends ListAdapter<DateJalroNex, RecyclerView.ViewHolder> {

    /**
     * The owner supplies these callbacks. This class never calls them itself; the listener objects
     * built below receive this adapter instead.
     */
    public final Function1<Media, Unit> onClickSelected;
    public final Function1<Media, Unit> onClickUnSelected;
    public final Function1<Media, Unit> onLongClick;
    public final Function1<Media, Unit> onClickNext;
    public final Function0<Unit> onClickSelectedTracking;
    public final Function0<Unit> onClickDeSelectedTracking;
    /**
     * One formatter, using the default locale and time zone, is shared by all rows to produce
     * today's and yesterday's strings. A section only gets those labels when item.date uses the
     * same dd/MM/yyyy pattern.
     */
    public final SimpleDateFormat dateFormat;

    public ParentJalroNexAdapter(
            Function1<? super Media, Unit> clickSelected,
            Function1<? super Media, Unit> clickUnSelected,
            Function1<? super Media, Unit> onLongLick,
            Function1<? super Media, Unit> clickNext,
            Function0<Unit> clickSelectedTracking,
            Function0<Unit> clickDeSelectedTracking
    ) {
        super(new MediaDiffCallback());
        this.onClickSelected = (Function1<Media, Unit>) clickSelected;
        this.onClickUnSelected = (Function1<Media, Unit>) clickUnSelected;
        this.onLongClick = (Function1<Media, Unit>) onLongLick;
        this.onClickNext = (Function1<Media, Unit>) clickNext;
        this.onClickSelectedTracking = clickSelectedTracking;
        this.onClickDeSelectedTracking = clickDeSelectedTracking;
        this.dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemParentViewHolder) {
            ItemParentViewHolder viewHolder = (ItemParentViewHolder) holder;
            DateJalroNex currentItem = (DateJalroNex) getCurrentList().get(position);
            // false selects a full bind, so the child list is resubmitted and the date label
            // recomputed.
            viewHolder.bind(currentItem, false);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Without payloads the row is fully rebound. With payloads it is refreshed only if at
        // least one is a SelectionPayload, and otherwise left untouched.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            boolean changed = false;
            if (!payloads.isEmpty()) {
                Iterator<Object> it = payloads.iterator();
                while (it.hasNext()) {
                    // The loop stops at the first SelectionPayload found, since one is enough to
                    // trigger the refresh.
                    if (it.next() instanceof SelectionPayload) {
                        changed = true;
                        break;
                    }
                }
            }
            if (changed) {
                ItemParentViewHolder viewHolder = (ItemParentViewHolder) holder;
                DateJalroNex currentItem = (DateJalroNex) getCurrentList().get(position);
                // true skips resubmitting the media list, so the child grid redraws the same Media
                // objects from the last full bind.
                viewHolder.bind(currentItem, true);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_parent, parent, false);
        return new ItemParentViewHolder(view);
    }

    public final class ItemParentViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public final ItemSectionBinding binding;
        /**
         * mediaList is replaced on each full bind and is the list that updateSelectionButtons
         * scans. childrenAdapter is created once per holder and reused across binds.
         */
        public List<Media> mediaList;
        public ChildrenDeleteAdapter childrenAdapter;

        public ItemParentViewHolder(View view) {
            super(view);
            // missingId follows each lookup in turn, so the exception names the first of
            // rvChildren, tvDate, tvDeselect and tvSelect that the layout lacks.
            int missingId = R.id.rvChildren;
            RecyclerView rvChildren = (RecyclerView) view.findViewById(R.id.rvChildren);
            if (rvChildren != null) {
                missingId = R.id.tvDate;
                TextViewMedium tvDate = (TextViewMedium) view.findViewById(R.id.tvDate);
                if (tvDate != null) {
                    missingId = R.id.tvDeselect;
                    TextViewMedium tvDeselect = (TextViewMedium) view.findViewById(R.id.tvDeselect);
                    if (tvDeselect != null) {
                        missingId = R.id.tvSelect;
                        TextViewMedium tvSelect = (TextViewMedium) view.findViewById(R.id.tvSelect);
                        if (tvSelect != null) {
                            this.binding = new ItemSectionBinding((LinearLayout) view, rvChildren, tvDate, tvDeselect, tvSelect);
                            this.mediaList = new ArrayList<>();
                            View view1 = this.itemView;
                            // Each child listener is given this adapter, and all but
                            // ItemParentNextListener also get this holder.
                            childrenAdapter = new ChildrenDeleteAdapter(
                                    new ItemParentSelectListener(ParentJalroNexAdapter.this, this),
                                    new ItemParentUnselectListener(ParentJalroNexAdapter.this, this),
                                    new ItemParentLongClickListener(ParentJalroNexAdapter.this, this),
                                    new ItemParentNextListener(ParentJalroNexAdapter.this)
                            );
                            binding.rvChildren.setLayoutManager(new GridLayoutManager(view1.getContext(), 3));
                            RecyclerView recyclerView = binding.rvChildren;
                            ChildrenDeleteAdapter childrenDeleteAdapter = childrenAdapter;
                            recyclerView.setAdapter(childrenDeleteAdapter);
                            return;
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @SuppressLint("SetTextI18n")
        public final void bind(DateJalroNex item, boolean isPayload) {
            if (!isPayload) {
                // toMutableList builds a new list holding the section's Media, so the child
                // adapter never holds item.listMedia itself.
                mediaList = CollectionsKt.toMutableList(item.listMedia);
                ChildrenDeleteAdapter childrenDeleteAdapter = childrenAdapter;
                childrenDeleteAdapter.submitList(mediaList);

                String currentDate = item.date;
                // Today and yesterday come from the clock at bind time, and the label is only
                // recomputed on a full bind.
                String todayDate = dateFormat.format(new Date(System.currentTimeMillis()));
                if (Intrinsics.areEqual(currentDate, todayDate)) {
                    binding.tvDate.setText(itemView.getContext().getString(R.string.today));
                } else {
                    // 1000 * 60 * 60 * 24 is 86,400,000 ms, one day. The product fits in an int
                    // before it is subtracted from the long time.
                    String yesterdayDate = dateFormat.format(new Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24));
                    if (Intrinsics.areEqual(currentDate, yesterdayDate)) {
                        binding.tvDate.setText(itemView.getContext().getString(R.string.yesterday));
                    } else {
                        binding.tvDate.setText(item.date);
                    }

                }
                // This result is replaced below by hiding both buttons when selection mode is off.
                updateSelectionButtons();
            }
            else {
                // Only redraws the child grid; the date label and mediaList keep their values from
                // the last full bind.
                childrenAdapter.notifyDataSetChanged();
            }


            // This is a static flag, so toggling selection mode affects every section row on its
            // next bind.
            boolean selectionMode = ChildrenDeleteAdapter.isSelectionMode;
            if (selectionMode) {
                updateSelectionButtons();
            } else {
                binding.tvSelect.setVisibility(View.GONE);
                binding.tvDeselect.setVisibility(View.GONE);
            }

            // Listeners are rebuilt on each bind so they act on the section currently shown in
            // this recycled row.
            binding.tvSelect.setOnClickListener(new SelectAllClickListener(item, this, ParentJalroNexAdapter.this));
            binding.tvDeselect.setOnClickListener(new DeselectAllClickListener(item, this, ParentJalroNexAdapter.this));
        }

        // Hàm kiểm tra có file nào chưa được chọn không
        public final void updateSelectionButtons() {
            // anyMatch is false on an empty list, so an empty section shows Deselect. A section
            // with one unselected item among five shows Select.
            boolean hasUnselectedItem = mediaList.stream().anyMatch(media -> !media.isSelected());

            if (hasUnselectedItem) {
                binding.tvSelect.setVisibility(View.VISIBLE);
                binding.tvDeselect.setVisibility(View.GONE);
            } else {
                // Any Throwable raised while toggling visibility is caught and not rethrown.
                try {
                    binding.tvSelect.setVisibility(View.GONE);
                    binding.tvDeselect.setVisibility(View.VISIBLE);
                } catch (Throwable th) {
                }
            }
        }

    }

    /**
     * Marker object: a payload list containing any instance makes onBindViewHolder refresh
     * selection state without a full rebind.
     */
    public static final class SelectionPayload {

    }
}
