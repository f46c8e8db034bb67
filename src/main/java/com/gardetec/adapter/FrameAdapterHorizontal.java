package com.gardetec.adapter;

import android.content.Context;

import com.gardetec.model.photoFrameEntity;

import java.util.List;

/**
 * The horizontal frames' grid, with the same cells as FrameAdapter.
 */
public class FrameAdapterHorizontal extends FrameAdapter {

    public FrameAdapterHorizontal(Context context, List<photoFrameEntity.HframeBean> frames) {
        super(context, frames);
    }
}
