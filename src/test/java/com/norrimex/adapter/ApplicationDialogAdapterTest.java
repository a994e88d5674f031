/*
 * Checks the dialog's app list with the same app and iconWidth helpers. The second row must show
 * its own title and 5-pixel icon, and tapping it must report position 1.
 */
package com.norrimex.adapter;

import static com.norrimex.adapter.ApplicationAdapterTest.app;
import static com.norrimex.adapter.ApplicationAdapterTest.iconWidth;
import static com.norrimex.adapter.RecyclerHost.row;
import static com.norrimex.adapter.RecyclerHost.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.norrimex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ApplicationDialogAdapterTest {

    @Test
    public void showsAppsWithIconsAndReportsTaps() {
        Activity activity = RecyclerHost.activity();
        int[] tapped = {-1};
        RecyclerView list = RecyclerHost.show(activity, new ApplicationDialogAdapter(activity,
                new ArrayList<>(Arrays.asList(app("Mail", 4, false), app("Maps", 5, false))),
                (view, position) -> tapped[0] = position), null);

        assertEquals("Maps", text(row(list, 1), R.id.tvTitle));
        // Width 5 shows the row decoded Maps' bytes, not Mail's 4-pixel icon.
        assertEquals(5, iconWidth(row(list, 1)));

        row(list, 1).performClick();
        assertEquals(1, tapped[0]);
    }
}
