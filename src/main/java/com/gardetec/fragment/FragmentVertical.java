/*
 * Shows a two-column grid of vertical photo frames read from Firebase Realtime Database, and
 * returns the tapped frame to the hosting activity as its result. onCreateView inflates the layout
 * and initializes the default Firebase app. Then initialization shows a progress dialog, links the
 * grid to an adapter that shares the frame list, and registers a value listener on a path picked
 * from the build flavor. Each update replaces the list contents and refreshes the adapter, and the
 * first update or a cancellation dismisses the dialog. onDestroyView removes the listener and
 * dismisses the dialog, and the tap handler reads the same list by position.
 */
package com.gardetec.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.gardetec.BuildConfig;
import com.gardetec.R;
import com.gardetec.adapter.FrameAdapter;
import com.gardetec.callback.ApiClient;
import com.gardetec.callback.ApiInterface;
import com.gardetec.databinding.LayoutfragmentverticalBinding;
import com.gardetec.model.VerticalFrameEntity;
import com.gardetec.model.photoFrameEntity;
import com.gardetec.utility.CommanClass;
import com.gardetec.utility.GridSpacingItemDecoration;
import com.gardetec.utility.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentVertical extends Fragment {
    /**
     * This one list instance is shared with the adapter and with the tap handler. Updates clear
     * and refill it in place, so the adapter always sees the current frames.
     */
    List<photoFrameEntity.VframeBean> mPhotoFrameEntities = new ArrayList<>();
    /**
     * The dialog is shown before the read starts. It is dismissed on the first data, on
     * cancellation, or when the view is destroyed.
     */
    private ProgressDialog pd;
    /**
     * Assigned in onCreateView before initialization and setListener, which both use it.
     */
    LayoutfragmentverticalBinding mBinding;
    private FirebaseDatabase mFirebaseInstance;
    /**
     * Holds the flavor-specific path so that onDestroyView can unregister the listener from it.
     */
    private DatabaseReference mFirebaseDatabase;
    /**
     * Non-null only after registration has run; onDestroyView checks this before removing it.
     */
    private ValueEventListener mValueEventListener;
    /**
     * Built over mPhotoFrameEntities; calling notifyDataSetChanged after each list change keeps
     * the grid in step with the list.
     */
    FrameAdapter mFrameAdapter;

    public FragmentVertical() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.layoutfragmentvertical, container, false);
        // Initializes the default Firebase app from the app's resources. This happens before
        // initialization() calls FirebaseDatabase.getInstance(), which uses that default app.
        FirebaseApp.initializeApp(getActivity());
        initialization();
        setListener();

        return mBinding.getRoot();
    }

    private void setListener() {
        mBinding.recyclerListFrame.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mBinding.recyclerListFrame, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The result carries the tapped index under "position", a marker extra whose key
                // and value are both "Vertical", and the frame's image URL under "urlvertical";
                // the horizontal grid uses "Horizontal" and "urlHorizontal" instead.
                Intent intent = new Intent();
                intent.putExtra("position", position);
                intent.putExtra("Vertical", "Vertical");
                // get(position) throws IndexOutOfBoundsException for a position outside the
                // current list, for example position 4 when an update has left only 2 frames.
                intent.putExtra("urlvertical", mPhotoFrameEntities.get(position).getImageurl());
                // The result must be set before finish() for the starting activity to receive it.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is null if setup threw before registration; otherwise it is removed so
        // later updates no longer touch this destroyed view's adapter.
        if (mValueEventListener != null) {
            mFirebaseDatabase.removeEventListener(mValueEventListener);
        }
        // Covers a view destroyed before any data or cancellation arrived, so the dialog does not
        // outlive its window.
        if (pd != null) {
            pd.dismiss();
        }
    }

    private void initialization() {
        mFrameAdapter = new FrameAdapter(getActivity(), mPhotoFrameEntities);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mBinding.recyclerListFrame.setLayoutManager(layoutManager);
        // Same two columns as the layout manager; unlike the horizontal grid, this one passes
        // false as the last argument.
        mBinding.recyclerListFrame.addItemDecoration(new GridSpacingItemDecoration(2, 10, false));
        mBinding.recyclerListFrame.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerListFrame.setAdapter(mFrameAdapter);
        // Any exception in this block is printed by the catch below. The grid then stays empty and
        // no listener is registered.
        try {
            // The dialog is shown before any database setup. If a later step throws, it stays open
            // until onDestroyView dismisses it.
            pd = CommanClass.getLoading(getActivity());
            pd.show();

            mFirebaseInstance = FirebaseDatabase.getInstance();
            // The path is chosen by comparing the build flavor, ignoring case, against each name
            // in turn, and the first match wins. With FLAVOR "ramnavamiphotoframes", every earlier
            // test fails and the last branch selects CommanClass.ram_navmi_photo_frames.
            if (BuildConfig.FLAVOR.equalsIgnoreCase("auguestphotoframe")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.auguest_photo_frame);
            } else if (BuildConfig.FLAVOR.equalsIgnoreCase("janmashtamiphotoframe")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.janmashtami_photo_frame);
            } else if (BuildConfig.FLAVOR.equalsIgnoreCase("ganeshphotoframe")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.ganesh_photo_frame);
            } else if (BuildConfig.FLAVOR.equalsIgnoreCase("navratriphotoframe")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.navratri_photo_frame);
            } else if (BuildConfig.FLAVOR.equalsIgnoreCase("christmasphotoframe")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.christmas_photo_frame);
            } else if (BuildConfig.FLAVOR.equalsIgnoreCase("christmasphotoframeseffects")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.christmas_photo_frame_effects);
            } else if (BuildConfig.FLAVOR.equalsIgnoreCase("christmasphotoframesmerrychristmas")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.christmas_photo_frame_merry_christmas);
            } else if (BuildConfig.FLAVOR.equalsIgnoreCase("christmasphotoframedes")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.christmas_photo_frame_des);
            } else if (BuildConfig.FLAVOR.equalsIgnoreCase("newyearphotoframesgreetingwishes")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.new_year_photo_frame_greeting_wishes);
            } else if (BuildConfig.FLAVOR.equalsIgnoreCase("newyearphotoframesgreetingscards")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.new_year_photo_frame_greeting_card);
            } else if (BuildConfig.FLAVOR.equalsIgnoreCase("newyearphotoframesnewyearwishes")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.new_year_photo_frame_new_year_wishes);
            } else if (BuildConfig.FLAVOR.equalsIgnoreCase("happynewyearphotoframe")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.happy_new_year_photo_frame);
            } else if (BuildConfig.FLAVOR.equalsIgnoreCase("calendarphotoframes")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.calender_photo_frame);
            } else if (BuildConfig.FLAVOR.equalsIgnoreCase("latestcalenderphotoframe")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.latest_calender_photo_frame);
            } else if (BuildConfig.FLAVOR.equalsIgnoreCase("chinesenewyearphotoframes")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.chinese_new_year_photo_frame);
            } else if (BuildConfig.FLAVOR.equalsIgnoreCase("happyvalentinesdayphotoframes")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.happyvalentine_day_photo_frame);
            } else if (BuildConfig.FLAVOR.equalsIgnoreCase("valentinesdayphotoframelovephotoframe")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.valentines_day_love_photo_frame);
            } else if (BuildConfig.FLAVOR.equalsIgnoreCase("valentinephotoframesvalentinephotoeditor")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.valentine_photo_frames_valentine_photo_editor);
            } else if (BuildConfig.FLAVOR.equalsIgnoreCase("ramnavamiphotoframes")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.ram_navmi_photo_frames);
            }

            // The listener stays registered until the view is destroyed, so onDataChange also runs
            // on later updates.
            // Dismissing an already dismissed dialog then has no effect.
            mValueEventListener = mFirebaseDatabase.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // This method is called once with the initial value and again
                    // whenever data at this location is updated.
                    photoFrameEntity album = dataSnapshot.getValue(photoFrameEntity.class);
                    // getValue returns null when the path holds no data. The previous frames are
                    // then kept, but the adapter is still notified and the dialog still dismissed.
                    if (album != null) {
                        mPhotoFrameEntities.clear();
                        // Only the vertical part of the snapshot is used; addAll needs getVframe()
                        // to return a non-null list.
                        mPhotoFrameEntities.addAll(album.getVframe());
                    }
                    mFrameAdapter.notifyDataSetChanged();
                    if (pd != null) {
                        pd.dismiss();
                    }
                }

                // On a failed read the dialog is dismissed and the error logged, and the grid
                // keeps its current contents.
                @Override
                public void onCancelled(DatabaseError error) {
                    // Failed to read value
                    if (pd != null) {
                        pd.dismiss();
                    }
                    Log.w("", "Failed to read value.", error.toException());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getCategoryList(String AuthKey, int id) {
        pd = CommanClass.getLoading(getActivity());
        pd.show();
        ApiInterface apiservice = ApiClient.getClient().create(ApiInterface.class);
        Call<VerticalFrameEntity> call = apiservice.getVerticalFrame(AuthKey, "1", id);
        call.enqueue(new Callback<VerticalFrameEntity>() {
            @Override
            public void onResponse(Call<VerticalFrameEntity> call, Response<VerticalFrameEntity> response) {
                if (pd != null) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<VerticalFrameEntity> call, Throwable t) {
                Toast.makeText(getActivity(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                if (pd != null) {
                    pd.dismiss();
                }
            }
        });
    }
}
