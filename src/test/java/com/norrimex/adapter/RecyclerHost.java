/*
 * Gives each adapter test a resumed Activity and a RecyclerView laid out at a fixed 1080 by 1920
 * pixels. It also provides helpers that read a row's text and visibility by view id.
 */
package com.norrimex.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;

/**
 * Hosts an adapter as a screen does: on a RecyclerView in an Activity, measured and laid out.
 */
final class RecyclerHost {

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
        RecyclerView list = new RecyclerView(activity);
        // Without an animator, removals and changes settle within one layout. Child counts taken
        // right after a delete then include no rows still animating out.
        list.setItemAnimator(null);
        list.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        return list;
    }

    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no laid-out row, so
        // this throws for such a position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }
}
