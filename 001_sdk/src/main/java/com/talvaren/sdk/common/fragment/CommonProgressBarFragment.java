package com.talvaren.sdk.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvaren.sdk.R;

/**
 * Three-segment progress indicator. Only one stage is active, and it shows the given percent.
 */
public class CommonProgressBarFragment extends Fragment {

    private static final String ARG_STAGE = "stage";
    private static final String ARG_PERCENT = "percent";

    /**
     * With no arguments these stay 0, which falls to the default case and leaves every bar empty.
     */
    private int stage; // 1, 2, or 3
    private int percent; // 0-100 for the active stage

    /**
     * Factory method with custom stage and percent
     */
    public static CommonProgressBarFragment newInstance(int stage, int percent) {
        CommonProgressBarFragment fragment = new CommonProgressBarFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_STAGE, stage);
        args.putInt(ARG_PERCENT, percent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys mean stage 1 at 0%.
            stage = getArguments().getInt(ARG_STAGE, 1);
            percent = getArguments().getInt(ARG_PERCENT, 0);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_progress_bar, container, false);
    }

    /**
     * Shows the progress for the current stage:
     * - Active stage: shows actual percent progress
     * - Previous stages: 100% progress, 40% alpha
     * - Upcoming stages: 0% progress, 100% alpha
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Find all progress bars
        ProgressBar progressBar1 = view.findViewById(R.id.progressBar1);
        ProgressBar progressBar2 = view.findViewById(R.id.progressBar2);
        ProgressBar progressBar3 = view.findViewById(R.id.progressBar3);

        // Initialize all with default state (null-safe)
        ProgressBar[] allBars = {progressBar1, progressBar2, progressBar3};
        for (ProgressBar bar : allBars) {
            if (bar != null) {
                bar.setProgress(0);       // Default progress
                bar.setAlpha(1.0f);       // Default alpha
            }
        }

        // Handle state based on active stage
        switch (stage) {
            case 1:
                // Stage 1: Active with percent progress (0% - 100%)
                if (progressBar1 != null) {
                    // percent is passed unchecked. ProgressBar.setProgress clamps it to the range
                    // from 0 to the bar's max.
                    progressBar1.setProgress(percent);
                    progressBar1.setAlpha(1.0f);
                }
                // Stages 2-3: Default state (full opacity, 0% progress)
                if (progressBar2 != null) progressBar2.setAlpha(1.0f);
                if (progressBar3 != null) progressBar3.setAlpha(1.0f);
                break;

            case 2:
                // Stage 1: Completed with 100% progress, reduced opacity
                if (progressBar1 != null) {
                    // Completed stages are set to 100. They read as full only while the bars' max
                    // is 100.
                    progressBar1.setProgress(100);
                    progressBar1.setAlpha(0.4f);
                }
                // Stage 2: Active with percent progress
                if (progressBar2 != null) {
                    progressBar2.setProgress(percent);
                    progressBar2.setAlpha(1.0f);
                }
                // Stage 3: Default state (full opacity, 0% progress)
                if (progressBar3 != null) progressBar3.setAlpha(1.0f);
                break;

            case 3:
                // Stage 1: Completed with 100% progress, reduced opacity
                if (progressBar1 != null) {
                    progressBar1.setProgress(100);
                    progressBar1.setAlpha(0.4f);
                }
                // Stage 2: Completed with 100% progress, reduced opacity
                if (progressBar2 != null) {
                    progressBar2.setProgress(100);
                    progressBar2.setAlpha(0.4f);
                }
                // Stage 3: Active with percent progress
                if (progressBar3 != null) {
                    progressBar3.setProgress(percent);
                    progressBar3.setAlpha(1.0f);
                }
                break;

            // Any stage outside 1 to 3, including 0 from missing arguments, leaves all bars at 0%
            // and full opacity.
            default:
                // Invalid stage, reset to default
                for (ProgressBar bar : allBars) {
                    if (bar != null) {
                        bar.setProgress(0);
                        bar.setAlpha(1.0f);
                    }
                }
                break;
        }
    }
}
