/*
 * A plain habit record with public fields. setup() fills every field except selected, which
 * HabitDao neither saves nor reads back.
 */
package com.ralterix.bc.habit.activity;

/**
 * One habit: what the start grid shows and what HabitDao saves.
 */
public class HabitItem {

    public String title;
    public String iconName;
    public int times;
    public String period;
    public String frequency;
    /**
     * Stays false after setup() unless it is set directly.
     */
    public boolean selected;

    public void setup(String title, String iconName, int times, String period, String frequency) {
        this.title = title;
        this.iconName = iconName;
        this.times = times;
        this.period = period;
        this.frequency = frequency;
    }
}
