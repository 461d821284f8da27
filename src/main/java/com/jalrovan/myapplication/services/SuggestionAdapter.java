/*
 * Feeds place-name suggestions to an auto-complete field. On a filter pass, performFiltering asks
 * Geocoder for up to five matches and keeps each one's first address line. publishResults then
 * swaps that list into suggestions and notifies the view. getCount and getItem read suggestions
 * rather than the ArrayAdapter's own storage, so the base list stays empty.
 */
package com.jalrovan.myapplication.services;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggests up to five place names for the typed text, from Android's Geocoder. The lookup runs in
 * performFiltering, off the main thread.
 */
public class SuggestionAdapter extends ArrayAdapter<String> implements Filterable {

    private final Activity context;
    /**
     * The list is replaced whole on each publish and never changed in place.
     */
    private List<String> suggestions = new ArrayList<>();

    public SuggestionAdapter(Activity context, String nameFilter) {
        super(context, android.R.layout.simple_dropdown_item_1line);
        this.context = context;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public String getItem(int index) {
        return suggestions.get(index);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<String> names = new ArrayList<>();
                try {
                    // A null constraint, as when the text is cleared, yields an empty list, which
                    // clears the dropdown.
                    if (constraint != null) {
                        for (Address address : new Geocoder(context).getFromLocationName(constraint.toString(), 5)) {
                            names.add(address.getAddressLine(0));
                        }
                    }
                } catch (Exception e) {
                    // A Geocoder failure also yields an empty list, so the dropdown is cleared
                    // rather than left stale.
                    e.printStackTrace();
                }
                results.values = names;
                results.count = names.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs this on the main thread, so swapping the list and then notifying
                // keeps getCount and getItem in step for the view.
                suggestions = (List<String>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
