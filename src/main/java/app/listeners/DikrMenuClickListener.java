/*
 * Starts one of several activities when a view is clicked, with the target chosen by the index
 * given at construction. onClick maps the index to a target class and starts it for a result using
 * the host activity's single requestCode, so every entry reports back under the same code. Indexes
 * 0 through 28 each have an explicit case, and every other value, negative ones included, opens
 * FoodDikrActivity. Several indexes lead to the same screen, so the mapping is many to one and 15
 * distinct classes are reachable.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.Pelnotia.Timings.Muslim.Activity.MainActivity_azker_app;
import com.w22.quran_wal.list.list_sura;
import com.gallalin.azker.AdhanDikr.AdhanDikrActivity;
import com.gallalin.azker.food.FoodDikrActivity;
import com.gallalin.azker.hajjOmraDikrActivity.HajjOmraDikrActivity;
import com.gallalin.azker.home.HomeDikrActivity;
import com.gallalin.azker.mosque.MosqueDikrActivity;
import com.gallalin.azker.natureDikrActivity.NatureDikrActivity;
import com.gallalin.azker.sabah_massaa.AdkarMassaa;
import com.gallalin.azker.sabah_massaa.AdkarSabah;
import com.gallalin.azker.salatdikractivity.SalatDikrActivity;
import com.gallalin.azker.sickDikrActivity.SickDikrActivity;
import com.gallalin.azker.travelDikrActivity.TravelDikrActivity;
import com.gallalin.azker.wuduudikractivity.WuduuDikrActivity;
import com.waleed.prayer.misbaha.MainActivity_Misbaha;
import com.waleed.prayer.names.MainActivity_Name;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance is attached per clickable view. The clicked view is never read, so the behaviour
 * depends only on the index and the activity.
 */
public final class DikrMenuClickListener implements View.OnClickListener {
    /**
     * Picks the target screen: 0 to 28 have cases and anything else falls to the default.
     */
    public final int index;

    /**
     * The host that starts each target and supplies requestCode; a click throws if it is null.
     */
    public final MainActivity_azker_app activity;

    public DikrMenuClickListener(MainActivity_azker_app activity, int index)
    {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it)
    {
        MainActivity_azker_app activity = this.activity;
        // Each case repeats the same steps: null-check the host, build an explicit intent for the
        // target class, start it for a result and return. To add a screen, add a case before the
        // default, or the new index opens FoodDikrActivity.
        switch (this.index) {
            case 0:
                int races2 = MainActivity_azker_app.initMarker;
                // Stops with an exception when the stored activity is null, before any intent is
                // built.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent2 = new Intent(activity, HomeDikrActivity.class);
                // The result comes back to the host's onActivityResult with requestCode. Because
                // every case uses the same code, the code alone cannot tell which screen returned.
                activity.startActivityForResult(intent2, activity.requestCode);
                return;
            // Index 1 and index 23 open the same screen.
            case 1:
                int races3 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent3 = new Intent(activity, HajjOmraDikrActivity.class);
                activity.startActivityForResult(intent3, activity.requestCode);
                return;
            // Index 2 and index 11 both open the counter screen, so changing one target leaves the
            // other index unchanged.
            case 2:
                int races4 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent4 = new Intent(activity, MainActivity_Misbaha.class);
                activity.startActivityForResult(intent4, activity.requestCode);
                return;
            // Index 3 and index 18 share this target.
            case 3:
                int races5 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent5 = new Intent(activity, SalatDikrActivity.class);
                activity.startActivityForResult(intent5, activity.requestCode);
                return;
            // Index 4 and index 21 share this target.
            case 4:
                int races6 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent6 = new Intent(activity, TravelDikrActivity.class);
                activity.startActivityForResult(intent6, activity.requestCode);
                return;
            // Index 5 and index 25 share this target.
            case 5:
                int races7 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent7 = new Intent(activity, NatureDikrActivity.class);
                activity.startActivityForResult(intent7, activity.requestCode);
                return;
            // Index 6 and index 16 share this target.
            case 6:
                int races8 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent8 = new Intent(activity, WuduuDikrActivity.class);
                activity.startActivityForResult(intent8, activity.requestCode);
                return;
            // Index 7 and index 19 share this target.
            case 7:
                int races9 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent9 = new Intent(activity, MosqueDikrActivity.class);
                activity.startActivityForResult(intent9, activity.requestCode);
                return;
            // Index 8 and index 14 open the same screen.
            case 8:
                int races10 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent10 = new Intent(activity, AdkarSabah.class);
                activity.startActivityForResult(intent10, activity.requestCode);
                return;
            // Index 9 and index 15 open the same screen.
            case 9:
                int races11 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent11 = new Intent(activity, AdkarMassaa.class);
                activity.startActivityForResult(intent11, activity.requestCode);
                return;
            // Index 10 and index 27 share this target.
            case 10:
                int races12 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent12 = new Intent(activity, MainActivity_Name.class);
                activity.startActivityForResult(intent12, activity.requestCode);
                return;
            // A second entry for the counter screen already reached by index 2.
            case 11:
                int races13 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent13 = new Intent(activity, MainActivity_Misbaha.class);
                activity.startActivityForResult(intent13, activity.requestCode);
                return;
            // Index 12 and index 24 share this target.
            case 12:
                int races14 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent14 = new Intent(activity, SickDikrActivity.class);
                activity.startActivityForResult(intent14, activity.requestCode);
                return;
            // Index 13 and index 26 both open list_sura.
            case 13:
                int races15 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent15 = new Intent(activity, list_sura.class);
                activity.startActivityForResult(intent15, activity.requestCode);
                return;
            // From here on, most indexes repeat targets of indexes 0 to 13. The only classes not
            // reached earlier are AdhanDikrActivity at 17 and FoodDikrActivity at 22.
            case 14:
                int races16 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent16 = new Intent(activity, AdkarSabah.class);
                activity.startActivityForResult(intent16, activity.requestCode);
                return;
            case 15:
                int races17 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent17 = new Intent(activity, AdkarMassaa.class);
                activity.startActivityForResult(intent17, activity.requestCode);
                return;
            case 16:
                int races18 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent18 = new Intent(activity, WuduuDikrActivity.class);
                activity.startActivityForResult(intent18, activity.requestCode);
                return;
            // The first index to open AdhanDikrActivity; index 28 opens it again.
            case 17:
                int races19 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent19 = new Intent(activity, AdhanDikrActivity.class);
                activity.startActivityForResult(intent19, activity.requestCode);
                return;
            case 18:
                int races20 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent20 = new Intent(activity, SalatDikrActivity.class);
                activity.startActivityForResult(intent20, activity.requestCode);
                return;
            case 19:
                int races21 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent21 = new Intent(activity, MosqueDikrActivity.class);
                activity.startActivityForResult(intent21, activity.requestCode);
                return;
            // Repeats index 0.
            case 20:
                int races22 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent22 = new Intent(activity, HomeDikrActivity.class);
                activity.startActivityForResult(intent22, activity.requestCode);
                return;
            case 21:
                int races23 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent23 = new Intent(activity, TravelDikrActivity.class);
                activity.startActivityForResult(intent23, activity.requestCode);
                return;
            // The first explicit case for FoodDikrActivity, which is also what every unmatched
            // index opens.
            case 22:
                int races24 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent24 = new Intent(activity, FoodDikrActivity.class);
                activity.startActivityForResult(intent24, activity.requestCode);
                return;
            case 23:
                int races25 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent25 = new Intent(activity, HajjOmraDikrActivity.class);
                activity.startActivityForResult(intent25, activity.requestCode);
                return;
            case 24:
                int races26 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent26 = new Intent(activity, SickDikrActivity.class);
                activity.startActivityForResult(intent26, activity.requestCode);
                return;
            case 25:
                int races27 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent27 = new Intent(activity, NatureDikrActivity.class);
                activity.startActivityForResult(intent27, activity.requestCode);
                return;
            case 26:
                int races28 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent28 = new Intent(activity, list_sura.class);
                activity.startActivityForResult(intent28, activity.requestCode);
                return;
            case 27:
                int races29 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent29 = new Intent(activity, MainActivity_Name.class);
                activity.startActivityForResult(intent29, activity.requestCode);
                return;
            case 28:
                int races30 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent30 = new Intent(activity, AdhanDikrActivity.class);
                activity.startActivityForResult(intent30, activity.requestCode);
                return;
            // Catches every index without a case, such as 29, -1 or Integer.MAX_VALUE, so no click
            // is ever a no-op.
            default:
                int races31 = MainActivity_azker_app.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent31 = new Intent(activity, FoodDikrActivity.class);
                activity.startActivityForResult(intent31, activity.requestCode);
                return;
        }
    }
}
