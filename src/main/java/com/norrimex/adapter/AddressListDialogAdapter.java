/*
 * Shows addresses in a dialog list with the same optional name, email and contact rows as the main
 * address list, but uses its own row layout and has no delete icon. The list is held by reference
 * and read on each bind and count, so the caller owns every change to it. Choosing a row means
 * tapping its selection text, which reports the tapped view and the row's layout position to the
 * RecyclerViewClickListener.
 */
package com.norrimex.adapter;

import android.content.Context;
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

public class AddressListDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<AddressInfo> addressList;
    private RecyclerViewClickListener clickListener;

    public AddressListDialogAdapter(Context context, ArrayList<AddressInfo> addressList, RecyclerViewClickListener clickListener) {
        this.mContext = context;
        this.addressList = addressList;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A separate row layout from the main address list; it must still contain every id the
        // holder looks up.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_address_list_dialog, parent, false);
        return new AddressListHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final AddressInfo address = addressList.get(position);
        // Empty fields collapse both the text view and its table row. Non-empty fields restore
        // both, because a recycled row may have been hidden for a previous address. The getters
        // must return non-null strings here.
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
     * The caller must already have removed the entry, since getItemCount reads the list size and
     * must be one lower after this call. No bound view here stores a position, and clicks read
     * getLayoutPosition, so announcing the removal is enough to keep later rows correct.
     */
    public void deleteItem(int pos) {
        notifyItemRemoved(pos);
    }

    @Override
    public int getItemCount() {
        return this.addressList.size();
    }

    /**
     * Inner class, so onClick reads the adapter's current clickListener field.
     */
    public class AddressListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatTextView tvName, tvEmail, tvContact, tvAddress, tvSelectedKey;
        public TableRow rowName, rowEmail, rowContact;

        public AddressListHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvEmail = itemView.findViewById(R.id.tvEmail);
            tvContact = itemView.findViewById(R.id.tvContact);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvSelectedKey = itemView.findViewById(R.id.tvSelectedKey);
            rowName = itemView.findViewById(R.id.rowName);
            rowEmail = itemView.findViewById(R.id.rowEmail);
            rowContact = itemView.findViewById(R.id.rowContact);
            // Only the selection text is clickable; taps elsewhere on the row report nothing.
            tvSelectedKey.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // The listener is optional; a null one makes taps do nothing.
                clickListener.onItemClick(view, getLayoutPosition());
            }
        }
    }
}
