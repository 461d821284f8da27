/*
 * Lists the hourly points of the shared Main.pojo, reusing the daily screen's layouts (daily_list,
 * daily_adapter). onViewCreated fills the hourly block's summary and icon and sets HourlyAdapter
 * over the point list. A tapped row sends that HourlyData to HourlyActivity under the "data"
 * extra. Rows format temperatures through Main.SetTemperature, so the fragment must be hosted by
 * Main. Nothing is fetched here: if Main.pojo is null when the view is made, the list gets no
 * adapter.
 */
package com.jalrovan.myapplication.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrovan.myapplication.R;
import com.jalrovan.myapplication.activity.HourlyActivity;
import com.jalrovan.myapplication.activity.Main;
import com.jalrovan.myapplication.pojos.HourlyData;
import com.jalrovan.myapplication.pojos.JsonData;
import com.jalrovan.myapplication.utility.Pref;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Shows the hourly block of Main.pojo, which the Overview loads; while it is null the list stays
 * empty. A tapped hour opens HourlyActivity.
 */
public class HourlyForeCastFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_daily_forecast, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        TextView tv_summary = (TextView) view.findViewById(R.id.tv_summary);
        ListView hourly_list = (ListView) view.findViewById(R.id.daily_list);
        // The reference is captured once, so the click listener reads the same forecast that
        // filled the list even if Main.pojo is replaced later.
        final JsonData pojo = Main.pojo;
        // This returns before an adapter is set, so the list shows no rows at all.
        if (pojo == null) {
            return;
        }
        tv_summary.setText(pojo.getHourly().getSummary());
        try {
            // The icon is looked up by name; if the lookup fails, the catch leaves the layout's
            // own image.
            int resourceId = getResources().getIdentifier("drawable/" + Main.getIcon(pojo.getHourly().getIcon()), null, getActivity().getPackageName());
            icon.setImageDrawable(getResources().getDrawable(resourceId));
        } catch (Exception e) {
        }
        hourly_list.setAdapter(new HourlyAdapter(getActivity(), pojo.getHourly().getHourly_lst()));
        hourly_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(getActivity(), HourlyActivity.class);
                // The position indexes the same list that the adapter holds, so row n opens point
                // n. HourlyData is Serializable, which this putExtra overload needs.
                i.putExtra("data", pojo.getHourly().getHourly_lst().get(position));
                startActivity(i);
            }
        });
    }

    /**
     * One row per hour: icon, time, temperature and summary, in the daily rows' formats.
     */
    class HourlyAdapter extends ArrayAdapter<HourlyData> {

        HourlyAdapter(Activity context, List<HourlyData> items) {
            super(context, R.layout.daily_adapter, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when the ListView supplies one, so only new rows are
            // inflated.
            View v = convertView;
            if (v == null) {
                v = LayoutInflater.from(getContext()).inflate(R.layout.daily_adapter, parent, false);
            }
            HourlyData item = getItem(position);
            try {
                int resourceId = getResources().getIdentifier("drawable/" + Main.getIcon(item.getIcon()), null, getActivity().getPackageName());
                ((ImageView) v.findViewById(R.id.icon)).setImageDrawable(getResources().getDrawable(resourceId));
            } catch (Exception e) {
            }
            ((TextView) v.findViewById(R.id.tv_time)).setText(GetTime(item.getTime()));
            ((TextView) v.findViewById(R.id.tv_temp)).setText(((Main) getActivity()).SetTemperature(item.getTemperature()));
            ((TextView) v.findViewById(R.id.tv_summary)).setText(item.getSummary());
            return v;
        }

        /**
         * Unix seconds as date_con and time_con ask, in UTC as the daily rows show it; the raw
         * text when it doesn't parse.
         */
        public String GetTime(String time) {
            try {
                // DMY gives "dd-MM-yyyy"; any other value, including the YMD default, gives
                // "yyyy-MM-dd".
                String pattern = Pref.getStringPref(getContext(), Pref.DATE_CONDITION, Pref.DATE_YMD).equals(Pref.DATE_DMY) ? "dd-MM-yyyy" : "yyyy-MM-dd";
                // The 12-hour setting appends " hh:mm a"; any other value appends " HH:mm".
                // Year-first with 24-hour therefore gives "yyyy-MM-dd HH:mm".
                pattern += Pref.getStringPref(getContext(), Pref.TIME_CONDITION, Pref.TIME_24HOUR_FORMAT).equals(Pref.TIME_12HOUR_FORMAT) ? " hh:mm a" : " HH:mm";
                DateFormat format = new SimpleDateFormat(pattern);
                format.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
                // Unix seconds are multiplied by 1000 for Date's milliseconds. The long literal
                // keeps the product from overflowing an int.
                return format.format(new Date(Long.parseLong(time) * 1000L));
            } catch (Exception e) {
                // A time that doesn't parse as a long is shown as the raw text.
                return time;
            }
        }
    }
}
