/*
 * Backs the favourites ListView with a list of words shared by reference with the caller: tapping
 * a word's text opens its detail screen, and tapping its button removes the favourite from the
 * database and from the list, then refreshes the rows.
 */
package com.renvalix.apps.englishdictonaryoffline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

public class FavListAdapter extends BaseAdapter implements ListAdapter {

    ArrayList<String> indexList;
    String indx;
    private ArrayList<String> list;
    private final Context context;

    public FavListAdapter(ArrayList<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // Reuses a recycled row when one is passed in and inflates customlist only otherwise.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.customlist, null);
        }

        TextView listTextView = view.findViewById(R.id.txt);
        listTextView.setText(list.get(position));
        listTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String text = list.get(position);

                Intent mIntent = new Intent(context, CollapsingToolbarLayoutActivity.class);
                mIntent.putExtra("lstval", text);
                context.startActivity(mIntent);
            }
        });

        ImageView imageView = view.findViewById(R.id.btn);
        // The position is stored on the button's tag and read back on click, so a recycled row
        // removes the word it currently shows.
        imageView.setTag(position);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Database_Handler dbHandler = new Database_Handler(context);
                Integer taggedPosition = (Integer) v.getTag();

                if (list != null) {
                    if (list.size() != 0) {
                        String word = list.get(taggedPosition);
                        indexList = (ArrayList<String>) dbHandler.getIndex(word);
                        // Joins the word's indexes the same way the detail screen does when adding
                        // it, e.g. [3, 7] becomes "3, 7", so the removal matches the stored key.
                        indx = Arrays.toString(indexList.toArray()).replace("[", "").replace("]", "");
                        dbHandler.removeFavourite(indx);
                        // intValue() is needed: passing the Integer would call remove(Object) and
                        // look for an equal element instead of removing by position.
                        list.remove(taggedPosition.intValue());
                    }
                }
                // Redraws the rows so later positions and their tags shift up by one.
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
