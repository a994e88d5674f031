/*
 * Dialog variant of the app list: each row shows an app's name and its icon decoded from stored
 * bytes. A tap anywhere on a row reports the view and layout position to the
 * RecyclerViewClickListener. No selection mark is drawn. The list is kept by reference and read on
 * every bind and count, so changes made by the caller appear once it notifies the adapter.
 */
package com.norrimex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrimex.R;
import com.norrimex.interfaces.RecyclerViewClickListener;
import com.norrimex.model.PInfo;

import java.util.ArrayList;

public class ApplicationDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<PInfo> applicationList;
    private RecyclerViewClickListener clickListener;

    public ApplicationDialogAdapter(Context context, ArrayList<PInfo> applicationArrayList, RecyclerViewClickListener clickListener) {
        this.mContext = context;
        this.applicationList = applicationArrayList;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_application_dialog, parent, false);
        return new ApplicationHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        PInfo appInfo = applicationList.get(position);

        ((ApplicationHolder) holder).tvTitle.setText(appInfo.appname);

        // Needs a non-null iconArray. Undecodable bytes yield a null bitmap, which leaves the icon
        // empty rather than throwing.
        Bitmap bitmap = BitmapFactory.decodeByteArray(appInfo.iconArray, 0, appInfo.iconArray.length);

        ((ApplicationHolder) holder).imgAppIcon.setImageBitmap(bitmap);
    }

    @Override
    public int getItemCount() {
        return this.applicationList.size();
    }

    public class ApplicationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatTextView tvTitle, tvSelected;
        public AppCompatImageView imgAppIcon;

        public ApplicationHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSelected = itemView.findViewById(R.id.tvSelected);
            imgAppIcon = itemView.findViewById(R.id.imgAppIcon);
            // The row itself, not a child view, receives the tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored.
            if (clickListener != null) {
                clickListener.onItemClick(view, getLayoutPosition());
            }
        }
    }
}
