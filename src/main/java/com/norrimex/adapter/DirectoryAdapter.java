/*
 * Shows contacts with name and number, labels checked ones with a caller-given text, and narrows
 * the rows by a case-insensitive name search through Android's Filter. contactList is the full set
 * the search reads; filterList is what rows display and what positions index. Both start as the
 * same list object, and an empty query makes them the same object again. Clicks report a position
 * within filterList, which getItem maps back to a contact.
 */
package com.norrimex.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.norrimex.R;
import com.norrimex.interfaces.RecyclerViewClickListener;
import com.norrimex.model.ContactList;

import java.util.ArrayList;

public class DirectoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Context mContext;
    private ArrayList<ContactList> contactList;
    private ArrayList<ContactList> filterList;
    private RecyclerViewClickListener clickListener;
    /**
     * The label shown on every checked row; the same text is used for all of them.
     */
    private String selectedValue;

    public DirectoryAdapter(Context context, ArrayList<ContactList> contactLists, String selectedValue, RecyclerViewClickListener clickListener) {
        this.mContext = context;
        this.contactList = contactLists;
        this.filterList = contactLists;
        this.selectedValue = selectedValue;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_contact_directory, parent, false);
        return new DirectoryHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Positions index the filtered list, not the full one, so they change whenever a search
        // narrows the rows.
        ContactList data = filterList.get(position);

        ((DirectoryHolder) holder).tvContactName.setText(data.getUserName());
        ((DirectoryHolder) holder).tvNumber.setText(data.getNumber());

        // The label is set only for checked rows and hidden otherwise, so recycled rows do not
        // keep a stale mark.
        if (data.isCheck) {
            ((DirectoryHolder) holder).tvSelected.setText(selectedValue);
            ((DirectoryHolder) holder).tvSelected.setVisibility(View.VISIBLE);
        } else {
            ((DirectoryHolder) holder).tvSelected.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.filterList.size();
    }

    public class DirectoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatTextView tvContactName, tvNumber, tvSelected;

        public DirectoryHolder(View itemView) {
            super(itemView);
            tvContactName = itemView.findViewById(R.id.tvContactName);
            tvNumber = itemView.findViewById(R.id.tvNumber);
            tvSelected = itemView.findViewById(R.id.tvSelected);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onItemClick(view, getLayoutPosition());
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter calls this on the main thread after performFiltering runs off it. The
                // whole displayed list is swapped, so individual changes cannot be named and every
                // row is rebound.
                filterList = (ArrayList<ContactList>) filterResults.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                ArrayList<ContactList> filteredResults;
                // An empty query returns the full list object itself, not a copy.
                if (charSequence.length() == 0) {
                    filteredResults = contactList;
                } else {
                    filteredResults = getFilteredResults(charSequence.toString().toLowerCase());
                }

                FilterResults results = new FilterResults();
                results.values = filteredResults;
                return results;
            }
        };
    }

    protected ArrayList<ContactList> getFilteredResults(String constraint) {
        ArrayList<ContactList> results = new ArrayList<>();
        for (ContactList item : contactList) {
            // Both sides are lower-cased and the match may fall anywhere in the name; for example,
            // "an" matches "Dana" and "Andrew". Numbers are not searched.
            if (item.getUserName().toLowerCase().contains(constraint)) {
                results.add(item);
            }
        }
        return results;
    }

    public ContactList getItem(int position) {
        // Null only when the displayed list is null or empty; other out-of-range positions throw.
        if (filterList != null && filterList.size() > 0)
            return filterList.get(position);
        return null;
    }

    public void updateItem(int pos, ContactList data) {
        // Writes at a position in the displayed list. When no search is active that list is
        // contactList, so the full set changes too. After a non-empty search it is a separate
        // list, and contactList keeps the old entry.
        filterList.set(pos, data);
        notifyDataSetChanged();
    }
}
