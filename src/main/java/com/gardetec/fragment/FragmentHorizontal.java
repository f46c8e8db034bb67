/*
 * Shows a two-column grid of horizontal photo frames read from Firebase Realtime Database, and
 * returns the tapped frame to the hosting activity as its result. onCreateView inflates the
 * layout, then initialization links the grid to an adapter that shares the frame list and
 * registers a value listener on a database path picked from the build flavor; setListener then
 * adds the tap handler. Each database update replaces the list contents and refreshes the adapter,
 * and onDestroyView removes the listener. The tap handler reads from the same list, so the
 * position it receives must lie within the list as it was last filled.
 */
package com.gardetec.fragment;

import android.app.Activity;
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

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.gardetec.BuildConfig;
import com.gardetec.R;
import com.gardetec.adapter.FrameAdapterHorizontal;
import com.gardetec.databinding.LayoutfragmentHorizontalBinding;
import com.gardetec.model.photoFrameEntity;
import com.gardetec.utility.CommanClass;
import com.gardetec.utility.GridSpacingItemDecoration;
import com.gardetec.utility.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentHorizontal extends Fragment {
    /**
     * Set in onCreateView and then used by initialization and setListener, so both of those calls
     * must come after inflation.
     */
    private LayoutfragmentHorizontalBinding mBinding;

    private FirebaseDatabase mFirebaseInstance;
    /**
     * Points at the path chosen from the flavor in initialization; onDestroyView needs it again to
     * unregister the listener.
     */
    private DatabaseReference mFirebaseDatabase;
    /**
     * Handle returned by addValueEventListener. It is non-null only once registration has run,
     * which onDestroyView checks before removing it.
     */
    private ValueEventListener mValueEventListener;
    private FrameAdapterHorizontal mFrameAdapter;
    /**
     * This one list instance is handed to the adapter and read by the tap handler. Updates change
     * its contents in place rather than replacing it; a new list here would leave the adapter
     * showing the old one.
     */
    List<photoFrameEntity.HframeBean> mPhotoFrameHorizontal=new ArrayList<>();

    public FragmentHorizontal() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.layoutfragment_horizontal, container, false);
        initialization();
        setListener();
        return mBinding.getRoot();
    }

    private void setListener() {
        mBinding.recyclerListFrame.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mBinding.recyclerListFrame, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The result carries the tapped index under "position", a marker extra whose key
                // and value are both "Horizontal", and the frame's image URL under
                // "urlHorizontal"; the vertical grid uses "Vertical" and "urlvertical" instead.
                Intent intent = new Intent();
                intent.putExtra("position", position);
                intent.putExtra("Horizontal", "Horizontal");
                // get(position) throws IndexOutOfBoundsException for a position outside the
                // current list, for example position 5 after an update has shrunk the list to 3
                // frames.
                intent.putExtra("urlHorizontal", mPhotoFrameHorizontal.get(position).getImageurl());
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
        // The listener is null when setup threw before registration. Otherwise it is removed so
        // that later database changes no longer reach the adapter of a destroyed view.
        if (mValueEventListener != null) {
            mFirebaseDatabase.removeEventListener(mValueEventListener);
        }
    }

    private void initialization() {
        mFrameAdapter = new FrameAdapterHorizontal(getActivity(), mPhotoFrameHorizontal);
        // Two columns; the decoration below is given the same count of 2.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mBinding.recyclerListFrame.setLayoutManager(layoutManager);
        mBinding.recyclerListFrame.addItemDecoration(new GridSpacingItemDecoration(2, 10, true));
        mBinding.recyclerListFrame.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerListFrame.setAdapter(mFrameAdapter);
        // Any exception thrown while choosing the path or registering the listener is printed by
        // the catch below, leaving the grid empty and no listener registered.
        try {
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
            }else if (BuildConfig.FLAVOR.equalsIgnoreCase("happynewyearphotoframe")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.happy_new_year_photo_frame);
            }  else if (BuildConfig.FLAVOR.equalsIgnoreCase("calendarphotoframes")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.calender_photo_frame);
            }else if (BuildConfig.FLAVOR.equalsIgnoreCase("latestcalenderphotoframe")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.latest_calender_photo_frame);
            } else if (BuildConfig.FLAVOR.equalsIgnoreCase("chinesenewyearphotoframes")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.chinese_new_year_photo_frame);
            }else if (BuildConfig.FLAVOR.equalsIgnoreCase("happyvalentinesdayphotoframes")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.happyvalentine_day_photo_frame);
            }else if (BuildConfig.FLAVOR.equalsIgnoreCase("valentinesdayphotoframelovephotoframe")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.valentines_day_love_photo_frame);
            } else if (BuildConfig.FLAVOR.equalsIgnoreCase("valentinephotoframesvalentinephotoeditor")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.valentine_photo_frames_valentine_photo_editor);
            }else if (BuildConfig.FLAVOR.equalsIgnoreCase("ramnavamiphotoframes")) {
                mFirebaseDatabase = mFirebaseInstance.getReference(CommanClass.ram_navmi_photo_frames);
            }

            // The listener stays registered until the view is destroyed, so the grid refreshes on
            // the first value and on every later change.
            mValueEventListener = mFirebaseDatabase.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // This method is called once with the initial value and again
                    // whenever data at this location is updated.
                    photoFrameEntity album = dataSnapshot.getValue(photoFrameEntity.class);
                    // getValue returns null when no data exists at the path. The previous frames
                    // are then kept, and the adapter is still notified.
                    if (album != null) {
                        mPhotoFrameHorizontal.clear();
                        // Only the horizontal part of the snapshot is used; addAll needs
                        // getHframe() to return a non-null list.
                        mPhotoFrameHorizontal.addAll(album.getHframe());
                    }
                    mFrameAdapter.notifyDataSetChanged();
                }

                // Read failures are only logged, and the grid keeps whatever it last showed.
                @Override
                public void onCancelled(DatabaseError error) {
                    // Failed to read value
                    Log.w("", "Failed to read value.", error.toException());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
