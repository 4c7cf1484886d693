/*
 * Runs one of three jobs chosen by kind: reporting current permission grants to an activity,
 * setting a bottom sheet's state, or applying a typeface and style to a TextView. flags carries
 * the request code, the sheet state or the typeface style respectively.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class RunnableTask implements Runnable {

    public final int kind;
    public final Object view;
    public final int flags;
    public final Object target;

    /**
     * Always kind 1; flags is the state later passed to setState.
     */
    public RunnableTask(BottomSheetBehavior bottomSheetBehavior, View view, int i) {
        this.kind = 1;
        this.target = bottomSheetBehavior;
        this.view = view;
        this.flags = i;
    }

    /**
     * The parameter order differs from the fields: the first argument becomes view and the second
     * becomes target.
     */
    public RunnableTask(Object obj, Object obj2, int i, int kind) {
        this.kind = kind;
        this.target = obj2;
        this.view = obj;
        this.flags = i;
    }

    public final void run() {
        switch (kind) {
            case 0:
                // Each permission is checked against this package. The results go to the
                // activity's own callback in the same order, with flags as the request code, so
                // the activity must implement OnRequestPermissionsResultCallback. An empty array
                // yields an empty result array.
                String[] strArr = (String[]) this.view;
                int[] iArr = new int[strArr.length];
                Context activity = (Activity) this.target;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                int length = strArr.length;
                for (int i = 0; i < length; i++) {
                    iArr[i] = packageManager.checkPermission(strArr[i], packageName);
                }
                ((ActivityCompat.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(this.flags, strArr, iArr);
                return;
            case 1:
                ((BottomSheetBehavior) this.target).setState(this.flags);
                return;
            default:
                ((TextView) this.view).setTypeface((Typeface) this.target, this.flags);
                return;
        }
    }
}
