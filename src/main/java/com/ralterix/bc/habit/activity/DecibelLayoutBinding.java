/*
 * Looks up the text, the indicator image and the progress bar inside a given view once, and keeps
 * them as final fields.
 */
package com.ralterix.bc.habit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import habit.app.R;

/**
 * View binding of layout decibel_layout, written as view binding would generate it.
 */
public final class DecibelLayoutBinding {

    public final TextView decibelText;

    public final ImageView indicator;

    public final ProgressBar progressBar;

    private DecibelLayoutBinding(TextView decibelText, ImageView indicator, ProgressBar progressBar) {
        this.decibelText = decibelText;
        this.indicator = indicator;
        this.progressBar = progressBar;
    }

    public static DecibelLayoutBinding bind(View rootView) {
        // findViewById searches the given view's subtree and infers each target type. An id that
        // is missing there leaves that field null.
        return new DecibelLayoutBinding(rootView.findViewById(R.id.decibelText),
                rootView.findViewById(R.id.indicator), rootView.findViewById(R.id.progressBar));
    }
}
