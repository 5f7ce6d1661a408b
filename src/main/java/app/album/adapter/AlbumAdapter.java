package app.album.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelix.igallery.model.domain.Album;
import com.velmelix.iphoto.photoios.iphonegallery.R;

import d.s.b.s;

import app.binding.ItemTextBinding;

import i.m_2;
import i.r.a.l_2;

import java.util.HashMap;
import java.util.List;

public final class AlbumAdapter extends s<Album, RecyclerView.a0> {

    public final l_2<Album, m_2> onClickSelected;

    static {
        // Both maps are created and discarded. No reference to them is kept.
        new HashMap<>();
        new HashMap<>();
    }

    public AlbumAdapter(l_2<? super Album, m_2> clickSelected) {
        super(new AlbumDiffCallback());
        this.onClickSelected = (l_2<Album, m_2>) clickSelected;
    }

    @Override
    public void d(RecyclerView.a0 holder, int position) {
        if (holder instanceof AlbumViewHolder) {
            AlbumViewHolder viewHolder = (AlbumViewHolder) holder;
            Album currentItem = (Album) d_4.f.get(position);
            viewHolder.bind(currentItem);
        }
    }

    /**
     * Whatever payloads are present, a non-empty list leaves the holder showing its previous
     * content.
     */
    @Override
    public void e(RecyclerView.a0 holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            d(holder, position);
        } else if (!payloads.isEmpty()) {
            // Payloads are walked but not applied
            for (Object payload : payloads) {
            }
        }
    }

    @Override
    public RecyclerView.a0 f(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_album_dialog, parent, false);
        return new AlbumViewHolder(view);
    }

    public final class AlbumViewHolder extends RecyclerView.a0 {
        public final ItemTextBinding binding;

        /**
         * missingId is set before each lookup, so the exception names the first required view that
         * the layout lacks.
         */
        public AlbumViewHolder(View view) {
            super(view);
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
         * Loads the album image into the rounded view, with a folder drawable set through f, then
         * shows the album name.
         */
        public final void bind(Album album) {
            e.d.a.b.d(a_4.getContext())
                    .l(album.getUrlAlbum())
                    .j(300, 300)
                    .f(R.drawable.ic_folder_thumnail)
                    .B(binding.roundedImage);

            binding.tvAlbumName.setText(album.getNameAlbum());

            // The listener is replaced on every bind, so a recycled row reports the album it now
            // shows, not an earlier one.
            a_4.setOnClickListener(new AlbumClickListener(AlbumAdapter.this, album));
        }
    }

}
