/*
 * Hosts a plain layout drawn edge to edge. It hides the action bar and pads the root view named
 * main by the system bar insets, so the content stays clear of the status and navigation bars.
 */
package com.talvaren.sdk.common.activity;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;

public class InitSDKGlobalActivity extends BaseSDKActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Edge-to-edge is turned on before setContentView, and the inset listener below then gives
        // back the space the bars cover.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_init_sdkglobal);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

    }




}
