/*
 * Feeds a list of words to a list view and narrows it to those that begin with typed text through
 * its Filter. words keeps the full list and filtered holds what the view shows. performFiltering
 * scans words on the filter's worker thread, and publishResults swaps in the new list on the main
 * thread and tells the view to redraw. Every position passed to the view methods indexes filtered.
 */
package com.renvalix.apps.englishdictonaryoffline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The home screen's word list, filtered to the words that begin with the typed text, case ignored.
 */
public class SearchableAdapter extends BaseAdapter implements Filterable {

    private final List<String> words;
    /**
     * Starts as the same list as words, so all words show before any filtering. Each publish
     * replaces it with a new list and leaves words untouched.
     */
    private List<String> filtered;
    private final LayoutInflater inflater;

    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Both sides are lower-cased with Locale.ROOT, so "bR" matches "Bright" and "brave"
            // whatever the device locale. A null constraint becomes "", which every word starts
            // with, restoring the full list.
            String prefix = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
            List<String> matches = new ArrayList<>();
            // Matches keep the source list's order. A word containing the text later on, such as
            // "abroad" for "br", is not kept.
            for (String word : words)
                if (word.toLowerCase(Locale.ROOT).startsWith(prefix))
                    matches.add(word);
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because performFiltering always stores an ArrayList of strings here.
            filtered = (List<String>) results.values;
            notifyDataSetChanged();
        }
    };

    public SearchableAdapter(Context context, List<String> words) {
        this.words = words;
        this.filtered = words;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return filtered.size();
    }

    @Override
    public Object getItem(int position) {
        return filtered.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position in the current filtered list, so the same word gets another
        // id after a new filter.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are. Inflating with attachToRoot false leaves adding
        // the row to the list view itself.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.list, parent, false);
        ((TextView) convertView.findViewById(R.id.word)).setText(filtered.get(position));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
