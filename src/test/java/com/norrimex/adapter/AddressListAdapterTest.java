/*
 * Runs both address adapters on a hosted list over the same two entries and checks both with one
 * shared binding check. The first entry gives every field and the second gives only an address.
 * Taps are stored in a one-element array because a lambda cannot assign a captured local, and -1
 * means no tap. The screen test also deletes rows through the icon's tag, which the test expects
 * to hold the row's current position.
 */
package com.norrimex.adapter;

import static com.norrimex.adapter.RecyclerHost.row;
import static com.norrimex.adapter.RecyclerHost.text;
import static com.norrimex.adapter.RecyclerHost.visibility;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrimex.R;
import com.norrimex.model.AddressInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Both address lists: the screen's, with a delete icon, and the dialog's. */
@RunWith(RobolectricTestRunner.class)
public class AddressListAdapterTest {

    private final Activity activity = RecyclerHost.activity();
    private final int[] tapped = {-1};
    /**
     * The list is mutable because the delete handler removes from it. The second entry's empty
     * strings mean "not given", as AddressInfo states.
     */
    private final ArrayList<AddressInfo> addresses = new ArrayList<>(Arrays.asList(
            new AddressInfo("Home", "ann@example.com", "555 0100", "1 High Street"),
            new AddressInfo("", "", "", "2 Low Road")));

    /** A given field shows in its row, an empty one hides the row, also on a holder bound before. */
    private void assertBinding(RecyclerView list) {
        View given = row(list, 0);
        View empty = row(list, 1);
        assertEquals("Home", text(given, R.id.tvName));
        assertEquals("ann@example.com", text(given, R.id.tvEmail));
        assertEquals("555 0100", text(given, R.id.tvContact));
        assertEquals("1 High Street", text(given, R.id.tvAddress));
        for (int id : new int[]{R.id.rowName, R.id.rowEmail, R.id.rowContact, R.id.tvName, R.id.tvEmail, R.id.tvContact}) {
            assertEquals(View.VISIBLE, visibility(given, id));
            assertEquals(View.GONE, visibility(empty, id));
        }
        assertEquals("2 Low Road", text(empty, R.id.tvAddress));

        // Binding the empty row's holder with the full entry must show the hidden rows again.
        // Binding it back to entry 1 restores it for the tap check.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(empty), 0);
        assertEquals(View.VISIBLE, visibility(empty, R.id.rowName));
        list.getAdapter().bindViewHolder(list.getChildViewHolder(empty), 1);

        // The selected-key view reports the row's position, 1, through the item listener.
        empty.findViewById(R.id.tvSelectedKey).performClick();
        assertEquals(1, tapped[0]);
    }

    @Test
    public void listShowsAddressesAndDeletesThroughTheIcon() {
        // A one-element array lets the delete lambda reach the adapter that is still being built.
        AddressListAdapter[] adapter = {null};
        // The owner removes the entry at the icon's position, then tells the adapter.
        adapter[0] = new AddressListAdapter(activity, addresses, (view, position) -> tapped[0] = position, view -> {
            // The cast to int picks ArrayList.remove(int index). Passing the Integer would call
            // remove(Object) and remove nothing.
            addresses.remove((int) (Integer) view.getTag());
            adapter[0].deleteItem((Integer) view.getTag());
        });
        RecyclerView list = RecyclerHost.show(activity, adapter[0], null);
        assertBinding(list);

        tapped[0] = -1;
        row(list, 0).findViewById(R.id.ivDelete).performClick();
        RecyclerHost.layout(list);
        assertEquals(1, list.getChildCount());
        assertEquals("2 Low Road", text(row(list, 0), R.id.tvAddress));
        // The delete icon must not also report an item tap.
        assertEquals(-1, tapped[0]);

        // The row that moved up deletes its own entry, not the one at its old index.
        row(list, 0).findViewById(R.id.ivDelete).performClick();
        RecyclerHost.layout(list);
        assertEquals(0, addresses.size());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void dialogShowsAddressesToPickWithoutDeleteIcon() {
        RecyclerView list = RecyclerHost.show(activity,
                new AddressListDialogAdapter(activity, addresses, (view, position) -> tapped[0] = position), null);
        assertBinding(list);
        assertNull(row(list, 0).findViewById(R.id.ivDelete));
    }
}
