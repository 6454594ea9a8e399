/*
 * Finds the launcher activity through the package manager's launch intent rather than a named
 * class, then starts it under Robolectric the way a launcher would. It prints the toolbar title,
 * the date line and the word-of-the-day text. It then lays out the window's decor view at a fixed
 * pixel size, draws it into a bitmap and writes the bitmap as a PNG.
 */
package com.renvalix.apps.englishdictonaryoffline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: launches the app as the launcher would, under Robolectric, prints what the home
 * screen shows and saves a screenshot to target/home.png. Run it with `mvn -B test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();

        // trim drops the tab the title is set with.
        System.out.println("Title: " + activity.<Toolbar>findViewById(R.id.toolbar).getTitle().toString().trim());
        System.out.println(activity.<TextView>findViewById(R.id.tclock).getText());
        System.out.println(activity.<TextView>findViewById(R.id.newstring).getText());

        View screen = activity.getWindow().getDecorView();
        // The view is measured and laid out by hand with EXACTLY specs, so the decor view has the
        // full screen size when it is drawn into the bitmap.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, the project root under the
        // Maven run.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
    }
}
