/*
 * Shows two shortcut keys in a three-column grid and checks titles, counts, background colours and
 * the lock. The lock depends on the selectedApp count in the selected_item preferences and on
 * premium. So show writes that count before building the adapter, and the premium test swaps in a
 * paid Application.
 */
package com.norrimex.adapter;

import static com.norrimex.adapter.RecyclerHost.row;
import static com.norrimex.adapter.RecyclerHost.text;
import static com.norrimex.adapter.RecyclerHost.visibility;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrimex.R;
import com.norrimex.application.NorriMex;
import com.norrimex.model.ShortCuts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class KeyboardShortcutAdapterTest {

    /** Premium is set here, in test code alone. */
    public static class PaidNorriMex extends NorriMex {
        @Override
        public boolean ismIsUserPremium() {
            return true;
        }
    }

    private final Activity activity = RecyclerHost.activity();
    private final int[] tapped = {-1};
    private KeyboardShortcutAdapter adapter;
    private RecyclerView grid;

    private void show(int selectedApps) {
        // commit writes the count before returning, so the adapter sees the new value when it
        // binds.
        activity.getSharedPreferences("selected_item", Context.MODE_PRIVATE).edit()
                .putInt("selectedApp", selectedApps).commit();
        // Key q is in use with 3 apps; key w is unused with 0, and unused keys are the only kind
        // the lock applies to.
        ShortCuts chosen = new ShortCuts("q", 3);
        chosen.isSelected = true;
        adapter = new KeyboardShortcutAdapter(activity, new ArrayList<>(Arrays.asList(chosen, new ShortCuts("w", 0))),
                (view, position) -> tapped[0] = position);
        grid = RecyclerHost.show(activity, adapter, new GridLayoutManager(activity, 3));
    }

    private int background(int position) {
        return ((ColorDrawable) row(grid, position).findViewById(R.id.llMainShortcut).getBackground()).getColor();
    }

    @Test
    public void showsKeysTheirCountsAndReportsTaps() {
        show(0);
        // Keys are shown upper-cased, and counts are shown as N Shortcuts.
        assertEquals("Q", text(row(grid, 0), R.id.tvTitle));
        assertEquals("3 Shortcuts", text(row(grid, 0), R.id.tvSelectedApp));
        // A key in use gets a white background; an unused one gets the hint label colour.
        assertEquals(activity.getResources().getColor(R.color.white), background(0));
        assertEquals("W", text(row(grid, 1), R.id.tvTitle));
        assertEquals("0 Shortcuts", text(row(grid, 1), R.id.tvSelectedApp));
        assertEquals(activity.getResources().getColor(R.color.key_hint_label_color_holo), background(1));
        assertEquals(View.GONE, visibility(row(grid, 1), R.id.ivLock));

        row(grid, 1).performClick();
        assertEquals(1, tapped[0]);

        ShortCuts updated = new ShortCuts("e", 2);
        updated.isSelected = true;
        adapter.updateItem(updated, 1);
        RecyclerHost.layout(grid);
        assertEquals("E", text(row(grid, 1), R.id.tvTitle));
        assertEquals("2 Shortcuts", text(row(grid, 1), R.id.tvSelectedApp));
    }

    @Test
    public void freeUserIsLockedFromSixSelectedAppsOnUnchosenKeysOnly() {
        // With 5 selected apps even the unused key stays unlocked, but at 6 it locks, so the limit
        // sits between 5 and 6.
        show(5);
        assertEquals(View.GONE, visibility(row(grid, 1), R.id.ivLock));

        activity.getSharedPreferences("selected_item", Context.MODE_PRIVATE).edit().putInt("selectedApp", 6).commit();
        adapter.notifyDataSetChanged();
        RecyclerHost.layout(grid);
        assertEquals(View.VISIBLE, visibility(row(grid, 1), R.id.ivLock));
        // A locked key shows Locked in place of its count, while key q keeps 3 Shortcuts.
        assertEquals("Locked", text(row(grid, 1), R.id.tvSelectedApp));
        assertEquals(View.GONE, visibility(row(grid, 0), R.id.ivLock));
        assertEquals("3 Shortcuts", text(row(grid, 0), R.id.tvSelectedApp));
    }

    @Test
    @Config(application = PaidNorriMex.class)
    public void premiumUserIsNeverLocked() {
        // At 6 apps a free user would see w locked, but premium keeps its count instead.
        show(6);
        assertEquals(View.GONE, visibility(row(grid, 1), R.id.ivLock));
        assertEquals("0 Shortcuts", text(row(grid, 1), R.id.tvSelectedApp));
    }
}
