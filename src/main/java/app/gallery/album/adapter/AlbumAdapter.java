/*
 * Shows a list of Folder albums in a RecyclerView as fixed-width cards with each folder's name,
 * item count and cover image. onCreateViewHolder inflates a card, and AlbumViewHolder binds its
 * three child views. onBindViewHolder fills them for the folder at a position and attaches an
 * AlbumClickListener, which hands that folder to the clickItemAlbum callback passed to the
 * constructor.
 */
package app.gallery.album.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelix.common.text.TextViewMedium;
import com.velmelix.igallery.model.domain.Folder;
import com.velmelix.iphoto.photoios.iphonegallery.R;

import app.binding.ItemRoundedBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the folder of a tapped card; the constructor's cast only narrows the wildcard type,
     * and the function is still called with Folder values.
     */
    public final Function1<Folder, Unit> clickItemAlbum;
    public ArrayList<Folder> listAlbum;
    /**
     * Width in pixels written into every card's layout params at bind time, so it overrides the
     * width the layout file declares.
     */
    public final int itemWidth;

    public AlbumAdapter(int itemWidth, ArrayList<Folder> listAlbum, Function1<? super Folder, Unit> clickItemAlbum) {
        this.itemWidth = itemWidth;
        this.listAlbum = listAlbum;
        this.clickItemAlbum = (Function1<Folder, Unit>) clickItemAlbum;
    }

    @Override
    public int getItemCount() {
        return this.listAlbum.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        Folder folder = this.listAlbum.get(position);
        // Set before the view is laid out, so each card takes itemWidth regardless of the width it
        // was inflated with.
        albumViewHolder.itemView.getLayoutParams().width = this.itemWidth;
        ItemRoundedBinding binding = albumViewHolder.binding;
        binding.tvTitleAlbum.setText(folder.getName());
        binding.tvSizeAlbum.setText(String.valueOf(folder.getSize()));
        ImageView imageView = binding.imvItem;
        String avatarFolder = folder.getAvatarFolder();
        int width = albumViewHolder.itemView.getWidth();
        int height = albumViewHolder.itemView.getHeight();
        // Glide sizes the decoded image to the card's current width and height and shows black
        // until the avatar path loads.
        Glide.with(imageView.getContext()).asDrawable().load(avatarFolder).override(width, height).placeholder(R.color.black).into(imageView);
        // A new listener on each bind captures this position's folder, so a recycled card never
        // reports the folder it showed before.
        albumViewHolder.itemView.setOnClickListener(new AlbumClickListener(this, folder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the root's layout
        // params are still built for parent.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_gallery, parent, false);
        return new AlbumViewHolder(inflate);
    }

    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public final ItemRoundedBinding binding;

        public AlbumViewHolder(View view) {
            super(view);
            // Binds the item views by hand; reports the first missing one by its resource name
            int missingId = R.id.imvItem;
            RoundedImageView imvItem = (RoundedImageView) view.findViewById(R.id.imvItem);
            if (imvItem != null) {
                missingId = R.id.tvSizeAlbum;
                TextViewMedium tvSizeAlbum = (TextViewMedium) view.findViewById(R.id.tvSizeAlbum);
                if (tvSizeAlbum != null) {
                    missingId = R.id.tvTitleAlbum;
                    TextViewMedium tvTitleAlbum = (TextViewMedium) view.findViewById(R.id.tvTitleAlbum);
                    if (tvTitleAlbum != null) {
                        // The inflated root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        this.binding = new ItemRoundedBinding((ConstraintLayout) view, imvItem, tvSizeAlbum, tvTitleAlbum);
                        return;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
