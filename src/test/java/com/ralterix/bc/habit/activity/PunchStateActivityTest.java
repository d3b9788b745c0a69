/*
 * Saves two habits, opens the habit list screen and checks that it shows them in save order. Each
 * row joins title, period and frequency with two spaces. It then checks that the back icon
 * finishes the activity.
 */
package com.ralterix.bc.habit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import habit.app.R;
import habit.data.local.sqlite.db.HabitDao;
import habit.data.local.sqlite.db.HabitDbHelper;

@RunWith(RobolectricTestRunner.class)
public class PunchStateActivityTest {

    @Test
    public void listsTheSavedHabitsAndBackFinishes() {
        // The shared helper's database is the same one the screen reads.
        SQLiteDatabase database = HabitDbHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        HabitDao habitDao = new HabitDao(database);
        habitDao.init();
        // Empties the table first, so the count of 2 below counts only these two rows.
        database.delete("habit", null, null);
        HabitItem water = new HabitItem();
        water.setup("喝水", "icon_habit_12", 1, "任意时间", "每日");
        HabitItem breakfast = new HabitItem();
        breakfast.setup("吃早餐", "icon_habit_2", 1, "晨间习惯", "每日");
        habitDao.insert(water);
        // Water is inserted first, so its row gets the lower _id and comes first in the list.
        habitDao.insert(breakfast);

        PunchStateActivity activity = Robolectric.setupActivity(PunchStateActivity.class);
        // The fragment's ListView is expected as the only child there, at index 0.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(R.id.punch_state_layout)).getChildAt(0);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("喝水  任意时间  每日", list.getAdapter().getItem(0));
        assertEquals("吃早餐  晨间习惯  每日", list.getAdapter().getItem(1));

        activity.findViewById(R.id.backIv).performClick();
        assertTrue(activity.isFinishing());
    }
}
