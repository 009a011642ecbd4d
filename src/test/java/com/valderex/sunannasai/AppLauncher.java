package com.valderex.sunannasai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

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
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(context, launcher.activityInfo.name);
        // Static fields outlive a test in Robolectric's sandbox: wait for this start's helper.
        DataReloaded.copydbHelper = null;
        ActivityController<? extends Activity> controller = Robolectric
                .buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent)
                .create();
        while (DataReloaded.copydbHelper == null) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller.start().resume().visible();
    }

    static NavigationDrawer start() throws Exception {
        NavigationDrawer activity = (NavigationDrawer) launch().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
