/*
 * Lets the user pick starter habits from a fixed grid and saves the chosen ones through HabitDao.
 * onCreate builds the items from two parallel arrays, opens the database, and jumps to
 * AccountMainActivity when habits already exist and isFinish is 0. Grid taps toggle selection and
 * keep a count that drives the label and the OK button, which inserts each selected item.
 */
package com.ralterix.bc.habit.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import habit.app.R;
import habit.data.local.sqlite.db.HabitDao;
import habit.data.local.sqlite.db.HabitDbHelper;

public class StartActivity extends BaseActivity {

    GridView gridView;
    GridAdapter adapter;
    Button okButton;
    TextView countText;

    List<HabitItem> items = new ArrayList<>();
    /**
     * Kept in step with the selected flags in items by the click listener, since each change
     * follows a single toggle.
     */
    int selectedCount = 0;

    String[] habitNames = new String[]{"不抱怨", "吃早餐", "做饭", "做铲屎官", "早睡", "唱一首歌", "不说脏话", "日行一善", "不吸烟", "看电影", "吃鸡蛋", "喝水", "吃水果", "节约用水", "吃香蕉", "吃药", "吃晚饭", "测心率", "喂奶", "喝热水", "骑车", "健身", "打网球", "打羽毛球", "打篮球", "踢足球", "弹吉他", "敲架子鼓", "做实验", "玩游戏", "化妆","吃午饭"};
    /**
     * Read in parallel with habitNames by initItems, so both arrays must keep the same length, 32
     * entries each.
     */
    String[] habitPeriods = new String[]{"任意时间","晨间习惯","午间习惯","晚间习惯","晚间习惯",
            "晚间习惯","任意时间","任意时间","任意时间","任意时间","晨间习惯","任意时间",
            "任意时间","任意时间","任意时间","任意时间","晚间习惯","任意时间","任意时间",
            "任意时间","任意时间","任意时间","任意时间","任意时间","任意时间","任意时间","任意时间",
            "任意时间","任意时间","任意时间","晨间习惯","午间习惯"};


    private HabitDao habitDao;
    private HabitDbHelper dbHelper;

    private SQLiteDatabase database;
    /**
     * 0 means the first-run flow, where saved habits redirect to the main screen and OK opens it;
     * any other value makes the picker just finish back to its caller after saving.
     */
    private int isFinish;


    private void initItems() {
        for (int i = 0; i < habitNames.length; i++) {
            HabitItem item = new HabitItem();
            // Icon names come from the 1-based position, so the third habit uses drawable
            // icon_habit_3, which getView resolves by name.
            item.setup(habitNames[i], "icon_habit_" + (i + 1), 1, habitPeriods[i], "每日");
            items.add(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        isFinish = getIntent().getIntExtra("isFinish", 0);

        initItems();

        gridView = findViewById(R.id.grid_view);
        adapter = new GridAdapter();
        gridView.setAdapter(adapter);

        dbHelper = HabitDbHelper.getInstance(this);
        database = dbHelper.getWritableDatabase();

        habitDao = new HabitDao(database);
        habitDao.init();

        // Habits are already saved: go straight to the main screen
        if (habitDao.count() > 0 && isFinish == 0) {
            Intent intent = new Intent(this, AccountMainActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // On the redirect path the return above happens before these views and listeners are
        // wired.
        countText = findViewById(R.id.tv_2);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: tapping an unselected item raises selectedCount from 0 to 1 and enables
                // OK; tapping it again returns it to 0 and disables OK.
                items.get(i).selected = !items.get(i).selected;
                if (items.get(i).selected) {
                    selectedCount++;
                } else {
                    selectedCount--;
                }
                countText.setText("" + selectedCount);
                okButton.setEnabled(selectedCount > 0);
                adapter.notifyDataSetChanged();
            }
        });

        okButton = findViewById(R.id.btn_ok);
        okButton.setOnClickListener(v -> {
            // One insert per selected item; the listener enables this button only while
            // selectedCount is above zero.
            for (HabitItem habitItem : items) {
                if (habitItem.selected) {
                    habitDao.insert(habitItem);
                }
            }

            if (isFinish == 0) {
                Intent intent = new Intent(this, AccountMainActivity.class);
                startActivity(intent);
            }
            finish();
        });
    }

    public class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates a cell only when no recycled view is offered, keeping its child views in a
            // ViewHolder tag so reuse skips findViewById.
            if (view == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.item_grid, null);
                holder.iconView = view.findViewById(R.id.img_view);
                holder.nameText = view.findViewById(R.id.tv_view);
                holder.background = view.findViewById(R.id.bk_view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            int resId = getResources().getIdentifier(items.get(i).iconName, "drawable", getPackageName());
            holder.iconView.setImageResource(resId);
            holder.nameText.setText(items.get(i).title);
            // Selected items get a dark gray fill and others white, so the cell shows its current
            // state.
            holder.background.setBackgroundColor(getResources().getColor(items.get(i).selected ? android.R.color.darker_gray : android.R.color.white));

            return view;
        }
    }

    public static class ViewHolder {
        public ImageView iconView;
        public TextView nameText;
        public View background;
    }
}
