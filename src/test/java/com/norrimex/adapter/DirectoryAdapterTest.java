/*
 * Hosts the contact directory for the key named Key A and checks rows, the chosen mark, item taps
 * and the name filter. The filter runs off the main thread, so each query waits for its callback
 * while idling the main looper, then lays the list out again.
 */
package com.norrimex.adapter;

import static com.norrimex.adapter.RecyclerHost.row;
import static com.norrimex.adapter.RecyclerHost.text;
import static com.norrimex.adapter.RecyclerHost.visibility;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrimex.R;
import com.norrimex.model.ContactList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DirectoryAdapterTest {

    private final Activity activity = RecyclerHost.activity();
    private final int[] tapped = {-1};
    private final ContactList desk = new ContactList("Front Desk", "555 0100");
    private final ContactList chosen = new ContactList("Ann Lee", "1200");
    private final DirectoryAdapter adapter = new DirectoryAdapter(activity,
            new ArrayList<>(Arrays.asList(desk, chosen)), "Key A", (view, position) -> tapped[0] = position);
    private final RecyclerView list = RecyclerHost.show(activity, adapter, null);

    /** Filter results come from a worker thread and are published on the main looper. */
    private void filter(String query) throws InterruptedException {
        boolean[] done = {false};
        adapter.getFilter().filter(query, count -> done[0] = true);
        // Waits up to 1000 rounds of 5 ms, about five seconds. Each idle runs the posted publish
        // step, and the loop stops once the callback sets done.
        for (int i = 0; i < 1000 && !done[0]; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerHost.layout(list);
    }

    @Test
    public void showsContactsMarksTheChosenOneAndReportsTaps() {
        // Marking the contact changes only the model; notifyDataSetChanged and a layout are what
        // rebind the rows.
        chosen.isCheck = true;
        adapter.notifyDataSetChanged();
        RecyclerHost.layout(list);
        assertEquals("Front Desk", text(row(list, 0), R.id.tvContactName));
        assertEquals("555 0100", text(row(list, 0), R.id.tvNumber));
        assertEquals(View.GONE, visibility(row(list, 0), R.id.tvSelected));
        assertEquals(View.VISIBLE, visibility(row(list, 1), R.id.tvSelected));
        // The chosen row's mark shows the key name given to the constructor.
        assertEquals("Key A", text(row(list, 1), R.id.tvSelected));

        row(list, 1).performClick();
        assertEquals(1, tapped[0]);
    }

    @Test
    public void filterMatchesNamesOnlyAndItemsIndexTheShownList() throws InterruptedException {
        // Upper-case DESK matches Front Desk, so the test expects case-insensitive matching.
        filter("DESK");
        assertEquals(1, adapter.getItemCount());
        assertEquals("Front Desk", text(row(list, 0), R.id.tvContactName));
        assertEquals(desk, adapter.getItem(0));

        // Index 0 here is the filtered row, and the update must appear in it.
        adapter.updateItem(0, new ContactList("Back Desk", "555 0101"));
        RecyclerHost.layout(list);
        assertEquals("Back Desk", text(row(list, 0), R.id.tvContactName));

        // 12 appears in Ann Lee's number 1200 but in no name, so nothing matches.
        filter("12");
        assertEquals(0, adapter.getItemCount());

        filter("");
        assertEquals(2, adapter.getItemCount());
        assertEquals(chosen, adapter.getItem(1));
    }
}
