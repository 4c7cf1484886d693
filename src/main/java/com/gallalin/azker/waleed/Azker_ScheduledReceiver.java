package com.gallalin.azker.waleed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gallalin.azker.AzkerActivity_wal;

/**
 * Receives the "play_azan_sound" alarm set by AlarmScheduler.scheduleAzkarSound and opens the
 * azkar reminder screen with the alarm's extras. An alarm whose Azker_act_azn is false is dropped.
 */
public class Azker_ScheduledReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("play_azan_sound".equals(intent.getAction()) && intent.getBooleanExtra("Azker_act_azn", true)) {
            Intent azkerIntent = new Intent(context, AzkerActivity_wal.class);
            // All extras are copied, so the prayer name, id and Azker_act_azn reach the activity
            // unchanged.
            azkerIntent.putExtras(intent);
            // A receiver's context has no activity task, so NEW_TASK is required here.
            azkerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(azkerIntent);
        }
    }
}
