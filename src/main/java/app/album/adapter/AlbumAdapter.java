/*
 * Lists albums in a RecyclerView. Each row is inflated from an album layout, shows the album image
 * loaded by Glide and the album name, and passes a click on the row to the callback given at
 * construction. ListAdapter holds the current list and diffs new lists through AlbumDiffCallback.
 */
package app.album.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelix.igallery.model.domain.Album;
import com.velmelix.iphoto.photoios.iphonegallery.R;

import app.binding.ItemTextBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.List;

public final class AlbumAdapter extends ListAdapter<Album, RecyclerView.ViewHolder> {

    /**
     * AlbumClickListener calls this with the row's album on a click, so rows need no other
     * reference to the caller.
     */
    public final Function1<Album, Unit> onClickSelected;

    static {
        new HashMap<>();
        new HashMap<>();
    }

    public AlbumAdapter(Function1<? super Album, Unit> clickSelected) {
        super(new AlbumDiffCallback());
        this.onClickSelected = (Function1<Album, Unit>) clickSelected;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AlbumViewHolder) {
            AlbumViewHolder viewHolder = (AlbumViewHolder) holder;
            Album currentItem = (Album) getItem(position);
            viewHolder.bind(currentItem);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. A non-empty one leaves the row's image, name
        // and click listener as they were.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (!payloads.isEmpty()) {
            // Payloads are walked but not applied
            for (Object payload : payloads) {
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_album_dialog, parent, false);
        return new AlbumViewHolder(view);
    }

    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public final ItemTextBinding binding;

        public AlbumViewHolder(View view) {
            super(view);
            // missingId tracks the view being looked up, so the exception names the first one
            // absent from the layout. With imgAlbum present but tvAlbumName absent, it names
            // tvAlbumName.
            int missingId = R.id.imgAlbum;
            RoundedImageView imgAlbum = (RoundedImageView) view.findViewById(R.id.imgAlbum);
            if (imgAlbum != null) {
                missingId = R.id.tvAlbumName;
                TextView tvAlbumName = (TextView) view.findViewById(R.id.tvAlbumName);
                if (tvAlbumName != null) {
                    this.binding = new ItemTextBinding((ConstraintLayout) view, imgAlbum, tvAlbumName);
                    return;
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        /**
         * Loads the album image into the rounded view, with a folder drawable as placeholder, then
         * shows the album name.
         */
        public final void bind(Album album) {
            // override(300, 300) has Glide decode the image at 300 by 300 pixels rather than at
            // the view's measured size.
            Glide.with(itemView.getContext())
                    .load(album.getUrlAlbum())
                    .override(300, 300)
                    .placeholder(R.drawable.ic_folder_thumnail)
                    .into(binding.imgAlbum);

            binding.tvAlbumName.setText(album.getNameAlbum());

            // A new listener is attached on every bind, so a recycled row reports the album it
            // currently shows rather than one it held before.
            itemView.setOnClickListener(new AlbumClickListener(AlbumAdapter.this, album));
        }
    }

}
