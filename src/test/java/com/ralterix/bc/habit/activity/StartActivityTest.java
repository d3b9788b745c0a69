/*
 * Robolectric tests of the first-run habit picker. Each test starts from an empty habit table, and
 * tap() clicks a grid cell by position. The tests check that tapping a cell toggles it and that
 * the ok button is enabled only while something is picked. They check that ok saves the picks and
 * opens the main screen, and that one saved habit makes the picker forward at once. They also
 * check that the isFinish extra keeps the picker open for adding more, and that ok then only
 * finishes.
 */
package com.ralterix.bc.habit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import habit.app.R;
import habit.data.local.sqlite.db.HabitDao;
import habit.data.local.sqlite.db.HabitDbHelper;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private HabitDao habitDao;

    @Before
    public void setUp() {
        SQLiteDatabase database = HabitDbHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        habitDao = new HabitDao(database);
        habitDao.init();
        // The helper is one per process, so the rows of an earlier test are still there.
        database.delete("habit", null, null);
    }

    private static void tap(StartActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.grid_view);
        // Clicks with no cell view and passes the position as the row id too.
        grid.performItemClick(null, position, position);
    }

    @Test
    public void selectedHabitsAreSavedAndTheMainScreenOpens() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        TextView count = activity.findViewById(R.id.tv_2);
        GridView grid = activity.findViewById(R.id.grid_view);
        // The grid offers 32 habits, and none is picked at start.
        assertEquals(32, grid.getAdapter().getCount());
        assertFalse(activity.okButton.isEnabled());

        tap(activity, 0);
        assertTrue(activity.okButton.isEnabled());
        // A second tap on the same cell deselects it.
        tap(activity, 0);
        assertEquals("0", count.getText().toString());
        assertFalse(activity.okButton.isEnabled());

        tap(activity, 3);
        tap(activity, 5);
        // Position 3 stays picked, and position 5 is picked and then unpicked, so one habit is
        // selected.
        tap(activity, 5);
        assertEquals("1", count.getText().toString());
        int grey = activity.getColor(android.R.color.darker_gray);
        // Picked cells are drawn grey and unpicked ones white.
        assertEquals(grey, ((ColorDrawable) grid.getAdapter().getView(3, null, grid).getBackground()).getColor());
        assertEquals(activity.getColor(android.R.color.white),
                ((ColorDrawable) grid.getAdapter().getView(5, null, grid).getBackground()).getColor());

        activity.okButton.performClick();
        assertEquals(1, habitDao.count());
        // The only saved row is the habit at position 3.
        assertEquals("做铲屎官", habitDao.queryAll().get(0).title);
        assertEquals(AccountMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedHabitsGoStraightToTheMainScreen() {
        // Any saved row, even one whose fields are all null, triggers the forward.
        habitDao.insert(new HabitItem());
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        assertEquals(AccountMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addingMoreHabitsStaysAndOnlyFinishes() {
        habitDao.insert(new HabitItem());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class).putExtra("isFinish", 1);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        // With the extra set, a saved row no longer closes the screen at start.
        assertFalse(activity.isFinishing());

        tap(activity, 1);
        activity.okButton.performClick();
        // The earlier row plus the one picked at position 1.
        assertEquals(2, habitDao.count());
        // No new screen is started, and the picker only closes.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
