package com.gallalin.azker.waleed;

import android.content.BroadcastReceiver;

public class Azker_ScheduledReceiver extends BroadcastReceiver {
}
