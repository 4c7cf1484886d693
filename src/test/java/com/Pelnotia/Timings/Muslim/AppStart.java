/*
 * Used as a manual runner rather than as a check, because nothing is asserted. Native graphics
 * mode lets drawing the decor view into a bitmap produce real pixels. The order is fixed: store
 * the location, then set up the activity and run its posted work, then walk the views, then draw
 * the screenshot.
 */
package com.Pelnotia.Timings.Muslim;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import app.prefs.PrefHelper;

/**
 * Starts the app under Robolectric: launches the activity named by -Dactivity (MainActivity by
 * default), after storing -Dlat/-Dlon as the phone's location when given, prints the text of its
 * visible views and saves a screenshot to target/screenshot.png.
 * Run: mvn -q test -Dtest=AppStart [-Dactivity=...] [-Dlat=21.4225 -Dlon=39.8262]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String lat = System.getProperty("lat"), lon = System.getProperty("lon");
        // Both coordinates are needed; if only one is given, neither is stored.
        if (lat != null && lon != null) {
            PrefHelper.saveDouble(context, "location_latitude", Double.parseDouble(lat));
            PrefHelper.saveDouble(context, "location_longitude", Double.parseDouble(lon));
        }
        String name = System.getProperty("activity", "com.Pelnotia.Timings.Muslim.Activity.MainActivity");
        // Class.forName fails for an unknown name, and asSubclass fails if the class is not an
        // Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        // Runs work posted during setup so the printed texts and the screenshot show the settled
        // screen.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + name + " shows:");
        print(root);
        // The bitmap takes the size that the decor view's layout gave it during setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: " + file.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first in child order, printing non-empty TextView texts; an invisible
     * or gone view is skipped together with everything under it.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
