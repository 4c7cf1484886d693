// Stand-in for androidx.core's package-private ActivityRecreator: the reflection handles into the
// framework's ActivityThread that a recreate below API 28 uses. This stand-in finds none, so its
// callers take their plain activity.recreate() path; the main-thread handler is real.
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreator {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Field mainThreadField;
    public static Field tokenField;
    public static Method performStop3Method;
    public static Method performStop2Method;
    public static Method requestRelaunchMethod;

    private ActivityRecreator() {
    }
}
