/*
 * Checks under Robolectric that enforceSignature queues nothing on the main looper for the default
 * package, but queues a task 2 to 6 seconds ahead once the package carries a different signature.
 */
package com.renrevex.dogz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FextTest {
    @Test
    public void foreignSignatureSchedulesExitIn2To6Seconds() {
        Application app = RuntimeEnvironment.getApplication();
        fext.enforceSignature(app);
        // A next-task time of zero means nothing is queued yet.
        assertEquals(0, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());

        PackageInfo info = new PackageInfo();
        info.packageName = app.getPackageName();
        info.signatures = new Signature[] {new Signature("0102")};
        // The shadow package manager now reports this single signature to the second check.
        shadowOf(app.getPackageManager()).installPackage(info);
        fext.enforceSignature(app);
        // Subtracting uptime turns the absolute task time into a delay, e.g. 5000 at uptime 1000
        // gives 4000.
        long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis()
                - SystemClock.uptimeMillis();
        assertTrue(delay >= 2000 && delay <= 6000);
    }
}
