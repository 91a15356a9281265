/*
 * A runnable entry point written as a Robolectric test. It resolves the package's launch intent,
 * builds that activity and advances the main looper four seconds so timed work can fire, then
 * follows the next started activity if there is one. It prints the front activity's class and, for
 * a PreferenceActivity, its preference titles. Finally it renders the decor view at 480 by 800
 * pixels into target/screenshot.png.
 */
package com.valdaza.screenlock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see README): boots the manifest's launcher activity as the phone would, lets
 * the splash run out, prints the activity in front and its titles, and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name is read from the manifest at run time, so changing the launcher activity
        // needs no edit here.
        Activity launcher = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // Only one hop is followed; when nothing was started, the launcher itself is reported.
        Activity front = next == null ? launcher
                : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("In front: " + front.getClass().getName());
        if (front instanceof PreferenceActivity) {
            ListAdapter adapter = ((PreferenceActivity) front).getListView().getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                System.out.println("  " + ((Preference) adapter.getItem(i)).getTitle());
            }
        }
        // With no real screen to drive layout, the view is measured and laid out by hand at a
        // fixed size, and native graphics mode lets draw produce real pixels.
        View view = front.getWindow().getDecorView();
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
