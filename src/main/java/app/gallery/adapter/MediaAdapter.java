/*
 * Shows Media items as thumbnail rows with a selection overlay, on top of ListAdapter with
 * MediaDiffCallback. Selection lives in the static selectedMedia map keyed by media id and shared
 * by every instance; each bind reads it again to set item.isSelected and the clSelect overlay.
 * Each view holder also observes the view model's selected media and media list through
 * SelectedItemObserver and SelectionStateObserver, and swaps in new ones on every rebind. A click
 * goes to an ItemClickListener built from the item, the holder, the adapter and the position.
 */
package app.gallery.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemMediaBinding;

import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.ui.presentation.select.UpdateDataViewModel;
import com.velmelix.iphoto.photoios.iphonegallery.R;

import androidx.lifecycle.LifecycleOwner;

import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class MediaAdapter extends ListAdapter<Media, RecyclerView.ViewHolder> {

    /**
     * Static, so the selection outlives any one adapter and is shared by all MediaAdapter
     * instances. It is keyed by getId(), so two Media objects with the same id count as one
     * selection.
     */
    public static final HashMap<Integer, Media> selectedMedia = new HashMap<>();
    public static final HashMap<String, String> labels = new HashMap<>();
    public final UpdateDataViewModel viewModel;
    public final Function1<Media, Unit> onClickUnselected;
    public final Function1<Media, Unit> onClickItem;
    public final LifecycleOwner lifecycleOwner;
    public final Function2<Media, Integer, Unit> onClickSelected;

    public MediaAdapter(UpdateDataViewModel viewUpdateDataViewModel,
                        LifecycleOwner lifecycleOwner,
                        Function2<? super Media, ? super Integer, Unit> clickSelected,
                        Function1<? super Media, Unit> clickUnSelected,
                        Function1<? super Media, Unit> clickItemMedia) {
        super(new MediaDiffCallback());
        Intrinsics.checkNotNullParameter(viewUpdateDataViewModel, "viewUpdateDataViewModel");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(clickSelected, "clickSelected");
        Intrinsics.checkNotNullParameter(clickUnSelected, "clickUnSelected");
        Intrinsics.checkNotNullParameter(clickItemMedia, "clickItemMedia");
        this.viewModel = viewUpdateDataViewModel;
        this.lifecycleOwner = lifecycleOwner;
        // The casts drop the wildcard bounds, so the fields can be called directly with Media
        // arguments.
        this.onClickSelected = (Function2<Media, Integer, Unit>) clickSelected;
        this.onClickUnselected = (Function1<Media, Unit>) clickUnSelected;
        this.onClickItem = (Function1<Media, Unit>) clickItemMedia;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // onCreateViewHolder always returns a MediaViewHolder, so in practice every row goes
        // through bindItem.
        if (holder instanceof MediaAdapter.MediaViewHolder) {
            MediaAdapter.MediaViewHolder mediaViewHolder = (MediaAdapter.MediaViewHolder) holder;
            Object item = this.getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(item, "currentList[position]");
            // shouldPublish is false here, so an ordinary bind never calls publishMedia.
            mediaViewHolder.bindItem(position, (Media) item, false);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position,
                                 List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full rebind; when payloads are present, the row keeps what
        // it last drew.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            if (!payloads.isEmpty()) {
                // Payloads are walked but cause no partial update.
                for (Object payload : payloads) {
                }
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_children, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026_children, parent, false)");
        return new MediaAdapter.MediaViewHolder(view);
    }

    public final class MediaViewHolder extends RecyclerView.ViewHolder {

        public final ItemMediaBinding binding;
        /**
         * Null until the first bind; after that, this holds the observer registered by the most
         * recent bind, so it can be removed before the next one.
         */
        private SelectedItemObserver selectedItemObserver;
        private SelectionStateObserver selectionStateObserver;

        public MediaViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            ItemMediaBinding itemBinding = ItemMediaBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(itemView)");
            this.binding = itemBinding;
        }


        @SuppressLint("SetTextI18n")
        public final void bindItem(int position, Media item, boolean shouldPublish) {
            Intrinsics.checkNotNullParameter(item, "item");


            // Both observers are registered against lifecycleOwner every time a row is bound,
            // replacing the ones from this holder's previous bind.
            if (selectedItemObserver != null) {
                // Without this removal, a recycled holder would keep observers for every item it
                // showed before, and all of them would stay tied to lifecycleOwner.
                viewModel.getSelectedMedia().removeObserver(selectedItemObserver);
            }
            if (selectionStateObserver != null) {
                viewModel.getMediaList().removeObserver(selectionStateObserver);
            }
            selectedItemObserver = new SelectedItemObserver(this, MediaAdapter.this, item);
            selectionStateObserver = new SelectionStateObserver(this, MediaAdapter.this);
            viewModel.getSelectedMedia().observe(lifecycleOwner, selectedItemObserver);
            viewModel.getMediaList().observe(lifecycleOwner, selectionStateObserver);

            // The Media object in the current list is changed here to match the shared map, so its
            // isSelected flag follows the map rather than any value it held before.
            item.setSelected(MediaAdapter.selectedMedia.containsKey(item.getId()));

            if (item.isSelected()) {


                (binding).clSelect.setVisibility(View.VISIBLE);

                // imvVideo shows for any isImage() value other than 2. Both branches handle it the
                // same way; only clSelect depends on selection.
                if (item.isImage() == 2) {
                    (binding).imvVideo.setVisibility(View.GONE);

                } else {
                    (binding).imvVideo.setVisibility(View.VISIBLE);

                }
            } else {

                (binding).clSelect.setVisibility(View.GONE);
                if (item.isImage() == 2) {
                    (binding).imvVideo.setVisibility(View.GONE);

                } else {
                    (binding).imvVideo.setVisibility(View.VISIBLE);

                }

            }

            // Glide loads the file at item.getPath(), capped at 300x300 pixels whatever the view
            // size.
            RequestBuilder requestBuilder = Glide.with(this.itemView.getContext()).load(item.getPath()).override(300, 300);

            // thumbnail(0.01F) first shows a copy at 1% of the requested size while the full image
            // loads.
            requestBuilder.thumbnail(0.01F).into(this.binding.imvItem);

            // A new listener replaces the previous one on every bind, so a click always uses the
            // item and position from the latest bind.
            this.itemView.setOnClickListener(new ItemClickListener(item, this, MediaAdapter.this, position));
            if (shouldPublish) {
                viewModel.publishMedia(item);
            }

        }
    }

}
