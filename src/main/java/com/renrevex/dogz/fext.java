/*
 * Reads the app's first signing certificate through PackageManager, compares the hash of its
 * character string with a fixed value, and on a mismatch schedules a process exit on the main
 * looper after a short random delay.
 */
package com.renrevex.dogz;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

public class fext {
    /**
     *签名的哈希值不符时,2到6秒后退出应用.
     */
    public static void enforceSignature(Context context) {
        Signature[] sigArr = null;
        try {
            sigArr = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES)
                    .signatures;
        } catch (Exception e) {
        }
        // A failed lookup leaves the array null, so the check ends without scheduling an exit.
        if (sigArr == null || sigArr[0] == null) {
            return;
        }
        String sigStr = sigArr[0].toCharsString();
        int hashCode = Integer.valueOf("1064545897");
        if (sigStr != null && sigStr.hashCode() != hashCode) {
            Handler handler = new Handler(Looper.getMainLooper());
            // nextInt(5) yields 0 to 4, so the delay below is 2000 to 6000 ms.
            int random = new Random().nextInt(5);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(0);
                }
            }, (random + 2) * 1000);
        }
    }
}
