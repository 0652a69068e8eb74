/*
 * Checks SearchLocalAdapter on a real RecyclerView. Rows bind their entries, and a click on a
 * row's description hands that entry to the callback. Reaching the end of the list asks the
 * load-more listener for another page. Once loadMoreEnd is called, no further pages are asked for.
 * The layout helper runs two layout passes with a looper idle between them, so rows added by
 * posted work are bound before they are read.
 */
package com.caldebex.photon.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The search history list binds each entry into its row, and reaching the end of the list asks for the next
 * page, whose entries are bound after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchLocalAdapterTest {

    @Test
    public void bindsEntriesAndLoadsTheNextPageAtTheEnd() {
        List<Object> cleared = new ArrayList<>();
        // Every entry passed to the adapter's callback is appended to cleared, which is checked
        // after the click below.
        SearchLocalAdapter adapter = new SearchLocalAdapter(cleared::add);
        RecyclerView list = new RecyclerView(ApplicationProvider.getApplicationContext());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        adapter.bindToRecyclerView(list);
        int[] pagesAsked = {0};
        // The listener only counts how many pages were asked for.
        adapter.setOnLoadMoreListener(() -> pagesAsked[0]++, list);
        adapter.setNewData(new ArrayList<>(Arrays.asList("leica", "street")));
        layout(list);

        assertEquals("leica", rowText(list, 0));
        assertEquals("street", rowText(list, 1));
        // With two entries the first layout already reaches the end, so one page is asked for at
        // once.
        assertEquals(1, pagesAsked[0]);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tag_description).performClick();
        assertEquals(Arrays.<Object>asList("leica"), cleared);

        // Two more entries plus loadMoreComplete let the end be reached again, raising the count
        // to 2.
        adapter.addData(Arrays.asList("film", "portrait"));
        adapter.loadMoreComplete();
        layout(list);
        assertEquals("portrait", rowText(list, 3));
        assertEquals(2, pagesAsked[0]);

        // After loadMoreEnd no more pages are asked for; the count of 5 for four entries includes
        // one extra row beyond the data.
        adapter.loadMoreEnd();
        layout(list);
        assertEquals(2, pagesAsked[0]);
        assertEquals(5, adapter.getItemCount());
    }

    /**
     * The first pass binds rows and may post the load-more request; idling runs it, and the second
     * pass lays out whatever rows that added.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Returns the tag_name text of the row at position; the holder is null, and this throws, if
     * that position was not laid out.
     */
    private static String rowText(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.tag_name)).getText().toString();
    }
}
