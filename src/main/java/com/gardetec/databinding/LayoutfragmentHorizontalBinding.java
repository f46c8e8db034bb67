package com.gardetec.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gardetec.R;

/**
 * Binding of the layout layoutfragment_horizontal, written by hand: the data binding compiler that
 * would generate it is not served here.
 */
public class LayoutfragmentHorizontalBinding extends ViewDataBinding {
    public final RecyclerView recyclerListFrame;

    public LayoutfragmentHorizontalBinding(View root) {
        super(root);
        recyclerListFrame = root.findViewById(R.id.recycler_list_frame);
    }
}
