/*
 * Lists apps as rows showing each app's name, an icon decoded from stored image bytes, and a check
 * mark when the app's isCheck flag is set. Tapping anywhere on a row reports the view and its
 * layout position to the RecyclerViewClickListener. The isCheck flags are only read here, so a
 * change to them shows after the caller notifies the adapter.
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

public class ApplicationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<PInfo> applicationList;
    private RecyclerViewClickListener clickListener;

    public ApplicationAdapter(Context context, ArrayList<PInfo> applicationArrayList, RecyclerViewClickListener clickListener) {
        this.mContext = context;
        this.applicationList = applicationArrayList;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_application, parent, false);
        return new ApplicationHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        PInfo appInfo = applicationList.get(position);

        ((ApplicationHolder) holder).tvTitle.setText(appInfo.appname);

        // iconArray must be non-null because its length is read. If the bytes are not a decodable
        // image, BitmapFactory returns null and setImageBitmap(null) leaves the icon blank.
        Bitmap bitmap = BitmapFactory.decodeByteArray(appInfo.iconArray, 0, appInfo.iconArray.length);

        ((ApplicationHolder) holder).imgAppIcon.setImageBitmap(bitmap);

        // Both branches set visibility so a recycled row never keeps a check mark from a previous
        // app.
        if (appInfo.isCheck) {
            ((ApplicationHolder) holder).ivSelected.setVisibility(View.VISIBLE);
        } else {
            ((ApplicationHolder) holder).ivSelected.setVisibility(View.GONE);
        }
    }

    public PInfo getItem(int position) {
        // Returns null for a null or empty list. Any other out-of-range position still throws from
        // ArrayList.get; for example, position 5 in a three-item list.
        if (applicationList != null && applicationList.size() > 0)
            return applicationList.get(position);
        return null;
    }

    @Override
    public int getItemCount() {
        return this.applicationList.size();
    }

    public class ApplicationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatTextView tvTitle;
        public AppCompatImageView ivSelected, imgAppIcon;

        public ApplicationHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivSelected = itemView.findViewById(R.id.ivSelected);
            imgAppIcon = itemView.findViewById(R.id.imgAppIcon);
            // The whole row is the click target, unlike the address lists where only a text view
            // is.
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
