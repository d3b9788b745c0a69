/*
 * Shows the live microphone sound level as a number, a progress bar and a rotating needle. Once
 * the view exists, the permission check either starts a DecibelRecorder right away or requests
 * RECORD_AUDIO with code 100. In the second case the permission result handler starts recording on
 * a grant. Each reading from the recorder is passed to updateProgress, and onDestroyView stops the
 * recorder. One shared fragment instance is created on first use through Companion.getInstance or
 * fetchInstance.
 */
package com.ralterix.bc.habit.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.base.common.util.helper.DecibelRecorder;
import app.base.common.util.helper.PrefsHelper;

public final class DecibelFragment extends Fragment {

    /**
     * Shared instance returned by getInstance; it stays null until Companion.getInstance or
     * setInstance assigns it.
     */
    private static DecibelFragment instance;

    // Set once the audio permission has been granted, so it is not requested again.
    private boolean audioPermissionGranted;

    private DecibelBinding binding;

    private DecibelRecorder recorder;

    public static final Companion Companion = new Companion(null);

    public static final void setInstance(final DecibelFragment fragment) {
        instance = fragment;
    }

    private static final void updateDecibelText(DecibelFragment fragment, double dbCount) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // The int cast drops the fraction, so a reading of 57.8 is shown as "57Db".
        fragment.binding.layout.decibelText.setText(((int) dbCount) + "Db");
    }

    private static final void updateProgress(DecibelFragment fragment, double dbCount) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        fragment.binding.layout.progressBar.setMax(100);
        // The same truncated value drives the bar and the needle. A reading of 73.9 gives a bar at
        // 73 of 100 and a needle at about 160 degrees; readings above 100 fill the bar.
        int progress = (int) dbCount;
        fragment.binding.layout.progressBar.setProgress(progress);
        // The text is updated by posting to the UI thread, while the bar and needle are set
        // directly on the calling thread.
        fragment.requireActivity().runOnUiThread(() -> updateDecibelText(fragment, dbCount));
        // Turns the needle in proportion to the whole-number level.
        fragment.binding.layout.indicator.setRotation((float) (progress * 2.19166667));
    }


    public static final DecibelFragment getInstance() {
        return instance;
    }


    private final void checkAudioPermission() {
        if (ActivityCompat.checkSelfPermission(this.requireActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // When the stored flag is true, no request is made, so nothing starts until the
            // permission is actually held.
            if (!this.audioPermissionGranted)
                this.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 100);
        } else {
            this.startRecording();
        }

        // Stores whether the permission is held now, so a refused or dismissed request is asked
        // for again when the view is next created.
        PrefsHelper.with(getActivity()).getPreferences().putBoolean("audio_permission",
                ActivityCompat.checkSelfPermission(this.requireActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
    }

    private final void startRecording() {
        // Hides the loading view as soon as recording begins; if recording never starts, it stays
        // visible.
        binding.loading.setVisibility(View.GONE);
        recorder = new DecibelRecorder();
        // Each level the recorder reports goes straight to updateProgress.
        recorder.start(d -> {
            updateProgress(DecibelFragment.this, d);
        });

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Read here because onViewCreated runs checkAudioPermission after this method returns.
        audioPermissionGranted = PrefsHelper.with(getActivity()).getPreferences().getBoolean("audio_permission", false);

        binding = DecibelBinding.inflate(inflater);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the microphone with the view; the next view starts its own recorder.
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a single granted result for request 100 starts recording; a refusal leaves the
        // loading view showing.
        if (requestCode == 100 && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startRecording();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);
        this.checkAudioPermission();
    }


    public static final DecibelFragment fetchInstance() {
        return DecibelFragment.Companion.getInstance();
    }

    public static final class Companion {

        public final DecibelFragment getInstance() {
            // Creates the instance on the first call, and every later call returns that same
            // object.
            if (DecibelFragment.getInstance() == null) {
                DecibelFragment.setInstance(new DecibelFragment());
            }

            DecibelFragment instance = DecibelFragment.getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }

        private Companion() {
        }

        /**
         * Delegates to the private constructor and ignores the marker argument.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
