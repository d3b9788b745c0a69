/*
 * Inflates the decibel layout and keeps its root, the nested layout's binding and the loading
 * view, so callers reach them as fields.
 */
package com.ralterix.bc.habit.activity;

import android.view.LayoutInflater;
import android.view.View;

import habit.app.R;

/**
 * View binding of layout decibel, written as view binding would generate it.
 */
public final class DecibelBinding {

    private final View rootView;

    public final DecibelLayoutBinding layout;

    public final View loading;

    private DecibelBinding(View rootView, DecibelLayoutBinding layout, View loading) {
        this.rootView = rootView;
        this.layout = layout;
        this.loading = loading;
    }

    public View getRoot() {
        return rootView;
    }

    public static DecibelBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the root comes back without a parent and
        // without parent layout params.
        View root = inflater.inflate(R.layout.decibel, null, false);
        return new DecibelBinding(root, DecibelLayoutBinding.bind(root.findViewById(R.id.layout)), root.findViewById(R.id.loading));
    }
}
