package com.gardetec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: runs its launcher activity under Robolectric, Android's host here, and prints
 * what its two grids show. Run it as the README says:
 * mvn test -Dtest=Start -Dfirebase.database=frames.json
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getName());
        // Glide fetches the images on its own threads; they land once the main looper runs again.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        print(activity, R.id.fragment_vertical, "Vertical");
        print(activity, R.id.fragment_horizontal, "Horizontal");
    }

    private static void print(Activity activity, int fragmentId, String name) {
        // The fragment tag's id is given to the fragment's view, its grid.
        RecyclerView grid = activity.findViewById(fragmentId);
        int loaded = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((ImageView) grid.getChildAt(i)).getDrawable() != null) {
                loaded++;
            }
        }
        System.out.println(name + " frames: " + grid.getAdapter().getItemCount() + ", cells on screen: "
                + grid.getChildCount() + ", with their image: " + loaded);
    }
}
