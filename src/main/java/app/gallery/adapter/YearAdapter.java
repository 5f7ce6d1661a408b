/*
 * Shows one tile per YearObj, each with the year's media thumbnail, a caption from getDateTime and
 * a click that reports the row position. YearHolder looks up three views by id when it is created
 * and throws if any is absent; binData loads the media path with Glide at the tile's size and sets
 * the caption. Clicks go through YearPositionClick, which receives this adapter and the position
 * and so can reach clickItemYear.
 */
package app.gallery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.model.domain.YearObj;
import com.velmelix.igallery.ui.presentation.gallery.adapter.YearPositionClick;
import com.velmelix.iphoto.photoios.iphonegallery.R;

import app.binding.ItemRoundedImageBinding;
import app.ui.filter.ViewEffects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class YearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; getItemCount and binData read it directly, so they show the caller's
     * changes once the adapter is notified.
     */
    public final ArrayList<YearObj> listYear;
    public final Function1<Integer, Unit> clickItemYear;

    public YearAdapter(ArrayList<YearObj> listYear, Function1<? super Integer, Unit> clickItemYear) {
        this.listYear = listYear;
        this.clickItemYear = (Function1<Integer, Unit>) clickItemYear;
    }

    @Override
    public int getItemCount() {
        return listYear.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((YearHolder) holder).binData(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_year, parent, false);
        return new YearHolder(view);
    }

    public final class YearHolder extends RecyclerView.ViewHolder {
        public final ItemRoundedImageBinding binding;

        public YearHolder(View view) {
            super(view);
            // bind the layout's views; a missing one fails with its resource name
            int id = R.id.imvItem;
            RoundedImageView imageView = (RoundedImageView) view.findViewById(R.id.imvItem);
            if (imageView != null) {
                id = R.id.tvDateTime;
                TextView textView = (TextView) view.findViewById(R.id.tvDateTime);
                if (textView != null) {
                    id = R.id.viewParent;
                    // viewParent is cast to RoundedImageView; a view of another type under that id
                    // fails with ClassCastException rather than the message below.
                    RoundedImageView parentView = (RoundedImageView) view.findViewById(R.id.viewParent);
                    if (parentView != null) {
                        binding = new ItemRoundedImageBinding((ConstraintLayout) view, imageView, textView, parentView);
                        return;
                    }
                }
            }
            // id holds whichever of imvItem, tvDateTime or viewParent was looked up last, which is
            // the one that came back null.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public final void binData(int position) {
            ImageView imageView = binding.imvItem;
            Media media = (listYear.get(position)).getMedia();
            // A year with no media gives a null path, and for a null model Glide shows the black
            // placeholder, since no fallback or error drawable is set.
            String path = media == null ? null : media.getPath();
            // Before layout these are 0, which Glide treats as no override and waits for the image
            // view's measured size.
            int width = itemView.getWidth();
            int height = itemView.getHeight();
            // request the media file at path, sized to the item, and show it in the image view
            com.bumptech.glide.Glide.with(imageView.getContext()).asDrawable().load(path).override(width, height)
                    .placeholder(R.color.black).into(imageView);
            // A space is appended to the year's text; for a getDateTime value X the caption reads
            // "X ".
            binding.tvDateTime.setText((listYear.get(position)).getDateTime() + " ");
            // The click object captures this bind's position and replaces the listener from any
            // earlier bind, so a recycled tile reports its current row.
            ViewEffects.setGlobalDebouncedClick(itemView, 500L,
                    new YearPositionClick(YearAdapter.this, position));
        }
    }
}
