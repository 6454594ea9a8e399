/*
 * Binds each string of a section array to one row of a RecyclerView, inflating the item layout per
 * holder and filling its text view; the row count is the array length.
 */
package com.renvalix.apps.englishdictonaryoffline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows one section of the word's entry per row, from a fixed array that is never changed after
 * construction.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<ViewHolders>{

    private String[] sections;
    private Context context;

    public RecyclerViewAdapter(Context context, String[] sections) {
        this.context = context;
        this.sections = sections;
    }

    @Override
    public ViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_collapsing_toolbar_layout_recycler_view_item, parent, false);
        return new ViewHolders(v);
    }

    @Override
    public void onBindViewHolder(ViewHolders holder, int position) {
        // position stays within 0 to sections.length - 1 because getItemCount reports the array
        // length.
        holder.sectionText.setText(sections[position]);

    }



    @Override
    public int getItemCount() {
        return this.sections.length;
    }
}
