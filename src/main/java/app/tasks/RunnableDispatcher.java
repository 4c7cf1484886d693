/*
 * One Runnable that carries out any of sixteen unrelated jobs, chosen by kind, against a single
 * target that each case casts to the type it needs. Many cases make a single call on a UI,
 * lifecycle or Material component. The longer ones recreate an activity with reflective fallbacks,
 * load emoji font metadata and report the result, flush pending process lifecycle events, or
 * finish a side-sheet settle. The default case loops forever refreshing a prayer-time
 * notification, so whatever thread runs that kind is blocked for good.
 */
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.LifecycleRegistry;
import lifecycle.ProcessLifecycleOwner;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.customview.widget.ViewDragHelper;
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;
import androidx.emoji2.text.MetadataRepo;

import app.model.PrayerTime;
import app.prefs.PrefHelper;
import app.sheet.SideSheetSettleRunnable;
import app.state.StatefulHost;
import app.textfield.ClearTextEndIconDelegate;
import app.textfield.DropdownMenuEndIconDelegate;

import com.Pelnotia.Timings.Muslim.Service.MyLocationListener;
import com.google.android.material.carousel.CarouselInternals;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.sidesheet.SideSheetInternals;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

public final class RunnableDispatcher implements Runnable {

    public final int kind;
    public final Object target;

    public RunnableDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Activity activity = (Activity) target;

                // A finishing activity is left alone. From API 28, recreate is called directly.
                // Below that, the reflective path is tried, and plain recreate is the fallback at
                // each step where something it needs is missing.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        activity.recreate();
                    } else {
                        // On API 26 and 27 the reflective relaunch method is required; without it,
                        // recreate is used.
                        boolean isApi26Or27 = sdkInt == 26 || sdkInt == 27;
                        Method relaunchMethod = ActivityRecreator.requestRelaunchMethod;
                        if (isApi26Or27 && relaunchMethod == null) {
                            activity.recreate();
                            return;
                        }
                        // With neither performStop method available, the reflective path is
                        // skipped.
                        if (ActivityRecreator.performStop2Method == null && ActivityRecreator.performStop3Method == null) {
                            activity.recreate();
                            return;
                        }
                        try {
                            // The activity's token and main thread are read reflectively; a null
                            // for either means the relaunch cannot be attempted.
                            Object token = ActivityRecreator.tokenField.get(activity);
                            if (token == null) {
                                activity.recreate();
                                return;
                            }
                            Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                            if (activityThread == null) {
                                activity.recreate();
                                return;
                            }
                            Application application = activity.getApplication();
                            // The callbacks are registered, and the token is then passed to them
                            // by a posted kind-0 RecreationRunnable rather than set here.
                            LifecycleCheckCallbacks callbacks = new LifecycleCheckCallbacks(activity);
                            application.registerActivityLifecycleCallbacks(callbacks);
                            ActivityRecreator.mainHandler.post(new RecreationRunnable(callbacks, 0, token));
                            try {
                                // Below API 26, activity.recreate is used even on this path, still
                                // with the callbacks registered.
                                if (sdkInt == 26 || sdkInt == 27) {
                                    Boolean bool = Boolean.FALSE;
                                    relaunchMethod.invoke(activityThread, token, null, null, 0, bool, null, null, bool, bool);
                                } else {
                                    activity.recreate();
                                }
                            } finally {
                                // The unregister task is posted in finally, so the callbacks are
                                // removed whether or not the relaunch call throws. A throw then
                                // also reaches the outer catch, and recreate runs.
                                ActivityRecreator.mainHandler.post(new RecreationRunnable(application, callbacks, 1, false));
                            }
                            return;
                        } catch (Throwable th) {
                            activity.recreate();
                        }
                    }
                }
                return;
            case 1:
                final View view = (View) target;
                ((InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
                return;
            case 2:
                CarouselInternals.refreshKeylineState((CarouselLayoutManager) target);
                return;
            case 3:
                ((androidx.activity.ComponentActivity) target).invalidateOptionsMenu();
                return;
            case 4:
                androidx.activity.ReportFullyDrawnExecutor holder = (androidx.activity.ReportFullyDrawnExecutor) target;
                // The pending runnable runs at most once: it is cleared after it returns, so a
                // second run finds null and does nothing. If it throws, it stays set.
                Runnable runnable = holder.runnable;
                if (runnable != null) {
                    runnable.run();
                    holder.runnable = null;
                    return;
                }
                return;
            case 5:
                androidx.activity.FullyDrawnReporter.report((androidx.activity.FullyDrawnReporter) target);
                return;
            case 6:
                androidx.emoji2.text.FontRequestMetadataLoader loader = (androidx.emoji2.text.FontRequestMetadataLoader) target;
                // With no callback registered there is nobody to tell, so the font is not fetched
                // at all.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontInfo fontInfo = loader.retrieveFontInfo();
                    int resultCode = fontInfo.getResultCode();
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any result other than 0 becomes an exception, which the catch below reports
                    // through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MetadataRepo metadataRepo;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Typeface typeface = TypefaceCompat.createFromFontInfo(loader.context, null, new FontInfo[]{fontInfo}, 0);
                        MappedByteBuffer buffer = (MappedByteBuffer) androidx.core.graphics.TypefaceCompatUtil.mmap(loader.context, null, fontInfo.getUri());
                        // Both the typeface and the mapped font file are needed to build the
                        // metadata; a null from either fails the load.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        // The nested trace sections are closed in finally blocks, so begin and end
                        // calls stay paired even when building fails.
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = MetadataRepo.create(typeface, buffer);
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock at delivery time. If onLoaded
                    // throws, the catch below calls onFailed as well.
                    synchronized (loader.lock) {
                        MetadataRepoLoaderCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadataRepo);
                        }
                    }
                    // cleanUp() runs on both the success and failure paths.
                    loader.cleanUp();
                    return;
                } catch (Throwable th) {
                    synchronized (loader.lock) {
                        MetadataRepoLoaderCallback failedCallback = loader.callback;
                        if (failedCallback != null) {
                            failedCallback.onFailed(th);
                        }
                    }
                    loader.cleanUp();
                    return;
                }
            case 7:
                androidx.fragment.app.FragmentInternals owner = (androidx.fragment.app.FragmentInternals) target;
                // Restores the saved view state and then clears it, so that state is handed over
                // only once.
                owner.viewLifecycleOwner.savedStateRegistryController.performRestore(owner.savedViewRegistryState);
                owner.savedViewRegistryState = null;
                return;
            case 8:
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) target;
                int resumed = lifecycleOwner.resumedCounter;
                LifecycleRegistry registry = lifecycleOwner.registry;
                // Pause is dispatched only when nothing is resumed. Stop is dispatched only when
                // nothing is started and a pause has been sent, by this run or an earlier one.
                // With both counters at 0, ON_PAUSE and then ON_STOP are dispatched. With one
                // resumed and none started, ON_STOP follows only if pauseSent was already true.
                if (resumed == 0) {
                    lifecycleOwner.pauseSent = true;
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.startedCounter == 0 && lifecycleOwner.pauseSent) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    lifecycleOwner.stopSent = true;
                    return;
                }
                return;
            case 9:
                ((StatefulHost) target).stateTarget.jumpToCurrentState();
                return;
            case 10:
                ((timepicker.RadialViewGroup) target).updateLayoutParams();
                return;
            case 11:
                SideSheetSettleRunnable sideSheetSettleRunnable = (SideSheetSettleRunnable) target;
                // Cleared before anything else, marking that no settle step is pending right now.
                sideSheetSettleRunnable.settlingPosted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetSettleRunnable.behavior;
                ViewDragHelper viewDragHelper = SideSheetInternals.viewDragHelper(sideSheetBehavior);
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    sideSheetSettleRunnable.continueSettlingToState(sideSheetSettleRunnable.targetState);
                    return;
                } else {
                    // Once settling has ended, the target state applies only in state 2 (settling).
                    if (sideSheetBehavior.getState() == 2) {
                        SideSheetInternals.setStateInternal(sideSheetBehavior, sideSheetSettleRunnable.targetState);
                        return;
                    }
                    return;
                }
            case 12:
                ((ClearTextEndIconDelegate) target).animateIcon(true);
                return;
            case 13:
                DropdownMenuEndIconDelegate dropdownDelegate = (DropdownMenuEndIconDelegate) target;
                // The end icon's checked state and the dirty flag both follow whether the popup is
                // showing.
                boolean isPopupShowing = dropdownDelegate.autoCompleteTextView.isPopupShowing();
                dropdownDelegate.setEndIconChecked(isPopupShowing);
                dropdownDelegate.dropdownPopupDirty = isPopupShowing;
                return;
            case 14:
                ((TextInputLayout) target).getEditText().requestLayout();
                return;
            default:
                // Any kind not listed above, including negative values, lands here.
                MyLocationListener listener = (MyLocationListener) target;

                // Once a second, it fetches the next prayer and rewrites the notification with the
                // prayer's name and time joined by " | ", or with empty text when there is none.
                // An interrupt ends the loop by rethrowing as a RuntimeException. Errors while
                // updating are ignored, and the loop continues.
                while (true) {
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    PrayerTime nextPrayer = PrefHelper.nextPrayer(listener);
                    // Read on every pass, so a changed id takes effect on the next tick.
                    final int id = listener.notificationId;

                    try {
                        Context context = listener.getApplicationContext();

                        if (nextPrayer != null) {
                            listener.updateNotification(context, nextPrayer.name + " | " + nextPrayer.time, id);
                        } else {
                            listener.updateNotification(context, "", id);
                        }
                    } catch (Exception ignored) {
                    }
                }

        }
    }
}
