/*
 * Holds the top-level keys of the frame database, one per flavor, and builds the shared loading
 * dialog. None of the keys contains a slash, so each one used as a reference path names a single
 * top-level node and must match that node's key letter for letter. In the tests, a database under
 * ram_navmi_photo_frames fills the grids, while one holding only ganesh_photo_frame leaves them
 * empty.
 */
package com.gardetec.utility;

import android.app.ProgressDialog;
import android.content.Context;

import com.gardetec.R;

/**
 * What the screens share: the database node of each flavor's frames, and the loading dialog.
 */
public class CommanClass {
    public static final String auguest_photo_frame = "auguest_photo_frame";
    public static final String janmashtami_photo_frame = "janmashtami_photo_frame";
    public static final String ganesh_photo_frame = "ganesh_photo_frame";
    public static final String navratri_photo_frame = "navratri_photo_frame";
    public static final String christmas_photo_frame = "christmas_photo_frame";
    public static final String christmas_photo_frame_effects = "christmas_photo_frame_effects";
    public static final String christmas_photo_frame_merry_christmas = "christmas_photo_frame_merry_christmas";
    public static final String christmas_photo_frame_des = "christmas_photo_frame_des";
    public static final String new_year_photo_frame_greeting_wishes = "new_year_photo_frame_greeting_wishes";
    public static final String new_year_photo_frame_greeting_card = "new_year_photo_frame_greeting_card";
    public static final String new_year_photo_frame_new_year_wishes = "new_year_photo_frame_new_year_wishes";
    public static final String happy_new_year_photo_frame = "happy_new_year_photo_frame";
    public static final String calender_photo_frame = "calender_photo_frame";
    public static final String latest_calender_photo_frame = "latest_calender_photo_frame";
    public static final String chinese_new_year_photo_frame = "chinese_new_year_photo_frame";
    public static final String happyvalentine_day_photo_frame = "happyvalentine_day_photo_frame";
    public static final String valentines_day_love_photo_frame = "valentines_day_love_photo_frame";
    public static final String valentine_photo_frames_valentine_photo_editor = "valentine_photo_frames_valentine_photo_editor";
    public static final String ram_navmi_photo_frames = "ram_navmi_photo_frames";

    /**
     * Builds a new dialog on each call, with the loading string as its message, but does not show
     * it. The caller must show it and later dismiss it, and must keep the instance it showed,
     * since a second call gives a different dialog.
     */
    public static ProgressDialog getLoading(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
        return dialog;
    }
}
