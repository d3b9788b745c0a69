/*
 * Opens habit.db at version 1 through a single shared helper. Its create and upgrade hooks do
 * nothing, so no schema work happens here.
 */
package habit.data.local.sqlite.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database, one instance per process. HabitDao.init() creates the table it uses.
 */
public class HabitDbHelper extends SQLiteOpenHelper {

    private static HabitDbHelper instance;

    private HabitDbHelper(Context context) {
        super(context, "habit.db", null, 1);
    }

    /**
     * synchronized so that two threads cannot both see null and build two helpers.
     */
    public static synchronized HabitDbHelper getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the helper holds no activity.
            instance = new HabitDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
