/*
 * Grid adapter for media items on the delete screen, diffed with MediaDiffCallback. Each cell
 * shows a thumbnail, a video marker, a selection overlay and a days-left label. Selection lives in
 * static fields shared by all instances and by the click listeners. selectedMedia is the source of
 * truth that bind2 copies back into each item's selected flag. Full binds and SelectionPayload
 * partial binds both end in bind2, and the four constructor callbacks carry selection, long-press
 * and open events to the owner.
 */
package app.jalronex.children;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.velmelix.igallery.model.domain.Media;
import com.velmelix.iphoto.photoios.iphonegallery.R;

import app.binding.ItemMediaTextBinding;
import app.ui.list.diff.MediaDiffCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ChildrenDeleteAdapter extends ListAdapter<Media, RecyclerView.ViewHolder> {

    public static final ChildrenDeleteAdapter instance = null;
    /**
     * Set true by ChildMediaLongClickListener and read by ChildMediaClickListener. Because it is
     * static, it applies to all adapters at once.
     */
    public static boolean isSelectionMode;
    /**
     * Selected media keyed by Media.getId(); bind2 derives each cell's selected flag from
     * membership here.
     */
    public static final HashMap<Integer, Media> selectedMedia = new HashMap<>();
    /**
     * Set of the dateSelect strings of selected media, each stored as both key and value.
     */
    public static final HashMap<String, String> selectedDates = new HashMap<>();

    public final Function1<Media, Unit> clickSelected;
    public final Function1<Media, Unit> clickUnSelected;
    public final Function1<Media, Unit> onLongClick;
    public final Function1<Media, Unit> clickNext;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ChildrenDeleteAdapter.ChildViewHolder) {
            // Full bind: takes the item at this position from the current list and redraws every
            // part of the cell.
            Media current = (Media) this.getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(current, "currentList[position]");
            Media item = current;
            ((ChildrenDeleteAdapter.ChildViewHolder) holder).bind2(item, false);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full rebind, as RecyclerView requires.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            boolean hasSelectionPayload = false;
            boolean empty = payloads.isEmpty();
            if (!empty) {
                Iterator<Object> iterator = payloads.iterator();

                while (iterator.hasNext()) {
                    Object payload = iterator.next();
                    if (payload instanceof SelectionPayload) {
                        hasSelectionPayload = true;
                        break;
                    }
                }
            }

            // Only a SelectionPayload triggers a partial rebind; other payloads leave the cell
            // unchanged.
            if (hasSelectionPayload) {
                Object current = this.getCurrentList().get(position);
                Intrinsics.checkNotNullExpressionValue(current, "currentList[position]");
                Media item = (Media) current;
                ((ChildrenDeleteAdapter.ChildViewHolder) holder).bind2(item, true);
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is not consulted, so every row uses the same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_children_delete, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026en_delete, parent, false)");
        return this.new ChildViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    public ChildrenDeleteAdapter(@NonNull Function1<? super Media, Unit> clickSelected,
                                 @NonNull Function1<? super Media, Unit> clickUnSelected,
                                 @NonNull Function1<? super Media, Unit> onLongClick,
                                 @NonNull Function1<? super Media, Unit> clickNext) {

        super(new MediaDiffCallback());
        Intrinsics.checkNotNullParameter(clickSelected, "clickSelected");
        Intrinsics.checkNotNullParameter(clickUnSelected, "clickUnSelected");
        Intrinsics.checkNotNullParameter(onLongClick, "onLongLick");
        Intrinsics.checkNotNullParameter(clickNext, "clickNext");

        // The casts narrow the wildcard types. Each callback still accepts any Media, so the calls
        // stay type-correct.
        this.clickSelected = (Function1<Media, Unit>) clickSelected;
        this.clickUnSelected = (Function1<Media, Unit>) clickUnSelected;
        this.onLongClick = (Function1<Media, Unit>) onLongClick;
        this.clickNext = (Function1<Media, Unit>) clickNext;
    }

    /**
     * Marker with no fields; its type alone tells the payload bind to refresh the cell.
     */
    public static final class SelectionPayload {


    }

    public final class ChildViewHolder extends RecyclerView.ViewHolder {

        public final ItemMediaTextBinding binding;

        @SuppressLint("SetTextI18n")
        public final void bind2(@NonNull Media item, boolean isSilentRefresh) {
            Intrinsics.checkNotNullParameter(item, "item");
            ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            Intrinsics.checkNotNullParameter(context, "<this>");
            // Each cell takes a third of the screen width, so three fit across; for example, 1080
            // px gives 360 px.
            layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels / 3.0F);

            ChildrenDeleteAdapter instance = ChildrenDeleteAdapter.instance;
            // Recomputes the flag from selectedMedia so a recycled view does not carry the
            // previous item's selection.
            item.setSelected(ChildrenDeleteAdapter.selectedMedia.containsKey(item.getId()));
            if (item.isSelected()) {
                this.binding.clSelect.setVisibility(View.VISIBLE);
            } else {
                this.binding.clSelect.setVisibility(View.GONE);
            }

            // An isImage() value of 2 hides the video marker; any other value shows it.
            if (item.isImage() == 2) {
                this.binding.imvVideo.setVisibility(View.GONE);
            } else {
                this.binding.imvVideo.setVisibility(View.VISIBLE);
            }

            try {
                Calendar currentDate = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(currentDate, "getInstance()");
                Calendar itemDate = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(itemDate, "getInstance()");
                itemDate.setTime(new Date(item.getTimeAddToAlbum()));
                // Whole days since the deletion, as the 30-day purge counts them: deleted on 15 Nov
                // and viewed on 5 Dec gives 20, shown as 10 days left.
                int days = (int) TimeUnit.MILLISECONDS.toDays(currentDate.getTimeInMillis() - itemDate.getTimeInMillis());

                // From 30 whole days on, the label is fixed at one day in red; for example, 45
                // days gives the red one-day label. At 29 days the label is white with 1 day left.
                if (days < 30) {
                    int daysLeft = 30 - days;
                    String dayLeftText = daysLeft + " " + this.itemView.getContext().getString(R.string.day) + " ";
                    this.binding.tvDayLeft.setTextColor(Color.parseColor("#ffffff"));
                    this.binding.tvDayLeft.setText(dayLeftText);
                } else {
                    String expiredText = "1 " + this.itemView.getContext().getString(R.string.day) + ' ';
                    this.binding.tvDayLeft.setTextColor(Color.parseColor("#ff1616"));
                    this.binding.tvDayLeft.setText(expiredText);
                }
            } catch (Exception e) {
                // A failure in the date calculation is only logged; the thumbnail and listeners
                // below are still set.
                Log.e("TAG", "bind: " + item);
                Log.e("TAG", "bind: " + e.getMessage());
            }

            // Glide loads the image from item.getPath(), sized to 300x300 pixels.
            RequestBuilder builder = ((RequestBuilder) Glide.with(this.itemView.getContext()).load(item.getPath()).override(300, 300));
            ImageView imageView = this.binding.imvItem;
            builder.into(imageView);

            // New listeners are created on every bind, so they capture the item now shown rather
            // than the one the view last held.
            this.itemView.setOnClickListener(new ChildMediaClickListener(item, this, ChildrenDeleteAdapter.this));
            this.itemView.setOnLongClickListener(new ChildMediaLongClickListener(item, this, ChildrenDeleteAdapter.this));
        }

        public ChildViewHolder(@NonNull View view) {

            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // The binding is looked up once per holder, so bind2 reaches its views directly.
            ItemMediaTextBinding binding = ItemMediaTextBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(itemView)");
            this.binding = binding;
        }
    }
}
