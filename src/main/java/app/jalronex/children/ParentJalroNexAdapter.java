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
import com.velmelix.igallery.ui.presentation.delete_fragment.adapter.ParentAlbumJalroNex$ItemParent$initRv$1;
import com.velmelix.igallery.ui.presentation.delete_fragment.adapter.ParentAlbumJalroNex$ItemParent$initRv$2;
import com.velmelix.igallery.ui.presentation.delete_fragment.adapter.ParentAlbumJalroNex$ItemParent$initRv$3;
import com.velmelix.igallery.ui.presentation.delete_fragment.adapter.ParentAlbumJalroNex$ItemParent$initRv$4;
import com.velmelix.iphoto.photoios.iphonegallery.R;

import d.s.b.s;

import app.binding.ItemSectionBinding;

import app.jalronex.model.DateJalroNex;

import app.ui.adapter.diff.MediaDiffCallback;

import i.m_2;
import i.n.i_2;
import i.r.a.l_2;
import i.r.b.o_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;

/**
 * Lists one section per DateJalroNex. Each row holds a date label, Select/Deselect buttons and
 * a three-column grid of that section's media.
 */
public final class ParentJalroNexAdapter extends s<DateJalroNex, RecyclerView.a0> {

    public final l_2<Media, m_2> onClickSelected;
    public final l_2<Media, m_2> onClickUnSelected;
    public final l_2<Media, m_2> onLongClick;
    public final l_2<Media, m_2> onClickNext;
    public final i.r.a.a<m_2> onClickSelectedTracking;
    public final i.r.a.a<m_2> onClickDeSelectedTracking;
    public final SimpleDateFormat dateFormat;

    public ParentJalroNexAdapter(
            l_2<? super Media, m_2> clickSelected,
            l_2<? super Media, m_2> clickUnSelected,
            l_2<? super Media, m_2> onLongLick,
            l_2<? super Media, m_2> clickNext,
            i.r.a.a<m_2> clickSelectedTracking,
            i.r.a.a<m_2> clickDeSelectedTracking
    ) {
        super(new MediaDiffCallback());
        this.onClickSelected = (l_2<Media, m_2>) clickSelected;
        this.onClickUnSelected = (l_2<Media, m_2>) clickUnSelected;
        this.onLongClick = (l_2<Media, m_2>) onLongLick;
        this.onClickNext = (l_2<Media, m_2>) clickNext;
        this.onClickSelectedTracking = clickSelectedTracking;
        this.onClickDeSelectedTracking = clickDeSelectedTracking;
        // Today and Yesterday are found by comparing strings, so item.date must use this same
        // dd/MM/yyyy pattern or neither label will ever show.
        this.dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    }

    @Override
    public void d(RecyclerView.a0 holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof ItemParentViewHolder) {
            ItemParentViewHolder viewHolder = (ItemParentViewHolder) holder;
            DateJalroNex currentItem = (DateJalroNex) d_4.f.get(position);
            viewHolder.bind(currentItem, false);
        }
    }

    @Override
    public void e(RecyclerView.a0 holder, int position, List<Object> payloads) {
        // An empty payload list gets a full bind. Only a SelectionPayload triggers the lighter
        // rebind, and any other payload leaves the row as it is.
        if (payloads.isEmpty()) {
            d(holder, position);
        } else {
            boolean changed = false;
            if (!payloads.isEmpty()) {
                Iterator<Object> it = payloads.iterator();
                while (it.hasNext()) {
                    if (it.next() instanceof SelectionPayload) {
                        changed = true;
                        break;
                    }
                }
            }
            if (changed) {
                // The cast is unchecked, so this path expects every holder to be an
                // ItemParentViewHolder.
                ItemParentViewHolder viewHolder = (ItemParentViewHolder) holder;
                DateJalroNex currentItem = (DateJalroNex) d_4.f.get(position);
                viewHolder.bind(currentItem, true);
            }
        }
    }

    @Override
    public RecyclerView.a0 f(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_parent, parent, false);
        return new ItemParentViewHolder(view);
    }

    public final class ItemParentViewHolder extends RecyclerView.a0 {
        public static final int VIEW_TYPE = 0;

        public final ItemSectionBinding binding;
        public List<Media> mediaList;
        public ChildrenDeleteAdapter childrenAdapter;

        /**
         * Each required child view is looked up in turn. missingId is updated before each lookup,
         * so the exception names the first id that is absent.
         */
        public ItemParentViewHolder(View view) {
            super(view);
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
                            View view1 = this.a_4;
                            childrenAdapter = new ChildrenDeleteAdapter(
                                    new ParentAlbumJalroNex$ItemParent$initRv$1(ParentJalroNexAdapter.this, this),
                                    new ParentAlbumJalroNex$ItemParent$initRv$2(ParentJalroNexAdapter.this, this),
                                    new ParentAlbumJalroNex$ItemParent$initRv$3(ParentJalroNexAdapter.this, this),
                                    new ParentAlbumJalroNex$ItemParent$initRv$4(ParentJalroNexAdapter.this)
                            );
                            // Three columns per row.
                            binding.recyclerView.setLayoutManager(new GridLayoutManager(view1.getContext(), 3));
                            RecyclerView recyclerView = binding.recyclerView;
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
                mediaList = i_2.r(item.listMedia);
                ChildrenDeleteAdapter childrenDeleteAdapter = childrenAdapter;
                childrenDeleteAdapter.g(mediaList);

                String currentDate = item.date;
                String todayDate = dateFormat.format(new Date(System.currentTimeMillis()));
                if (o_2.a(currentDate, todayDate)) {
                    binding.tvDate.setText(a_4.getContext().getString(R.string.today));
                } else {
                    // Yesterday is now minus 1000*60*60*24 = 86,400,000 ms, formatted with the
                    // same pattern.
                    String yesterdayDate = dateFormat.format(new Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24));
                    if (o_2.a(currentDate, yesterdayDate)) {
                        binding.tvDate.setText(a_4.getContext().getString(R.string.yesterday));
                    } else {
                        binding.tvDate.setText(item.date);
                    }

                }
                // In the full path this is overridden right after when selection mode is off. The
                // later check decides the final visibility.
                updateSelectionButtons();
            }
            else {
                childrenAdapter.a_4.b();
            }


            // selectionMode is static, so one flag governs every section at once.
            boolean selectionMode = ChildrenDeleteAdapter.selectionMode;
            if (selectionMode) {
                updateSelectionButtons();
            } else {
                binding.tvSelect.setVisibility(View.GONE);
                binding.tvDeselect.setVisibility(View.GONE);
            }

            // Listeners are replaced on each bind so they act on the item currently shown in this
            // recycled row.
            binding.tvSelect.setOnClickListener(new SelectAllClickListener(item, this, ParentJalroNexAdapter.this));
            binding.tvDeselect.setOnClickListener(new DeselectAllClickListener(item, this, ParentJalroNexAdapter.this));
        }

        // Hàm kiểm tra có file nào chưa được chọn không
        public final void updateSelectionButtons() {
            boolean hasUnselectedItem = mediaList.stream().anyMatch(media -> !media.isSelected());

            if (hasUnselectedItem) {
                binding.tvSelect.setVisibility(View.VISIBLE);
                binding.tvDeselect.setVisibility(View.GONE);
            } else {
                // Any Throwable raised while toggling visibility is caught into the result and not
                // rethrown.
                Object result;
                try {
                    binding.tvSelect.setVisibility(View.GONE);
                    binding.tvDeselect.setVisibility(View.VISIBLE);
                    result = Result.constructor_impl(m_2.a);
                } catch (Throwable th) {
                    result = Result.constructor_impl(e.n.a.a.H(th));
                }
                Result.box_impl(result);
            }
        }

    }

    /**
     * Marker with no fields. Only its presence in a payload list matters.
     */
    public static final class SelectionPayload {

    }
}
