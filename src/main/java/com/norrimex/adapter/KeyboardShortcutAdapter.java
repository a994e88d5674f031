/*
 * Draws rows of keyboard shortcut keys, each showing its key in upper case and one of three
 * labels: the app assigned to it, an empty count, or a lock. Whether a row is locked depends on a
 * count kept under selectedApp in the private SharedPreferences file selected_item and on the
 * premium flag from NorriMex, both read again on every bind. Which rows are selected lives in each
 * ShortCuts entry, which updateItem replaces before rebinding all rows.
 */
package com.norrimex.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norrimex.R;
import com.norrimex.application.NorriMex;
import com.norrimex.interfaces.RecyclerViewClickListener;
import com.norrimex.model.ShortCuts;

import java.util.ArrayList;

public class KeyboardShortcutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<ShortCuts> menuList;
    private RecyclerViewClickListener clickListener;

    public KeyboardShortcutAdapter(Context context, ArrayList<ShortCuts> menuArrayList, RecyclerViewClickListener clickListener) {
        this.mContext = context;
        this.clickListener = clickListener;
        this.menuList = menuArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_keyboard_shortcut, parent, false);
        return new MenuHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ShortCuts keyName = menuList.get(position);

        ((MenuHolder) holder).tvTitle.setText(keyName.getShorcutKey().toUpperCase());

        // Read on each bind rather than cached, so a rebind picks up the latest stored count; a
        // missing key counts as 0.
        SharedPreferences appPreferences = mContext.getSharedPreferences("selected_item", Context.MODE_PRIVATE);
        int selectedItem = appPreferences.getInt("selectedApp", 0);
        // Premium users are treated as having no selections, so the lock threshold is never
        // reached for them.
        if (NorriMex.instance().ismIsUserPremium()) {
            selectedItem = 0;
        }

        // A selected row is never locked, whatever the count. Example: a free user with a stored
        // count of 6 sees every unselected row locked. With a count of 5, unselected rows show "0"
        // plus the shortcuts label.
        if (keyName.isSelected) {
            ((MenuHolder) holder).llMainShortCut.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            ((MenuHolder) holder).tvSelectedApp.setText(keyName.getSelectedValue() + mContext.getString(R.string.txt_shortcuts));
            ((MenuHolder) holder).ivLock.setVisibility(View.GONE);
        } else {
            ((MenuHolder) holder).llMainShortCut.setBackgroundColor(mContext.getResources().getColor(R.color.key_hint_label_color_holo));
            // Free users are locked once six or more apps are selected
            if (selectedItem >= 6) {
                ((MenuHolder) holder).tvSelectedApp.setText(mContext.getString(R.string.txt_locked));
                ((MenuHolder) holder).ivLock.setVisibility(View.VISIBLE);
            } else {
                ((MenuHolder) holder).tvSelectedApp.setText("0" + mContext.getString(R.string.txt_shortcuts));
                ((MenuHolder) holder).ivLock.setVisibility(View.GONE);
            }
        }
    }

    public ShortCuts getItem(int position) {
        // Null for a null or empty list; positions past the end still throw.
        if (menuList != null && menuList.size() > 0)
            return menuList.get(position);
        return null;
    }

    /**
     * Takes the entry before the position, the reverse of DirectoryAdapter.updateItem. Rebinding
     * every row also refreshes the lock state of rows other than pos.
     */
    public void updateItem(ShortCuts data, int pos) {
        menuList.set(pos, data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.menuList.size();
    }

    public class MenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatTextView tvTitle, tvSelectedApp;
        private AppCompatImageView ivLock;
        private FrameLayout llMainShortCut;

        public MenuHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            llMainShortCut = itemView.findViewById(R.id.llMainShortcut);
            tvSelectedApp = itemView.findViewById(R.id.tvSelectedApp);
            ivLock = itemView.findViewById(R.id.ivLock);
            // The whole row reports taps, with its layout position, to the optional listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onItemClick(view, getLayoutPosition());
            }
        }
    }
}
