/*
 * Shows saved addresses as RecyclerView rows, each with optional name, email and contact rows, the
 * address text, a selection text and a delete icon. The adapter keeps the caller's list by
 * reference and reads it on every bind and count, so the caller edits that list and then calls
 * deleteItem or another notify method. Taps on the selection text go to the
 * RecyclerViewClickListener with the row's layout position. Taps on the delete icon go straight to
 * the caller's View.OnClickListener.
 */
package com.norrimex.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import com.norrimex.R;
import com.norrimex.interfaces.RecyclerViewClickListener;
import com.norrimex.model.AddressInfo;

import java.util.ArrayList;

public class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<AddressInfo> addressList;
    private RecyclerViewClickListener clickListener;
    /**
     * One listener shared by every row's delete icon. Each holder attaches it in its constructor,
     * so it must be set before any holder exists, and the adapter constructor does that.
     */
    private View.OnClickListener deleteListener;

    public AddressListAdapter(Context context, ArrayList<AddressInfo> addressList,
                              RecyclerViewClickListener clickListener, View.OnClickListener deleteListener) {
        this.mContext = context;
        this.addressList = addressList;
        this.clickListener = clickListener;
        this.deleteListener = deleteListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row layout's own layout params are applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_address_list, parent, false);
        return new AddressListHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final AddressInfo address = addressList.get(position);
        ((AddressListHolder) holder).ivDelete.setTag(position);
        // Each optional field is hidden together with its table row when empty, and both are made
        // visible again otherwise, because a recycled holder may still be GONE from an earlier
        // address. getName, getEmail and getContactNo must not return null, since equals is called
        // on their results.
        if (address.getName().equals("")) {
            ((AddressListHolder) holder).tvName.setVisibility(View.GONE);
            ((AddressListHolder) holder).rowName.setVisibility(View.GONE);
        } else {
            ((AddressListHolder) holder).tvName.setVisibility(View.VISIBLE);
            ((AddressListHolder) holder).rowName.setVisibility(View.VISIBLE);
            ((AddressListHolder) holder).tvName.setText(address.getName());
        }
        if (address.getEmail().equals("")) {
            ((AddressListHolder) holder).tvEmail.setVisibility(View.GONE);
            ((AddressListHolder) holder).rowEmail.setVisibility(View.GONE);
        } else {
            ((AddressListHolder) holder).tvEmail.setVisibility(View.VISIBLE);
            ((AddressListHolder) holder).rowEmail.setVisibility(View.VISIBLE);
            ((AddressListHolder) holder).tvEmail.setText(address.getEmail());
        }
        if (address.getContactNo().equals("")) {
            ((AddressListHolder) holder).tvContact.setVisibility(View.GONE);
            ((AddressListHolder) holder).rowContact.setVisibility(View.GONE);
        } else {
            ((AddressListHolder) holder).tvContact.setVisibility(View.VISIBLE);
            ((AddressListHolder) holder).rowContact.setVisibility(View.VISIBLE);
            ((AddressListHolder) holder).tvContact.setText(address.getContactNo());
        }
        ((AddressListHolder) holder).tvAddress.setText(address.getAddress());
    }

    /**
     * This only notifies. The entry must already be removed from the list, because getItemCount
     * reads the list size and RecyclerView expects one fewer row after this call. The rows below
     * are rebound too, so their delete icons carry their new positions.
     */
    public void deleteItem(int pos) {
        notifyItemRemoved(pos);
        // Rebinds every row from pos to the new end. Example: five addresses, the one at 2
        // removed, so getItemCount is 4 and rows 2 and 3 (count 4 - 2 = 2) get fresh position
        // tags.
        notifyItemRangeChanged(pos, getItemCount() - pos);
    }

    @Override
    public int getItemCount() {
        return this.addressList.size();
    }

    /**
     * Inner, not static, so it reads the adapter's clickListener and deleteListener directly.
     */
    public class AddressListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatTextView tvName, tvEmail, tvContact, tvAddress, tvSelectedKey;
        public AppCompatImageView ivDelete;
        public TableRow rowName, rowEmail, rowContact;

        public AddressListHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvEmail = itemView.findViewById(R.id.tvEmail);
            tvContact = itemView.findViewById(R.id.tvContact);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvSelectedKey = itemView.findViewById(R.id.tvSelectedKey);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            rowName = itemView.findViewById(R.id.rowName);
            rowContact = itemView.findViewById(R.id.rowContact);
            rowEmail = itemView.findViewById(R.id.rowEmail);
            // Only the selection text reports item clicks; the rest of the row has no click
            // listener from this holder.
            tvSelectedKey.setOnClickListener(this);
            ivDelete.setOnClickListener(deleteListener);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // The position is read at click time rather than stored at bind, so rows shifted
                // by a removal report where they now sit.
                clickListener.onItemClick(view, getLayoutPosition());
            }
        }
    }
}
