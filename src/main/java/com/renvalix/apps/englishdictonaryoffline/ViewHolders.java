/*
 * Caches the text view of one inflated row, so the adapter can set its text without searching the
 * view tree on each bind.
 */
package com.renvalix.apps.englishdictonaryoffline;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolders extends RecyclerView.ViewHolder  {
    Context context;
    public TextView sectionText;

    int res;

    public ViewHolders (View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        sectionText = itemView.findViewById(R.id.country_name);
    }


}
