/*
 * Shows a list of Reference items, one inflated row each, with the row's single text view showing
 * the reference itself. The count, item and position lookups all read the list kept in mItems, and
 * getView inflates a row only when no recycled view is offered.
 */
package com.galveren.sellelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galveren.sellelia.R;
import com.galveren.sellelia.model.References.Reference;

import java.util.List;

public class ReferenceAdapter extends ArrayAdapter<Reference> {

    /**
     * This is the same list object handed to the superclass; the overrides below read it directly.
     */
    private List<Reference> mItems;

    public ReferenceAdapter(Context context, List<Reference> items) {
        this(context, android.R.layout.select_dialog_item, items);
    }

    public ReferenceAdapter(Context context, int resource, List<Reference> items) {
        super(context, resource, items);
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Reference getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getPosition(Reference item) {
        return mItems.indexOf(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Initialize the view
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.spinner_item_reference, parent, false);
        }

        Reference reference = getItem(position);

        TextView text = (TextView) view.findViewById(R.id.spinner_item_text);
        // The Reference is passed straight to setText, so it acts as the row's CharSequence.
        text.setText(reference);

        return view;
    }
}
