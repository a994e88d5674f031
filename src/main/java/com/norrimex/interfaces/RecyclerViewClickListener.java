package com.norrimex.interfaces;

import android.view.View;

/**
 * Handed to each adapter by its screen; told of a tap on a row and the row's position.
 */
public interface RecyclerViewClickListener {
    void onItemClick(View view, int position);
}
