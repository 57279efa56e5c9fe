/*
 * Starts the running app and waits until Home's list shows rows. It then walks the window's view
 * tree printing the visible texts, and renders the whole decor view into a PNG. The picture is
 * only meaningful after the wait, because before it the list is still empty.
 */
package com.alroren.platform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start command (see README): the server stand-in, then MainActivity through the manifest's
 * application, pointed at it. Once the splash has passed and Home has its sections, prints the texts on the
 * screen and writes a picture of it to target/app-start.png. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Rule
    public RunningApp app = new RunningApp();

    @Test
    public void start() throws Exception {
        MainActivity activity = app.start();
        View home = activity.findViewById(com.alroren.app.R.id.home_container);
        // Waits for the home container to hold a view, for that view to contain the list, and for
        // the list to have at least one row.
        RunningApp.idleUntil(() -> home instanceof ViewGroup && ((ViewGroup) home).getChildCount() > 0
                && ((ViewGroup) home).findViewById(R.id.list) != null
                && ((ViewGroup) ((ViewGroup) home).findViewById(R.id.list)).getChildCount() > 0);

        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, so it covers the whole window.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File("target/app-start.png");
        // Creates the target directory first, because FileOutputStream fails when the directory is
        // missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with all its children, so hidden screens
        // print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
