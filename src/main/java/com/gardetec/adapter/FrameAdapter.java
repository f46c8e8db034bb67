/*
 * Binds a list of frame beans to a RecyclerView grid: each cell is the ImageView root of
 * item_frame, and each bind has Glide load that position's image url into it. The list is held,
 * not copied, so the count and images follow what the owner puts in it.
 */
package com.gardetec.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gardetec.R;
import com.gardetec.model.photoFrameEntity;

import java.util.List;

/**
 * One cell per frame of the list it is given, which its owner refills in place; Glide loads each
 * frame's image into its cell.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Shared with the owner; after a refill the grid redraws only once this adapter is notified.
     */
    private final List<? extends photoFrameEntity.FrameBean> mFrames;

    public FrameAdapter(Context context, List<? extends photoFrameEntity.FrameBean> frames) {
        mContext = context;
        mFrames = frames;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_frame must be an ImageView, or this cast fails.
        return new ViewHolder((ImageView) LayoutInflater.from(mContext).inflate(R.layout.item_frame, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(mContext).load(mFrames.get(position).getImageurl()).into(holder.mImage);
    }

    @Override
    public int getItemCount() {
        return mFrames.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImage;

        ViewHolder(ImageView image) {
            super(image);
            mImage = image;
        }
    }
}
