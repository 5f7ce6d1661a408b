/*
 * Rebuilds the main gallery's state each time a new DataLocal value arrives. It hides the
 * no-permission panel and the loading indicator and copies the incoming folders, dates and media
 * into the fragment's own dataLocal. It then fills visibleMedia with the media sorted newest
 * first. From the dates, also sorted latest first, it derives one YearObj per distinct year and
 * one MonthObj per distinct month, each tied to matching media. Last it notifies the year, month
 * and media adapters, refreshes the media list and stores the visible media count.
 */
package app.gallery.main;

import android.util.Log;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.velmelix.igallery.model.domain.DataLocal;
import com.velmelix.igallery.model.domain.DateSelect;
import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.model.domain.MonthObj;
import com.velmelix.igallery.model.domain.YearObj;
import com.velmelix.igallery.ui.presentation.main.MainFragment;
import com.velmelix.igallery.ui.presentation.main.MainGalleryFragExKt;

import app.binding.DialogDetailBinding;
import app.ui.filter.PreferenceStore;
import app.ui.filter.ViewEffects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public final class DataLocalObserver implements Observer<DataLocal> {
    public final MainFragment mainFragment;

    public DataLocalObserver(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onChanged(DataLocal dataLocal) {
        MainFragment fragment = this.mainFragment;
        RelativeLayout rlNoPermission = ((DialogDetailBinding) fragment.binding).rlNoPermission;
        ViewEffects.hide(rlNoPermission);
        MainGalleryFragExKt.showLoadingData(fragment, false);
        // The fragment's lists are cleared and refilled in place rather than replaced, so anything
        // holding those list objects sees the new contents.
        fragment.dataLocal.getListFolder().clear();
        fragment.dataLocal.getListDate().clear();
        fragment.dataLocal.getListMedia().clear();
        fragment.dataLocal.getListFolder().addAll(dataLocal.getListFolder());
        // Stored dates are sorted by time, latest first; sortedWith returns a new list and leaves
        // the incoming one unchanged.
        fragment.dataLocal.getListDate().addAll(CollectionsKt.sortedWith(dataLocal.getListDate(), new DescendingDateComparator<>()));
        fragment.dataLocal.getListMedia().addAll(dataLocal.getListMedia());
        // The derived lists are emptied first so each update rebuilds them from scratch instead of
        // appending to the previous grouping.
        fragment.visibleMedia.clear();
        fragment.mediaItems.clear();
        fragment.listMonth.clear();
        fragment.listYear.clear();
        Collection<Media> listMedia = dataLocal.getListMedia();
        // Sorted and copied only when there is media; otherwise visibleMedia stays empty from the
        // clear above.
        if (listMedia != null && !listMedia.isEmpty()) {
            fragment.visibleMedia.addAll(CollectionsKt.sortedWith(dataLocal.getListMedia(), new MediaTimeComparator<>()));
        }
        ArrayList<DateSelect> dates = new ArrayList<>();
        // Because dates run latest first, years and months are met in descending order, so
        // listYear and listMonth end up newest first.
        dates.addAll(CollectionsKt.sortedWith(dataLocal.getListDate(), new DescendingDateSelectComparator<>()));
        Log.e("TAG", "subscribeObserver: ");
        if (!dates.isEmpty()) {
            // Both formats use the default locale and time zone; format takes the Long as epoch
            // milliseconds, giving a four-digit year and a two-digit month, slash, four-digit
            // year.
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            SimpleDateFormat monthFormat = new SimpleDateFormat("MM/yyyy");
            int size = dates.size();
            for (int index = 0; index < size; index++) {
                String year = yearFormat.format(Long.valueOf(dates.get(index).getTime()));
                String month = monthFormat.format(Long.valueOf(dates.get(index).getTime()));

                // Last year entry already added for this year, if any
                List<YearObj> listYear = fragment.listYear;
                // Searching from the end finds a match at once, because the entry for the current
                // year, if present, is the one added last.
                ListIterator<YearObj> yearIterator = listYear.listIterator(listYear.size());
                YearObj yearObj = null;
                while (yearIterator.hasPrevious()) {
                    YearObj previous = yearIterator.previous();
                    if (Intrinsics.areEqual(previous.getDateTime(), year)) {
                        yearObj = previous;
                        break;
                    }
                }

                // Last month entry already added for this month, if any
                List<MonthObj> listMonth = fragment.listMonth;
                ListIterator<MonthObj> monthIterator = listMonth.listIterator(listMonth.size());
                MonthObj monthObj = null;
                while (monthIterator.hasPrevious()) {
                    MonthObj previous = monthIterator.previous();
                    if (Intrinsics.areEqual(previous.getDateTime(), month)) {
                        monthObj = previous;
                        break;
                    }
                }

                // Only a year not yet in listYear gets an entry, so each distinct year appears
                // once however many dates fall in it.
                if (yearObj == null) {
                    // First media whose date ends with this year becomes the year's cover
                    Media cover = null;
                    for (Media media : fragment.visibleMedia) {
                        // Every media's dateSelect must contain a slash, since lastIndexOf returns
                        // -1 otherwise and substring(-1) throws; for "x/y/z" the part after the
                        // last slash is "z".
                        String yearPart = media.getDateSelect().substring(media.getDateSelect().lastIndexOf("/"));
                        if (Intrinsics.areEqual(yearPart.replace("/", ""), year)) {
                            // visibleMedia is sorted newest first, so the cover is the newest
                            // media of that year, or null when none matches.
                            cover = media;
                            break;
                        }
                    }
                    YearObj newYear = new YearObj(year, cover);
                    fragment.listYear.add(newYear);
                }
                if (monthObj == null) {
                    // All media whose date after the first "/" equals this month
                    ArrayList<Media> monthMedia = new ArrayList<>();
                    for (Media media : fragment.visibleMedia) {
                        // Taking everything after the first slash turns "x/y/z" into "y/z", which
                        // is compared with the MM/yyyy string.
                        String afterSlash = media.getDateSelect().substring(media.getDateSelect().indexOf("/"));
                        String monthPart = afterSlash.substring(1);
                        if (Intrinsics.areEqual(monthPart, month)) {
                            monthMedia.add(media);
                        }
                    }
                    // A month keeps the time of the first date met for it in this loop, which is
                    // its latest date.
                    long time = dates.get(index).getTime();
                    MonthObj newMonth = new MonthObj(month, time, monthMedia);
                    fragment.listMonth.add(newMonth);
                }
            }
            Log.e("TAG", Intrinsics.stringPlus("subscribeObserver: ", dates));
            Log.e("TAG", Intrinsics.stringPlus("subscribeObserver: ", fragment.listYear));
            Log.e("TAG", Intrinsics.stringPlus("subscribeObserver: ", fragment.listMonth));
        }
        // Each adapter is skipped while null; otherwise it is told its whole data set changed,
        // since every list was rebuilt.
        RecyclerView.Adapter yearAdapter = fragment.yearAdapter;
        if (yearAdapter != null) {
            yearAdapter.notifyDataSetChanged();
        }
        RecyclerView.Adapter monthAdapter = fragment.monthAdapter;
        if (monthAdapter != null) {
            monthAdapter.notifyDataSetChanged();
        }
        RecyclerView.Adapter mediaAdapter = fragment.mediaAdapter;
        if (mediaAdapter != null) {
            mediaAdapter.notifyDataSetChanged();
        }
        MainGalleryFragExKt.refreshMediaList(fragment);
        PreferenceStore preferenceStore = fragment.getPrefUtil();
        // The stored count is the size of the sorted visibleMedia, which is zero when the incoming
        // media list was null or empty.
        int size = fragment.visibleMedia.size();
        preferenceStore.editor.putInt("sizeAllMedia", size).commit();
    }
}
