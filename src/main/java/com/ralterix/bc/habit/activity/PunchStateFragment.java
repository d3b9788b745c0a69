/*
 * Builds its view from the database each time the view is created. It makes sure the habit table
 * exists, reads every row in save order, formats each row as text and shows the strings in a plain
 * ListView.
 */
package com.ralterix.bc.habit.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import habit.data.local.sqlite.db.HabitDao;
import habit.data.local.sqlite.db.HabitDbHelper;

/**
 * Lists the saved habits, one row each with its title, period and frequency.
 */
public class PunchStateFragment extends Fragment {

    public static PunchStateFragment newInstance() {
        return new PunchStateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HabitDao habitDao = new HabitDao(HabitDbHelper.getInstance(requireContext()).getWritableDatabase());
        // Creating the table first keeps queryAll from failing on a database where nothing has
        // been saved yet.
        habitDao.init();

        List<String> rows = new ArrayList<>();
        for (HabitItem item : habitDao.queryAll()) {
            // String concatenation prints a null field as "null". For example, a row with only a
            // title set shows as "title  null  null".
            rows.add(item.title + "  " + item.period + "  " + item.frequency);
        }

        ListView listView = new ListView(requireContext());
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        return listView;
    }
}
