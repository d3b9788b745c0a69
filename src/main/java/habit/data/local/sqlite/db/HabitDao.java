/*
 * Wraps one SQLiteDatabase for the habit table. init() must run before the other methods on a
 * fresh database. insert() writes one HabitItem as a row, and queryAll() builds new HabitItem
 * objects from the rows in _id order.
 */
package habit.data.local.sqlite.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import com.ralterix.bc.habit.activity.HabitItem;

/**
 * Saves and reads habits in the table habit of the database handed in.
 */
public class HabitDao {

    private final SQLiteDatabase database;

    public HabitDao(SQLiteDatabase database) {
        this.database = database;
    }

    public void init() {
        // IF NOT EXISTS lets init() run on every open without an error and without losing rows.
        database.execSQL("CREATE TABLE IF NOT EXISTS habit (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " icon_name TEXT, times INTEGER, period TEXT, frequency TEXT)");
    }

    public long count() {
        return DatabaseUtils.queryNumEntries(database, "habit");
    }

    public void insert(HabitItem item) {
        ContentValues values = new ContentValues();
        values.put("title", item.title);
        values.put("icon_name", item.iconName);
        values.put("times", item.times);
        values.put("period", item.period);
        // selected is not written, so every item read back has it false.
        values.put("frequency", item.frequency);
        database.insert("habit", null, values);
    }

    public List<HabitItem> queryAll() {
        List<HabitItem> items = new ArrayList<>();
        try (Cursor cursor = database.query("habit", new String[]{"title", "icon_name", "times", "period", "frequency"},
                null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                HabitItem item = new HabitItem();
                // The indexes follow the column array above, so reordering that array changes
                // which field receives which value.
                item.setup(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3), cursor.getString(4));
                items.add(item);
            }
        }
        // An empty table gives an empty list, not null.
        return items;
    }
}
