/*
 * Handles a pick in a Settingsw single-choice dialog, with the behaviour chosen by mode. Both
 * paths first write the index into the shared selected ref and the option text into
 * settings.selectedOption. Mode 0 stores the index under item_Method, relaunches MainActivity as a
 * fresh task and ends the process. Any other mode stores it under item_azn and restarts athan
 * playback.
 */
package app.listeners

import android.content.DialogInterface
import android.content.Intent
import com.Pelnotia.Timings.Muslim.Activity.MainActivity
import com.Pelnotia.Timings.Muslim.Activity.Settingsw
import com.Pelnotia.Timings.Muslim.R
import com.Pelnotia.Timings.Muslim.Service.AthanService
import kotlin.jvm.internal.Ref
import kotlin.system.exitProcess
import app.prayer.PrefUtils

/**
 * selected is shared with the caller, so the choice written here is visible to whoever built the
 * dialog.
 */
class SettingsChoiceListener(
    private val selected: Ref.IntRef,
    private val settings: Settingsw,
    private val options: Array<String>,
    private val mode: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                selected.element = which
                // which must be a valid index into options; a negative button code would throw
                // here.
                val selectedOption = options[which]
                settings.selectedOption = selectedOption
                PrefUtils.putInt(settings, "item_Method", which)
                settings.alertDialog?.dismiss()
                val intent = Intent(settings, MainActivity::class.java).apply {
                    // Clearing the task and then calling exitProcess means no activity or
                    // in-memory state from before the change survives the relaunch.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("TypePrayerIndex", "Setting")
                }
                settings.startActivity(intent)
                exitProcess(0)
            }
            else -> {
                selected.element = which
                val selectedOption = options[which]
                settings.selectedOption = selectedOption
                PrefUtils.putInt(settings, "item_azn", which)
                // The current athan is stopped before the new one starts, and item_azn is already
                // stored by then.
                AthanService.stopAthan()
                try {
                    settings.selectedOption == ""
                } catch (ignored: Exception) {
                }
                settings.bt_play. setBackgroundResource(R.drawable.play)
                AthanService.playAthan(settings.applicationContext)
                settings.alertDialog?.dismiss()
            }
        }    }
}
