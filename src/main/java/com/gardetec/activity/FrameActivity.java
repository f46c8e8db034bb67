package com.gardetec.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.gardetec.R;

/**
 * Shows the vertical frames above the horizontal ones. The frame that is tapped is handed back to
 * the caller as this activity's result.
 */
public class FrameActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
    }
}
