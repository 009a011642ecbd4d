package com.valderex.sunannasai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as the launcher does: the activity that the manifest registers for MAIN /
 * LAUNCHER, shown once DataReloaded's background task has published the database helper.
 */
final class AppLauncher {

    private AppLauncher() {
    }

    static ActivityController<? extends Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package limits resolution to this app's own manifest.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // If this package registers no MAIN / LAUNCHER activity, launcher is null and the next
        // line throws.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(context, launcher.activityInfo.name);
        // Static fields outlive a test in Robolectric's sandbox: wait for this start's helper.
        DataReloaded.copydbHelper = null;
        // Only created at this point. onCreate starts the background task, and start, resume and
        // visible wait until it has published the helper.
        ActivityController<? extends Activity> controller = Robolectric
                .buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent)
                .create();
        // If the helper never appears, idleUntil returns anyway and the later steps run with it
        // still null.
        idleUntil(() -> DataReloaded.copydbHelper != null);
        return controller.start().resume().visible();
    }

    /** Runs the main looper until the condition holds, for work that ends on another thread. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The loop gives up without failing after 1000 rounds of 10 ms, about ten seconds of
        // sleep. The caller's next assertion is then what fails.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Runs whatever the other thread has posted back to the main looper since the last
            // round.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the chapter in the given row as a tap does, and shows the screen that it starts. */
    static DataDetailActivity openChapter(NavigationDrawer activity, int row) {
        RecyclerView chapters = activity.findViewById(R.id.recyclerViewOfData);
        // getChildAt counts only rows that are laid out, so the row must be on screen. The click
        // is made on linear1, not on the row's root view.
        chapters.getChildAt(row).findViewById(R.id.linear1).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric records the started intent but does not start an activity from it, so the
        // activity is built here from that intent.
        DataDetailActivity detail = Robolectric.buildActivity(DataDetailActivity.class, started).setup().get();
        frames(detail);
        return detail;
    }

    /** The texts that a list shows in the given view of each row. */
    static List<String> rows(RecyclerView list, int textViewId) {
        List<String> texts = new ArrayList<>();
        // Only attached children are read, so rows scrolled off screen are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textViewId)).getText().toString());
        }
        return texts;
    }

    static NavigationDrawer start() throws Exception {
        NavigationDrawer activity = (NavigationDrawer) launch().get();
        frames(activity);
        return activity;
    }

    /**
     * Lets a second of frames pass: layout passes, and the drawer's slide, which Robolectric does
     * not draw, so each frame asks it to scroll on.
     */
    static void frames(Activity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // 60 frames of 16 ms each come to 960 ms, close to one second.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Screens without a drawer only get the looper time.
            if (drawer != null) {
                drawer.computeScroll();
            }
        }
    }
}
