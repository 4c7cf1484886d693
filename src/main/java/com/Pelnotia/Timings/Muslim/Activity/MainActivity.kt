/*
 * Runs the main prayer-times screen and keeps its alarms in step with the saved location and
 * settings. onCreate binds the views, builds the permission and auto-start dialogs, starts GPS
 * updates and a location service, and shows the Gregorian and Hijri dates. It also pings the
 * home-screen widget and loads a banner ad. Each onResume registers the location_update receiver,
 * shows the saved place names and calls Update_Periods with the saved coordinates; that method
 * computes the day's times, restarts the countdown ticker, reschedules three sets of alarms
 * through AlarmScheduler, highlights the next prayer and fills the time texts. Most settings live
 * in single-key SharedPreferences files named after their key, and onPause and onDestroy undo the
 * receiver and GPS registrations.
 */
package com.Pelnotia.Timings.Muslim.Activity

import results.CalcResult
import app.calendar.HijriConverter
import androidx.core.app.ActivityCompat
import calculation.CalcParams
import calculation.CalculationSetting
import calculation.PrayerCalculator
import calculation.PrayerTime
import astronomy.CalendarDate
import astronomy.Coordinates
import androidx.core.content.ContextCompat
import config.CalcSettings
import app.compat.AlarmScheduler
import androidx.appcompat.app.AppCompatActivity
import app.receivers.LocationUpdateReceiver
import app.prefs.PrefHelper
import app.listeners.AutoStartDialogListener
import app.listeners.ClickListener
import app.listeners.CountdownTicker
import app.listeners.DismissListener
import app.listeners.ImageClickListener
import app.listeners.LocationUpdateListener
import app.listeners.SwitchToggleListener
import com.judemanutd.autostarter.AutoStartHelper
import app.util.AppUtils
import app.util.HijriDate

import android.Manifest
import android.app.AlertDialog
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.Pelnotia.Timings.Muslim.R
import com.Pelnotia.Timings.Muslim.Service.AthanService
import com.Pelnotia.Timings.Muslim.Service.MyLocationListener
import com.Pelnotia.Timings.Muslim.widget.PrayerWidget
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.angads25.toggle.widget.LabeledSwitch

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * The lateinit view and dialog fields are all assigned in onCreate, and Update_Periods reads many
 * of them. It must therefore never run before onCreate has bound the views; onResume, which
 * follows onCreate, is where it is normally called.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Blink animation that Update_Periods starts on the label of the next prayer. onCreate creates
     * it before any onResume can reach Update_Periods.
     */
    lateinit var anim2: AlphaAnimation

    lateinit var state_country: TextView
    lateinit var city_main: TextView
    lateinit var fajr: TextView
    lateinit var dhuhr: TextView
    lateinit var asr: TextView
    lateinit var maghrib: TextView
    lateinit var isha: TextView
    lateinit var shro: TextView
    lateinit var amsak: TextView
    lateinit var name_fajr: TextView
    lateinit var name_dhuhr: TextView
    lateinit var name_asr: TextView
    lateinit var name_maghrib: TextView
    lateinit var name_isha: TextView
    lateinit var remaining_text: TextView
    lateinit var remaining_time: TextView
    lateinit var dateen: TextView
    lateinit var datear: TextView
    lateinit var datear2: TextView
    lateinit var datear3: TextView
    lateinit var shimmer_fajr: ShimmerFrameLayout
    lateinit var shimmer_dhuhr: ShimmerFrameLayout
    lateinit var shimmer_asr: ShimmerFrameLayout
    lateinit var shimmer_maghrib: ShimmerFrameLayout
    lateinit var shimmer_isha: ShimmerFrameLayout

    lateinit var locationCardImage: ImageView
    lateinit var time_format_switch: LabeledSwitch
    lateinit var but_kab: ImageView

    lateinit var back_fajr: RelativeLayout
    lateinit var back_dhuhr: RelativeLayout
    lateinit var back_asr: RelativeLayout
    lateinit var back_maghrib: RelativeLayout
    lateinit var back_isha: RelativeLayout

    lateinit var But_fajr: ImageButton
    lateinit var Butdhuhr: ImageButton
    lateinit var Butasr: ImageButton
    lateinit var Butmaghrib: ImageButton
    lateinit var Butisha: ImageButton

    /**
     * These dialogs are built once in onCreate, before Check_Location_Permission runs. Each show
     * helper checks isShowing first, so repeated triggers do not stack a second copy of the same
     * dialog.
     */
    lateinit var Permission_OVERLAY: AlertDialog
    lateinit var alertd2: AlertDialog
    lateinit var AutoStart: AlertDialog
    lateinit var BackgroundLocationPermission: AlertDialog
    lateinit var POST_NOTIFICATIONSW: AlertDialog
    /**
     * LocationUpdateReceiver instance created in onCreate. It is registered for location_update in
     * onResume and unregistered in onPause, so it listens only while the screen is in front.
     */
    lateinit var broadcastReceiver: BroadcastReceiver

    lateinit var bannerContainer: LinearLayout
    lateinit var ico_notification_enabled: ImageButton
    lateinit var notification_enabled: LabeledSwitch

    // Location settings.
    private val BACKGROUND_LOCATION_PERMISSION = true
    @JvmField val overlayRequestCode = 555
    /**
     * This has the same value, 555, as overlayRequestCode. A result with code 555 therefore runs
     * both the overlay branch and the notification branch in onActivityResult.
     */
    private val POST_NOTIFICATIONS_PERMISSION_REQUEST_CODE = 555
    /**
     * Matched in onRequestPermissionsResult. 99 is the code for the foreground location request
     * made in Check_Location_Permission, and 66 selects the background-location branch.
     */
    @JvmField val locationRequestCode = 99
    @JvmField val backgroundLocationRequestCode = 66
    /**
     * Main-thread handler that runs CountdownTicker. Update_Periods clears its what-0 messages
     * before each new post.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 123 and 1233 both feed the ad counter in onActivityResult. SETTINGS_REQUEST_CODE (1234)
     * makes the activity recreate when that screen returns.
     */
    @JvmField val adRequestCodeFirst = 123
    private val AD_REQUEST_CODE_2 = 1233
    val SETTINGS_REQUEST_CODE = 1234

    /**
     * One listener instance is passed both to requestLocationUpdates and to removeUpdates in
     * onDestroy. Removal only stops those updates because the very same object is handed to both
     * calls.
     */
    private val locationListener = LocationUpdateListener(this)


    /**
     * Java callers reach this under the name showStyledToast. A zero TxtColor or imageID keeps the
     * layout's own text color or image. drawableColor is multiplied into the image only when
     * imageID is non-zero.
     */
    @JvmName("showStyledToast")
    fun showToast(msg: String?, TxtColor: Int, BColor: Int, imageID: Int, drawableColor: Int) {
         val inflater = layoutInflater
         val layout: View =
             inflater.inflate(2131558459, findViewById<View>(2131362004) as? ViewGroup)
         if (BColor != 0) {layout.setBackgroundColor(BColor);    }
         val text = layout.findViewById<View>(2131362422) as TextView
         val imageView = layout.findViewById<View>(2131361816) as ImageView
         val toastContainer: LinearLayout = layout.findViewById<View>(2131362004) as LinearLayout

         // The color set just above is replaced when setBackground installs this rounded shape,
         // whose fill is BColor again. With BColor 0 the fill is fully transparent, which leaves
         // only the black stroke visible.
         val shape = GradientDrawable()
         // Corner radius 65 and stroke width 5 are raw pixels, not dp, so the toast looks rounder
         // or thinner depending on screen density.
         shape.cornerRadius = 65f
         shape.setStroke(5, Color.BLACK)
         shape.setColor(BColor)

         layout.setBackground(shape)

         text.text = msg
         if (imageID != 0) {
             imageView.setColorFilter(drawableColor, PorterDuff.Mode.MULTIPLY)
             imageView.setImageResource(imageID)
         }
         if (TxtColor != 0) {
             text.setTextColor(TxtColor)
         }
         val toast = Toast(applicationContext)
         toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0); // setting the gravity of the toast

         toast.duration = Toast.LENGTH_SHORT
         toast.view = layout
         toast.show()
     }


    /**
     * Recomputes the day's schedule for lat/lon and redoes everything that depends on it:
     * countdown, alarms, highlight and time texts. Each run cancels the athan PendingIntent and
     * the before- and after-alarms before it schedules new ones.
     */
    fun Update_Periods(lat: Double, lon: Double) {
        // The Madhhab flag defaults to true. True selects STANDARD for the Asr setting and false
        // selects HANAFI; the same flag is also stored in CalcSettings.asrShafii.
        val isAsrShaf =
            getSharedPreferences("Madhhab", Context.MODE_PRIVATE).getBoolean("Madhhab", true)
        CalcSettings.asrShafii = (isAsrShaf)
        var isAsrShafii: Boolean = false
        val timeZoneString: String
        isAsrShafii = isAsrShaf


        //Now_date
        val CAL = GregorianCalendar()
        // CalendarDate for the current moment. The calculator, the Imsak call and the ticker all
        // use this same date.
        val date: CalendarDate = CalendarDate(CAL)
        var offsetHours: Double
        val tz = TimeZone.getTimeZone("GMT");
        val sdf = SimpleDateFormat("ZZZZZ", Locale.getDefault());
        val localTime: Date = Calendar.getInstance(tz, Locale.getDefault()).time
        timeZoneString = sdf.format(localTime)
        timeZoneString.replace(":", ".")
        // getOffset for the current instant includes any daylight-saving shift then in force. For
        // example, 10800000 ms / 3600000 = 3.0 hours, and a +5:30 zone gives 19800000 / 3600000 =
        // 5.5.
        offsetHours = TimeZone.getDefault().getOffset(Date().getTime()).toDouble(); // in milliseconds
        offsetHours /= 3600000.0; // to hours

        //Cordinate
        val coordinates = Coordinates(lat, lon, offsetHours)

        //CalcParameter
        var params: CalcParams =  CalcParams(0.0, 0.0, 1.5, 0, 0, 0,CalculationSetting.PRIMARY, if (isAsrShafii) CalculationSetting.STANDARD else CalculationSetting.HANAFI, 48.5, CalculationSetting.SECONDARY, false, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0)

        var selected_Method: Int = 1
        val sharedPreference_Method_index =
            getApplicationContext().getSharedPreferences("item_Method", Context.MODE_PRIVATE)
        // The stored method index defaults to 1. With nothing saved, getInt returns 1 and the
        // 20.0/18.0 branch runs; any value outside 0..5 falls to else.
        selected_Method = sharedPreference_Method_index.getInt("item_Method", 1)
        // Fajr and Isha angles of the selected calculation method
        when (selected_Method) {
            // Index 0 passes 0.0 for both of the first two values. All six numbered cases share
            // every other argument and differ only in those first two numbers.
            0 -> params = CalcParams(
                0.0, 0.0, 1.5, 0, 0, 0, CalculationSetting.PRIMARY,
                if (isAsrShafii) CalculationSetting.STANDARD else CalculationSetting.HANAFI, 48.5,
                CalculationSetting.SECONDARY, false, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0
            )

            1 -> params = CalcParams(
                20.0, 18.0, 1.5, 0, 0, 0, CalculationSetting.PRIMARY,
                if (isAsrShafii) CalculationSetting.STANDARD else CalculationSetting.HANAFI, 48.5,
                CalculationSetting.SECONDARY, false, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0
            )
            // Indexes 2 and 3 build identical parameters, 18.0 and 18.0, so switching between them
            // changes no result.
            2 -> params = CalcParams(
                18.0, 18.0, 1.5, 0, 0, 0, CalculationSetting.PRIMARY,
                if (isAsrShafii) CalculationSetting.STANDARD else CalculationSetting.HANAFI, 48.5,
                CalculationSetting.SECONDARY, false, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0
            )

            3 -> params = CalcParams(
                18.0, 18.0, 1.5, 0, 0, 0, CalculationSetting.PRIMARY,
                if (isAsrShafii) CalculationSetting.STANDARD else CalculationSetting.HANAFI, 48.5,
                CalculationSetting.SECONDARY, false, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0
            )
            4 -> params = CalcParams(
                15.0, 15.0, 1.5, 0, 0, 0, CalculationSetting.PRIMARY,
                if (isAsrShafii) CalculationSetting.STANDARD else CalculationSetting.HANAFI, 48.5,
                CalculationSetting.SECONDARY, false, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0
            )
            // Index 4 gives 15.0 and 15.0, and index 5 gives 18.0 and 17.0. The else branch is the
            // only one with 0.0 after 19.0 and a non-zero fifth argument, 90.
            5 -> params =
                CalcParams(
                    18.0, 17.0, 1.5, 0, 0, 0, CalculationSetting.PRIMARY,
                    if (isAsrShafii) CalculationSetting.STANDARD else CalculationSetting.HANAFI, 48.5,
                    CalculationSetting.SECONDARY, false, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0
                )
            else -> params = CalcParams(
                19.0,
                0.0,
                1.5,
                0,
                90,
                0,
                CalculationSetting.PRIMARY,
                if (isAsrShafii) CalculationSetting.STANDARD else CalculationSetting.HANAFI,
                48.5,
                CalculationSetting.SECONDARY,
                false,
                0.0,
                0.0,
                0.0,
                0.0,
                0.0,
                0.0
            )

        }

        // One calculator yields both the day's times and Imsak. It is then handed to
        // CountdownTicker together with todayResult and date.
        var myPrayerCalc: PrayerCalculator = PrayerCalculator(coordinates, params)
        val todayResult: CalcResult = myPrayerCalc.calculate(date)
        val todayImsak: PrayerTime = myPrayerCalc.getImsak(date)


        // Messages with what 0 are removed before the new ticker is posted, so any queued what-0
        // message from an earlier call is dropped first. This handler, not a local one, must be
        // used for that removal to find them.
        mainHandler.removeMessages(0)
        // The activity is passed twice, in the two leading arguments.
        mainHandler.post(
            CountdownTicker(
                this,
                this,
                todayResult,
                myPrayerCalc,
                date
            )
        );

        //  PendingIntent: Cancel function :-----------------------------------
        val pendingIntent1: PendingIntent? = AlarmScheduler.athanPending
        // The athan PendingIntent is cancelled and the static is cleared before new athan alarms
        // are set. A null reference is skipped.
        if (pendingIntent1 != null) {
            pendingIntent1.cancel()
        }
        AlarmScheduler.athanPending = null
        AlarmScheduler.cancelAktrabAlarm()
        AlarmScheduler.cancelAkamaAlarm()

        /* Set Notification and Sound (Adhan) AlarmScheduler */
        var All_Periods: Array<PrayerTime>
        // From the assignments below, index 0 is Fajr, 1 is shown in shro, 2 is Dhuhr, 3 is Asr, 4
        // is Maghrib and 5 is Isha. Index 1 gets no alarms.
        All_Periods = todayResult.times



        //Fajr AlarmScheduler pre Sound Adan
        val str0: String = All_Periods[0].toString()
        // todayMillis combines the time text with the per-prayer offset saved under add_azn_faj
        // (default 0). The same key is read again for the highlight and the display, so the alarm,
        // the highlight and the shown time use one offset.
        val time0: Long = AlarmScheduler.todayMillis(getSharedPreferences("add_azn_faj", Context.MODE_PRIVATE).getInt("add_azn_faj", 0) , str0)
        // Athan alarm ids 0–4 follow the prayer order Fajr to Isha. The matching label comes from
        // getDayName with the same number.
        val name_day0: String = getDayName(getApplicationContext(), 0)
        AlarmScheduler.setAthanAlarm( this, time0, 0, name_day0)
        //Duhr AlarmScheduler pre Sound Adan
        val str1: String = All_Periods[2].toString()
        val time1: Long = AlarmScheduler.todayMillis(getSharedPreferences("add_azn_duh", Context.MODE_PRIVATE).getInt("add_azn_duh", 0) , str1)
        val name_day1: String = getDayName(getApplicationContext(), 1)
        AlarmScheduler.setAthanAlarm(this, time1, 1, name_day1)
        //Asr AlarmScheduler pre Sound Adan
        val str2: String = All_Periods[3].toString()
        val time2: Long = AlarmScheduler.todayMillis(getSharedPreferences("add_azn_asr", Context.MODE_PRIVATE).getInt("add_azn_asr", 0) , str2)
        val name_day2: String = getDayName(getApplicationContext(), 2)
        AlarmScheduler.setAthanAlarm(this, time2, 2, name_day2)
        //Maghrib AlarmScheduler pre Sound Adan
        val str3: String = All_Periods[4].toString()
        val time3: Long = AlarmScheduler.todayMillis(getSharedPreferences("add_azn_mag", Context.MODE_PRIVATE).getInt("add_azn_mag", 0) , str3)
        val name_day3: String = getDayName(getApplicationContext(), 3)
        AlarmScheduler.setAthanAlarm(this, time3, 3, name_day3)

        //Isha AlarmScheduler pre Sound Adan
        val str4: String = All_Periods[5].toString()
        val time4: Long = AlarmScheduler.todayMillis(getSharedPreferences("add_azn_ish", Context.MODE_PRIVATE).getInt("add_azn_ish", 0) , str4)
        val name_day4: String = getDayName(getApplicationContext(), 4)
        AlarmScheduler.setAthanAlarm(this, time4, 4, name_day4)

        //Fajr_next day Alarm Sound Adan
        val str5: String = All_Periods[0].toString()
        // Id 5 reuses Fajr's text and offset but goes through tomorrowMillis. That way the next
        // morning's Fajr is already scheduled once today's Isha has passed.
        val time5: Long = AlarmScheduler.tomorrowMillis(getSharedPreferences("add_azn_faj", Context.MODE_PRIVATE).getInt("add_azn_faj", 0) , str5)
        val name_day5: String = getDayName(getApplicationContext(), 5)
        AlarmScheduler.setAthanAlarm( this, time5, 5, name_day5)


         val appContext: Context = getApplicationContext()
         var cale: Calendar = Calendar.getInstance()
         // now is read once, so all six highlight comparisons below use the same instant.
         val now:  Long=  cale.getTimeInMillis()

          var  c:  Calendar   = GregorianCalendar()
          // Weekday used to pick the Friday text in the Dhuhr branch of the highlight chain.
          var dayOfWeek:  Int  = c.get(Calendar.DAY_OF_WEEK)



        // Every label's blink and every row background are reset first. Only the row chosen below
        // then ends up highlighted, even if the next prayer has changed since the previous run.
        name_fajr.clearAnimation()
        name_dhuhr.clearAnimation()
        name_asr.clearAnimation()
        name_maghrib.clearAnimation()
        name_isha.clearAnimation()
        back_fajr.setBackgroundResource(0)
        back_dhuhr.setBackgroundResource(0)
        back_asr.setBackgroundResource(0)
        back_maghrib.setBackgroundResource(0)
        back_isha.setBackgroundResource(0)


        // Highlight the next prayer
        if (AlarmScheduler.todayMillis(getSharedPreferences("add_azn_faj", Context.MODE_PRIVATE).getInt("add_azn_faj", 0) , str0) > now) {
            name_fajr.startAnimation(anim2)
            back_fajr.setBackgroundResource(2131231023)
            appContext.getString(2131951772)
        } else if (AlarmScheduler.todayMillis(getSharedPreferences("add_azn_duh", Context.MODE_PRIVATE).getInt("add_azn_duh", 0) , str1) > now) {
            name_dhuhr.startAnimation(anim2)
            back_dhuhr.setBackgroundResource(2131231023)
            appContext.getString(if (dayOfWeek == Calendar.FRIDAY) 2131951826 else 2131951757)
        } else if (AlarmScheduler.todayMillis(getSharedPreferences("add_azn_asr", Context.MODE_PRIVATE).getInt("add_azn_asr", 0) , str2) > now) {
            name_asr.startAnimation(anim2)
            back_asr.setBackgroundResource(2131231023)
            appContext.getString(2131951720)
        } else if (AlarmScheduler.todayMillis(getSharedPreferences("add_azn_mag", Context.MODE_PRIVATE).getInt("add_azn_mag", 0) , str3) > now) {
            name_maghrib.startAnimation(anim2)
            back_maghrib.setBackgroundResource(2131231023)
            appContext.getString(2131951846)
        } else if (AlarmScheduler.todayMillis(getSharedPreferences("add_azn_ish", Context.MODE_PRIVATE).getInt("add_azn_ish", 0) , str4) > now) {
            name_isha.startAnimation(anim2)
            back_isha.setBackgroundResource(2131231023)
            appContext.getString(2131951824)
        } else if (AlarmScheduler.tomorrowMillis(getSharedPreferences("add_azn_faj", Context.MODE_PRIVATE).getInt("add_azn_faj", 0) , str5) > now) {
            name_fajr.startAnimation(anim2)
            back_fajr.setBackgroundResource(2131231023)
            appContext.getString(2131951972)
        }



         // Cancelled again right before the before-alarms are set. The cancelAkamaAlarm call
         // further down does the same for the after-alarms.
         AlarmScheduler.cancelAktrabAlarm();
        /* For each prayer, an alarm is set 11 minutes before it. */

        //alarm 1 Beofr Adan  Determine Time
        val str0s: String = All_Periods[0].toString()
        // The saved offset minus 11 is passed, so a stored offset of 2 reaches todayMillis as -9.
        // Ids 0–5 follow the athan order, with 5 again being tomorrow's Fajr.
        val time0s: Long = AlarmScheduler.todayMillis(getSharedPreferences("add_azn_faj", Context.MODE_PRIVATE).getInt("add_azn_faj", 0) - 11 , str0s)
        // Names here come from AppUtils.prayerName, while the athan alarms above take theirs from
        // getDayName.
        val name_day0s: String = AppUtils.prayerName(getApplicationContext(), 0)
        AlarmScheduler.setBeforeAlarm( this, time0s, 0, name_day0s)


       //alarm 2 Beofr Adan  Determine Time
        val str1s: String = All_Periods[2].toString()
        val time1s: Long = AlarmScheduler.todayMillis(getSharedPreferences("add_azn_duh", Context.MODE_PRIVATE).getInt("add_azn_duh", 0) - 11 , str1s)
        val name_day1s: String = AppUtils.prayerName(getApplicationContext(), 1)
        AlarmScheduler.setBeforeAlarm( this, time1s, 1, name_day1s)

      //alarm 3 Beofr Adan  Determine Time
        val str2s: String = All_Periods[3].toString()
        val time2s: Long = AlarmScheduler.todayMillis(getSharedPreferences("add_azn_asr", Context.MODE_PRIVATE).getInt("add_azn_asr", 0) - 11 , str2s)
        val name_day2s: String = AppUtils.prayerName(getApplicationContext(), 2)
        AlarmScheduler.setBeforeAlarm( this, time2s, 2, name_day2s)

     //alarm 4 Beofr Adan  Determine Time
        val str3s: String = All_Periods[4].toString()
        val time3s: Long = AlarmScheduler.todayMillis(getSharedPreferences("add_azn_mag", Context.MODE_PRIVATE).getInt("add_azn_mag", 0) - 11 , str3s)
        val name_day3s: String = AppUtils.prayerName(getApplicationContext(), 3)
        AlarmScheduler.setBeforeAlarm( this, time3s, 3, name_day3s)


     //alarm 5 Beofr Adan  Determine Time
        val str4s: String = All_Periods[5].toString()
        val time4s: Long = AlarmScheduler.todayMillis(getSharedPreferences("add_azn_ish", Context.MODE_PRIVATE).getInt("add_azn_ish", 0) - 11 , str4s)
        val name_day4s: String = AppUtils.prayerName(getApplicationContext(), 4)
        AlarmScheduler.setBeforeAlarm( this, time4s, 4, name_day4s)



        //Fajr_tomr Alarm Determine Time
        val str5s: String = All_Periods[0].toString()
        val time5s: Long = AlarmScheduler.tomorrowMillis(getSharedPreferences("add_azn_faj", Context.MODE_PRIVATE).getInt("add_azn_faj", 0) - 11 , str5s)
        val name_day5s: String = AppUtils.prayerName(getApplicationContext(), 5)
        AlarmScheduler.setBeforeAlarm( this, time5s, 5, name_day5s)



        AlarmScheduler.cancelAkamaAlarm();


        //alarm 1 after Adan  Determine Time
        val str0a: String = All_Periods[0].toString()
        // After-alarms pass offset plus 11: a stored 0 becomes 11, and a stored -3 becomes 8.
        val time0a: Long = AlarmScheduler.todayMillis(getSharedPreferences("add_azn_faj", Context.MODE_PRIVATE).getInt("add_azn_faj", 0) + 11 , str0a)
        val name_day0a: String = AppUtils.prayerName(getApplicationContext(), 0)
        AlarmScheduler.setAfterAlarm( this, time0a, 0, name_day0a)


        //alarm 2 after Adan  Determine Time
        val str1a: String = All_Periods[2].toString()
        val time1a: Long = AlarmScheduler.todayMillis(getSharedPreferences("add_azn_duh", Context.MODE_PRIVATE).getInt("add_azn_duh", 0) + 11 , str1a)
        val name_day1a: String = AppUtils.prayerName(getApplicationContext(), 1)
        AlarmScheduler.setAfterAlarm(this, time1a, 1, name_day1a)

        //alarm 3 after Adan  Determine Time
        val str2a: String = All_Periods[3].toString()
        val time2a: Long = AlarmScheduler.todayMillis(getSharedPreferences("add_azn_asr", Context.MODE_PRIVATE).getInt("add_azn_asr", 0) + 11 , str2a)
        val name_day2a: String = AppUtils.prayerName(getApplicationContext(), 2)
        AlarmScheduler.setAfterAlarm(this, time2a, 2, name_day2a)

        //alarm 4 after Adan  Determine Time
        val str3a: String = All_Periods[4].toString()
        val time3a: Long = AlarmScheduler.todayMillis(getSharedPreferences("add_azn_mag", Context.MODE_PRIVATE).getInt("add_azn_mag", 0) + 11 , str3a)
        val name_day3a: String = AppUtils.prayerName(getApplicationContext(), 3)
        AlarmScheduler.setAfterAlarm( this, time3a, 3, name_day3a)


        //alarm 5 after Adan  Determine Time
        val str4a: String = All_Periods[5].toString()
        val time4a: Long = AlarmScheduler.todayMillis(getSharedPreferences("add_azn_ish", Context.MODE_PRIVATE).getInt("add_azn_ish", 0) + 11 , str4a)
        val name_day4a: String = AppUtils.prayerName(getApplicationContext(), 4)
        AlarmScheduler.setAfterAlarm(this, time4a, 4, name_day4a)


        //Fajr_tomr Determine alarm
        val str5a: String = All_Periods[0].toString()
        val time5a: Long = AlarmScheduler.tomorrowMillis(getSharedPreferences("add_azn_faj", Context.MODE_PRIVATE).getInt("add_azn_faj", 0) + 11 , str5a)
        val name_day5a: String = AppUtils.prayerName(getApplicationContext(), 5)
        AlarmScheduler.setAfterAlarm( this, time5a, 5, name_day5a)



        val TWELVE_TIME_FORMAT = getSharedPreferences("TWELVE_TIME_FORMAT", Context.MODE_PRIVATE)
        var onTimeFormat = TWELVE_TIME_FORMAT.getBoolean("TWELVE_TIME_FORMAT", false)

        // A true flag shows offsetTimeText's output unchanged, and false sends every text through
        // formatTo12Hour. The time_format_switch in onCreate is set to the opposite of this flag.
        // The shro time (index 1) and Imsak get no saved offset.
        if (onTimeFormat == true) {
            val str0: String = All_Periods[0].toString()
            fajr.setText(AlarmScheduler.offsetTimeText(getSharedPreferences("add_azn_faj", MODE_PRIVATE).getInt("add_azn_faj", 0) , str0))
            val str1: String = All_Periods[2].toString()
            dhuhr.setText(AlarmScheduler.offsetTimeText(getSharedPreferences("add_azn_duh", MODE_PRIVATE).getInt("add_azn_duh", 0) , str1))
            val str2: String = All_Periods[3].toString()
            asr.setText(AlarmScheduler.offsetTimeText(getSharedPreferences("add_azn_asr", MODE_PRIVATE).getInt("add_azn_asr", 0), str2))
            val str3: String = All_Periods[4].toString()
            maghrib.setText(AlarmScheduler.offsetTimeText(getSharedPreferences("add_azn_mag", MODE_PRIVATE).getInt("add_azn_mag", 0), str3))
            val str4: String = All_Periods[5].toString()
            isha.setText(AlarmScheduler.offsetTimeText(getSharedPreferences("add_azn_ish", MODE_PRIVATE).getInt("add_azn_ish", 0), str4))
            shro.setText(All_Periods[1].toString())
            amsak.setText( todayImsak.toString())
        } else {
            val str0: String = All_Periods[0].toString()
            // When the text is not in HH:mm form, formatTo12Hour returns null and that null is
            // what the TextView receives.
            fajr.setText(formatTo12Hour(AlarmScheduler.offsetTimeText(getSharedPreferences("add_azn_faj", MODE_PRIVATE).getInt("add_azn_faj", 0), str0)))
            val str1: String = All_Periods[2].toString()
            dhuhr.setText(formatTo12Hour(AlarmScheduler.offsetTimeText(getSharedPreferences("add_azn_duh", MODE_PRIVATE).getInt("add_azn_duh", 0), str1)))
            val str2: String = All_Periods[3].toString()
            asr.setText(formatTo12Hour(AlarmScheduler.offsetTimeText(getSharedPreferences("add_azn_asr", MODE_PRIVATE).getInt("add_azn_asr", 0), str2)))
            val str3: String = All_Periods[4].toString()
            maghrib.setText(formatTo12Hour(AlarmScheduler.offsetTimeText(getSharedPreferences("add_azn_mag", MODE_PRIVATE).getInt("add_azn_mag", 0), str3)))
            val str4: String = All_Periods[5].toString()
            isha.setText(formatTo12Hour(AlarmScheduler.offsetTimeText(getSharedPreferences("add_azn_ish", MODE_PRIVATE).getInt("add_azn_ish", 0), str4)))
            shro.setText(formatTo12Hour(All_Periods[1].toString()))
            amsak.setText(  formatTo12Hour(todayImsak.toString()))
        }



        // The loading shimmer is stopped, and its placeholder background cleared, only here. The
        // rows therefore keep shimmering until the first Update_Periods call finishes.
        shimmer_fajr.hideShimmer()
        shimmer_dhuhr.hideShimmer()
        shimmer_asr.hideShimmer()
        shimmer_maghrib.hideShimmer()
        shimmer_isha.hideShimmer()
        shimmer_fajr.setBackgroundColor(Color.TRANSPARENT)
        shimmer_dhuhr.setBackgroundColor(Color.TRANSPARENT)
        shimmer_asr.setBackgroundColor(Color.TRANSPARENT)
        shimmer_maghrib.setBackgroundColor(Color.TRANSPARENT)
        shimmer_isha.setBackgroundColor(Color.TRANSPARENT)

        // Stops the GPS icon blink that onCreate started, once times for a location are on screen.
        locationCardImage.clearAnimation()
    }
    /**
     * Java callers use the name showAutoStartDialog. The dialog is shown only on API 23+ and only
     * if it is not already showing. Any exception is swallowed, including the one thrown when this
     * runs before onCreate has assigned AutoStart.
     */
    @JvmName("showAutoStartDialog")
    fun Show_auto_start_dialog() {
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                if (!AutoStart.isShowing()) {
                    AutoStartHelper.instance
                    AutoStart.show()
                }
            } catch (e: Exception) {
            }
        }
    }




    /**
     * Java callers use the name checkLocationPermissions; onCreate calls it after all dialogs
     * exist. If either location permission is already granted, it prompts for overlay access when
     * that is missing. It then either asks the user to enable location services or starts GPS
     * updates.
     */
    @JvmName("checkLocationPermissions")
    fun Check_Location_Permission() {

        // Permission is requested only when neither fine nor coarse location is granted. The
        // result arrives in onRequestPermissionsResult under locationRequestCode.
        if (Build.VERSION.SDK_INT >= 23
            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                locationRequestCode
            )

        }
        else {

            // Show overlay permission dialog
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Runs only when the app cannot draw overlays. The catch also covers a dialog that
                // has not been built yet.
                if (!Settings.canDrawOverlays(this))
                try {
                    if (!Permission_OVERLAY.isShowing()) {
                        Permission_OVERLAY.show()

                    }
                }
                catch (e: Exception) { }
            }


            //Check GPS
            val locationManager: LocationManager = getSystemService(LOCATION_SERVICE) as LocationManager
            var gps_enabled:Boolean


            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            var network_enabled:Boolean
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // With both providers off, a dialog offers ClickListener action 7 and no updates are
            // requested. locationListener then receives nothing until this method runs again.
            if (!gps_enabled && !network_enabled) {
                AlertDialog.Builder(this)
                    .setMessage("Please enable location services")
                    .setPositiveButton(
                        "Settings", ClickListener(this, 7)
                    )
                    .setNegativeButton("Cancel", null)
                    .show()



            } else {
                // Load Location

                val mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val minTime = 1000.toLong() // minimum time interval between updates in milliseconds
                val minDistance = 1.0f // minimum distance between updates in meters
                // Checked again here because requestLocationUpdates throws SecurityException when
                // no location permission is held.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    // Updates arrive through the calling thread's looper, here the main one. They
                    // come at most every 1000 ms and only after 1 m of movement, and onDestroy
                    // removes them.
                    mLocationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        minTime,
                        minDistance,
                        locationListener
                    )
                }


            }


        }
    }

    /**
     * Java callers use the name showPostNotificationsDialog. It does something only on API 33+
     * while POST_NOTIFICATIONS is not granted, and then only if the dialog is not already showing.
     */
    @JvmName("showPostNotificationsDialog")
    fun Show_post_notification_dialog() {

        //Show POST_NOTIFICATIONS Dialog
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            try {
                if (!POST_NOTIFICATIONSW.isShowing()) {
                    POST_NOTIFICATIONSW.show()
                }
            }
            catch (e: Exception) { }
        }
    }



      /**
       * Request codes are not exclusive here, so one result can run several branches. Code 555 is
       * a case in point.
       */
      override fun  onActivityResult(requestCode:Int,  resultCode:Int,   data:Intent? ) {
        super.onActivityResult(requestCode, resultCode, data)


        // The auto-start dialog follows a return from the overlay screen whether or not overlay
        // access was granted.
        if (requestCode == overlayRequestCode) {
            if (Build.VERSION.SDK_INT >= 23) {
               Settings.canDrawOverlays(this)
                Show_auto_start_dialog()

            }
        }          //Show POST_NOTIFICATIONS Dialog
        if (requestCode == POST_NOTIFICATIONS_PERMISSION_REQUEST_CODE)
            Show_post_notification_dialog()


        // Count returns from ads; every second one shows a message
        if (requestCode == adRequestCodeFirst || requestCode == AD_REQUEST_CODE_2) {
            // The en_ads counter counts returns from either ad request code. A change from 0 to 1
            // shows nothing; a change from 1 to 2 resets the counter to 0 and shows the
            // interstitial. commit writes synchronously, so the re-read into d sees the new value.
            val get_saved_en_ads1 = getSharedPreferences(  "en_ads", Context.MODE_PRIVATE);
            var en_ads1 = get_saved_en_ads1.getInt("en_ads", 0)
            en_ads1 += 1

            //Saving the values
            val saved_en_ads1 = getSharedPreferences(  "en_ads", Context.MODE_PRIVATE)
            val edition = saved_en_ads1.edit()
            edition.putInt("en_ads", en_ads1)
            edition.commit()

            //Check
            val d = get_saved_en_ads1.getInt("en_ads", 0)
            if (d >= 2) {
                val saved_en_ads11 = getSharedPreferences(  "en_ads", Context.MODE_PRIVATE)
                val edition11 = saved_en_ads11.edit()
                edition11.putInt("en_ads", 0)
                edition11.commit()
                AppUtils.showInterstitialAd(this, getString(2131951782))
            }
        }
        if (requestCode == SETTINGS_REQUEST_CODE) {

            // The activity recreates so a change made in Settings shows at once.
            recreate();
        }

    }





     /**
      * Order matters: the dialogs are built before Check_Location_Permission, which may show
      * Permission_OVERLAY. anim2 and all the views are bound here, ahead of the onResume that
      * calls Update_Periods.
      */
     override fun  onCreate( savedInstanceState: Bundle? ) {
        super.onCreate(savedInstanceState)

        setContentView(2131558441)


        //----------------------------------------------------------------------------------
        val lm = this.getSystemService(LOCATION_SERVICE) as LocationManager
        var gps_enabled = false
        var network_enabled = false
        // Each provider check sits in its own try. A thrown exception leaves that flag false,
        // which counts the provider as disabled.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: java.lang.Exception) {
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: java.lang.Exception) {
        }
        // With both providers off, the positive button runs ClickListener action 8 and the
        // negative runs DismissListener(0). Title and message use the same string.
        if (!gps_enabled && !network_enabled) {
            // notify user
            val dialog = AlertDialog.Builder(this)
                .setTitle(getString(2131951783))
                .setMessage(resources.getString(2131951783))
                .setPositiveButton(
                    getString(2131951976), ClickListener(this, 8)
                )
                .setNegativeButton(
                    getString(2131951622),
                    DismissListener(0)
                )
                .create()
            dialog.show()
        }

        //create alert1
        val alertd1 = AlertDialog.Builder(this)
            .setTitle(getString(2131951619))
            .setMessage(getString(2131951721))
            .setPositiveButton(
                getString(2131951976),
                ClickListener(this, 0)
            )
            .create()


        //create alert 2
        alertd2= AlertDialog.Builder(this)
            .setTitle(getString(2131951629))
            .setMessage(getString(2131951630))
            .setPositiveButton(
                getString(2131951976),
                ClickListener(this, 1)
            )
            .create()


        //create auto start dialog
        AutoStart = AlertDialog.Builder(this)
            .setTitle(getString(2131951619))
            .setMessage(getString(2131951721))
            .setPositiveButton(
                getString(2131951976),
                AutoStartDialogListener(this, 0)
            )
            .create()


        //create overlay dialog
        Permission_OVERLAY = AlertDialog.Builder(this)
            .setTitle(getString(2131951625))
            .setMessage(getString(2131951626))
            .setPositiveButton(
                getString(2131951976),
                ClickListener(this, 2)
            )
            .create()


        //create alert4
        val alertd4 = AlertDialog.Builder(this)
            .setTitle(getString(2131951623))
            .setMessage(getString(2131951624))
            .setPositiveButton(
                getString(2131951976),
                ClickListener(this, 3)
            )
            .create()


        //create background location dialog
        BackgroundLocationPermission = AlertDialog.Builder(this)
            .setTitle(getString(2131951620))
            .setMessage(getString(2131951621))
            .setPositiveButton(
                getString(2131951976),
                ClickListener(this, 4)
            )
            .create()


        //create notification dialog
        POST_NOTIFICATIONSW = AlertDialog.Builder(this)
            .setTitle(getString(2131951627))
            .setMessage(getString(2131951628))
            .setPositiveButton(
                getString(2131951976),
                ClickListener(this, 5)
            )
            .create()


        //create alert6
       var alertd6 = AlertDialog.Builder(this)
            .setTitle("POST_FOREGROUND_SERVICE Permission Needed")
            .setMessage("This app needs the POST_FOREGROUND_SERVICE permission, please accept to use OVERLAY functionality")
            .setPositiveButton(
                getString(2131951976),
                ClickListener(this, 6)
            )
            .create()


        //Start Check Location Permission
         Check_Location_Permission();


        //Start Service
        AthanService.requestStop(getApplicationContext());



        // repeatCount 720 with REVERSE gives 721 passes of 500 ms. Each start therefore fades in
        // and out for about 360.5 s.
        anim2                               = AlphaAnimation(0.0f, 1.0f);

        anim2.duration                      = 500 //You can manage the blinking time with this parameter
        anim2.repeatMode                    = Animation.REVERSE;
        anim2.repeatCount                   = 720




        ico_notification_enabled            = findViewById(2131362110)
        notification_enabled                = findViewById(2131362260)
        locationCardImage                   = findViewById(2131362154) // GPS icon


        // Only startAnimation sits in the try; loadAnimation is called outside it.
        val GPS_anim = AnimationUtils.loadAnimation(this, R.anim.gps_blink)
        try {
             locationCardImage.startAnimation(GPS_anim)
        } catch (e: Exception) {
        }
        time_format_switch                  = findViewById(2131362466)
        // The switch is on when TWELVE_TIME_FORMAT is false. Update_Periods reads the same flag,
        // so the switch shows the inverse of what that method checks.
        time_format_switch.setOn(!getSharedPreferences("TWELVE_TIME_FORMAT", MODE_PRIVATE).getBoolean("TWELVE_TIME_FORMAT", false))



        //notify on_off code
        notification_enabled.setOn(getSharedPreferences("notification_enabled", MODE_PRIVATE). getBoolean("notification_enabled", false))
        // Both the switch and the icon read the notification_enabled flag, which defaults to
        // false.
        ico_notification_enabled.setImageResource( if ( getSharedPreferences("notification_enabled", MODE_PRIVATE). getBoolean("notification_enabled", false)) 2131230922 else  2131231013)



        // SwitchToggleListener action 0 handles notification_enabled, and action 1 handles the
        // time-format switch.
        notification_enabled.setOnToggledListener(SwitchToggleListener(this, 0))
        time_format_switch.setOnToggledListener(SwitchToggleListener(this, 1))



        back_fajr      = findViewById(2131361916)
        back_dhuhr     = findViewById(2131361915)
        back_asr       = findViewById(2131361914)
        back_maghrib   = findViewById(2131361918)
        back_isha      = findViewById(2131361917)




        state_country = findViewById(2131362398)
        city_main = findViewById(2131361971)
        fajr = findViewById(2131362069)
        dhuhr = findViewById(2131362023)
        asr = findViewById(2131361903)
        maghrib = findViewById(2131362160)
        isha = findViewById(2131362131)
        dateen = findViewById(2131362010)
        datear = findViewById(2131362007)
        datear2 = findViewById(2131362008)
        datear3 = findViewById(2131362009)
        name_fajr = findViewById(2131362234)
        name_dhuhr = findViewById(2131362233)
        name_asr = findViewById(2131362231)
        name_maghrib = findViewById(2131362236)
        name_isha = findViewById(2131362235)
        remaining_time = findViewById(2131362311)
        shimmer_fajr = findViewById(2131362361)
        shimmer_dhuhr = findViewById(2131362360)
        shimmer_asr = findViewById(2131362359)
        shimmer_maghrib = findViewById(2131362363)
        shimmer_isha = findViewById(2131362362)
        shro = findViewById(2131362368)
        amsak = findViewById(2131361889)
        but_kab = findViewById(2131361938)
        remaining_text = findViewById(2131362310)


        But_fajr = findViewById(2131361796)
        Butdhuhr = findViewById(2131361798)
        Butasr = findViewById(2131361797)
        Butmaghrib = findViewById(2131361800)
        Butisha = findViewById(2131361799)
        bannerContainer = findViewById(2131361920)

        //Start Upadtae icon azan alarm
        if (PrefHelper.getBoolean( applicationContext, AthanService.MUEZZIN_PREF_PREFIX + "0")) {
            But_fajr.setImageResource(2131230933)
        } else {
            But_fajr.setImageResource(2131230932)
        }
        if ( PrefHelper.getBoolean( applicationContext, AthanService.MUEZZIN_PREF_PREFIX + "1")) {
            Butdhuhr.setImageResource(2131230933)
        } else {
            Butdhuhr.setImageResource(2131230932)
        }
        if ( PrefHelper.getBoolean( applicationContext,  AthanService.MUEZZIN_PREF_PREFIX + "2")) {
            Butasr.setImageResource(2131230933)
        } else {
            Butasr.setImageResource(2131230932)
        }
        if ( PrefHelper.getBoolean(
                applicationContext,
                AthanService.MUEZZIN_PREF_PREFIX + "3"
            ) ) {
            Butmaghrib.setImageResource(2131230933)
        } else {
            Butmaghrib.setImageResource(2131230932)
        }
        if (PrefHelper.getBoolean( applicationContext,  AthanService.MUEZZIN_PREF_PREFIX + "4")) {
            Butisha.setImageResource(2131230933)
        } else {
            Butisha.setImageResource(2131230932)
        }

        // ImageClickListener numbers run 1–5 for the five prayer buttons, although their
        // preference suffixes run 0–4. Numbers 0 and 6–10 go to the other image views.
        But_fajr.setOnClickListener(ImageClickListener(this,1))
        Butdhuhr.setOnClickListener(ImageClickListener(this,2))
        Butasr.setOnClickListener(ImageClickListener(this,3))
        Butmaghrib.setOnClickListener(ImageClickListener(this,4))
        Butisha.setOnClickListener(ImageClickListener(this,5))
        but_kab.setOnClickListener(ImageClickListener(this,6))
        findViewById<ImageView>(2131361939).setOnClickListener(ImageClickListener(this,7))
        findViewById<ImageView>(2131361941).setOnClickListener(ImageClickListener(this,8))
        findViewById<ImageView>(2131361937).setOnClickListener(ImageClickListener(this,9))
        findViewById<ImageView>(2131361940).setOnClickListener(ImageClickListener(this,10))
        findViewById<ImageView>(2131361936).setOnClickListener(ImageClickListener(this,0))
        // The receiver is only created here; registration waits for onResume.
        broadcastReceiver = LocationUpdateReceiver(4, this)


        try {
            // start location service (handler for running the one time location tracker)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26+ startForegroundService is tried first, with startService as the
                // fallback. Every failure is swallowed, so the screen still opens if the service
                // cannot start.
                try {
                    ContextCompat.startForegroundService(this, Intent(this,
                        MyLocationListener::class.java as Class<MyLocationListener?>))
                } catch (e: java.lang.Exception) {
                    try {
                        this.startService(Intent(this, MyLocationListener::class.java as Class<MyLocationListener?>))
                    } catch (f: java.lang.Exception) {
                    }
                }
            } else {
                try {
                    this.startService(Intent(this, MyLocationListener::class.java as Class<MyLocationListener?>))
                } catch (g: java.lang.Exception) {
                }
            }
        } catch (e: java.lang.Exception) {
        }



        // display gregorian date
        val sdf: DateFormat             = SimpleDateFormat("dd/MM/yyyy")
        val date:Date                   = Date()
        var c:GregorianCalendar         = GregorianCalendar()
        val date0: CalendarDate         = CalendarDate(c)
        // HijriConverter, built with no arguments, supplies year, a 0-based month and day. Adding
        // 1 to the month gives the shown number, so month 8 shows as 9 and picks name index 8.
        // dayOfWeek() minus 1 indexes the Sunday-first name arrays, so 1 maps to index 0.
        val converter: HijriConverter   = HijriConverter()
        val EnHijriDayName              = arrayOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
        val ArHijriDayName              = arrayOf("الاحد", "الاثنين", "الثلاثاء", "الاربعاء", "الخميس", "الجمعة", "السبت")
        val EnHijriMonthName            = arrayOf("Muharram", "Safar", "Rabiul Awwal", "Rabie althaani","jamad alawl","Jamad althaani", "Rajab", "Shaban", "Ramadan", "Shawwal", "Dhul Qaada", "Dhul Hijja")
        val ArHijriMonthName            = arrayOf("محرم", "صفر", "ربيع الاول", "ربيع الثاني","جماد الاول","جماد الثاني", "رجب", "شعبان", "رمضان", "شوال", "ذوالقعدة", "ذوالحجة")
        // The Arabic name arrays are used only when the default locale's language is ar; every
        // other language gets the English arrays.
        val hijriDate: HijriDate        = if (Locale.getDefault().language == "ar") {
            HijriDate(converter.year, converter.month + 1, converter.day, ArHijriMonthName[converter.month],  ArHijriDayName[converter.dayOfWeek() - 1])
        } else {
            HijriDate(converter.year, converter.month + 1, converter.day, EnHijriMonthName[converter.month],  EnHijriDayName[converter.dayOfWeek() - 1])

        }


        // Set Gregorian and Hijri dates
        try {
            // dateen is set twice, and the second call wins, showing the date as dd/MM/yyyy.
            dateen.setText("$date0.day/$date0.month/$date0.year")
            dateen.setText(sdf.format(date))
            // The Hijri numbers are joined without padding, as day/month/year.
            datear.setText(  "" +   hijriDate.day+ "" + "/" + hijriDate.month + "/" +  hijriDate.year  )
            datear3.setText(hijriDate.dayName .toString( ))
            datear2.setText(hijriDate.monthName .toString())
        } catch (e: Exception) {

        }


        //send broadcast to widget==========================================
        try {
            // Sends APPWIDGET_UPDATE with every PrayerWidget id, so each placed widget refreshes
            // when this screen opens. Failures are ignored.
            val intent = Intent(this, PrayerWidget::class.java)
            intent.action = "android.appwidget.action.APPWIDGET_UPDATE"
            val ids = AppWidgetManager.getInstance(this)
                .getAppWidgetIds(ComponentName(this, PrayerWidget::class.java))
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            sendBroadcast(intent)
        } catch (e: Exception) {
        }
        // Each of aktrab, athan, akama, notifyAlarm, widget1 and notifyMAINActivity picks two
        // strings and shows an interstitial with the first. The second becomes the banner
        // placement id below; any other action keeps these defaults and shows no interstitial.
        var new_banner_next_text = resources.getString(2131951769)
        var new_banner_prev_text = resources.getString(2131951724)
        if (intent.action == "aktrab") {
            new_banner_next_text = getString(2131951769)
            new_banner_prev_text = resources.getString(2131951724)
            AppUtils.showInterstitialAd(this, new_banner_next_text)
        }
        if (intent.action == "athan") {
            new_banner_next_text = resources.getString(2131951770)
            new_banner_prev_text = resources.getString(2131951725)
            AppUtils.showInterstitialAd(this, new_banner_next_text)
        }
        if (intent.action == "akama") {
            new_banner_next_text = resources.getString(2131951771)
            new_banner_prev_text = resources.getString(2131951726)
            AppUtils.showInterstitialAd(this, new_banner_next_text)
        }

        if (intent.action == "notifyAlarm") {
            new_banner_next_text = resources.getString(2131951771)
            new_banner_prev_text = resources.getString(2131951726)
            AppUtils.showInterstitialAd(this, new_banner_next_text)
        }
        if (intent.action == "widget1") {
            // The action is cleared on the Intent, so later reads of intent.action no longer match
            // widget1.
            intent.action = ""
            new_banner_next_text = resources.getString(2131951767)
            new_banner_prev_text = resources.getString(2131951726)
            AppUtils.showInterstitialAd(this, new_banner_next_text)
        }
        if (intent.action == "notifyMAINActivity") {
            new_banner_next_text = resources.getString(2131951771)
            new_banner_prev_text = resources.getString(2131951726)
            AppUtils.showInterstitialAd(this, new_banner_next_text)
        }
        if (intent.action == "boot") {
        }
        val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // The banner loads only when activeNetworkInfo is non-null. Its placement id is
        // new_banner_prev_text as chosen above.
        if (networkInfo != null) {

            val placementId: String
            placementId = new_banner_prev_text
            AudienceNetworkAds.initialize(this)
            // The AdView is kept in AppUtils.adView, a shared static, before it is added to
            // bannerContainer and loaded.
            AppUtils.adView = AdView( this, placementId, AdSize.BANNER_HEIGHT_50)
            bannerContainer.addView(AppUtils.adView)
            AppUtils.adView.loadAd()

        }


    }

    override fun onPause() {
        super.onPause();
        // Pairs with the registration in onResume; the receiver is active only between these two
        // calls.
        unregisterReceiver(broadcastReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The GPS updates requested in Check_Location_Permission end with this screen.
        (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(locationListener)
    }

    /**
     * Handles the location request (99) and the background-location request (66); any other code
     * does nothing here.
     */
    override fun  onRequestPermissionsResult( requestCode:Int,  permissions:Array<String>,  grantResults:IntArray ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val locationAccepted: Boolean

        if (requestCode == locationRequestCode) {

            // grantResults[0] belongs to ACCESS_FINE_LOCATION, the first entry in the request
            // array. Granting only coarse location therefore takes the denied path.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationAccepted =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                if (locationAccepted) {
                    // check if android 10+
                    if (BACKGROUND_LOCATION_PERMISSION && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {
                            if (!BackgroundLocationPermission.isShowing()) {
                                BackgroundLocationPermission.show()
                            }
                        } catch (e: Exception) {

                        }
                    } else {
                        recreate()
                    }
                }

            } else {
                // On API 23+ the remaining branches all call shouldShowRequestPermissionRationale
                // for fine location. When it returns false, as after a permanent denial, the app's
                // system details screen opens.
                Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show()

                // show rationale stuff
                val sdkInt = Build.VERSION.SDK_INT
                var showRationale = false
                if (sdkInt < 33 && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                } else if (sdkInt >= 32) {
                    showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                } else if (sdkInt == 31) {
                    showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                } else if (sdkInt >= 23) {
                    showRationale =
                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                }
                // launch settings screen if user denied permission
                if (!showRationale) {
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package",
                        packageName, null)))
                }
            }
            return
        }
        if (requestCode == backgroundLocationRequestCode) {
            // The activity recreates only when the background grant comes with fine location
            // already held.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val locationAccepted =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                if (locationAccepted) {
                    recreate()
                }
            }
        }
    }



    override fun onResume() {

        super.onResume();
        try {
            val receiver = broadcastReceiver
            val filter = IntentFilter("location_update")
            val sdkInt = Build.VERSION.SDK_INT
            // Both the API 33+ branch and the 26+ branch pass RECEIVER_NOT_EXPORTED. Below 26 the
            // two-argument form is used, and any registration failure is swallowed.
            if (sdkInt >= 33) {
                this.registerReceiver(
                    receiver,
                    filter,
                    null,
                    null,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else if (sdkInt >= 26) {
                this.registerReceiver(
                    receiver,
                    filter,
                    null,
                    null,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                this.registerReceiver(
                    receiver, filter
                )
            }
        } catch (e: java.lang.Exception) {
        }

        // Place names come from the Country_name and ctiy_name prefs; a missing value shows as
        // empty text.
        state_country.setText(getSharedPreferences("Country_name", MODE_PRIVATE).getString("Country_name", ""))
        city_main.setText(  getSharedPreferences("ctiy_name", MODE_PRIVATE).getString("ctiy_name", ""))

        // Update Prayer TIme When MainOnResume
        Update_Periods(
            PrefHelper.getDouble(applicationContext, "location_latitude"),
            PrefHelper.getDouble(applicationContext, "location_longitude")
        )
    }

    companion object {

        // The Java listeners read this static at the start of each action; it stays 0.
        const val defaultZero = 0

        // Prayer name for the given index; 1 is Jumuah on Fridays
        @JvmStatic
        fun getDayName(context: Context, day: Int): String {
            // Index 0 and index 6 both give the Fajr string. Index 1 reads the current weekday, so
            // on a Friday alarm id 1 gets the Friday string. Index 5's string is also the one the
            // highlight chain uses for tomorrow's Fajr.
            val cal = GregorianCalendar()
            val dayname = when (day) {
                0, 6 -> 2131951772
                2 -> 2131951720
                3 -> 2131951846
                4 -> 2131951824
                5 -> 2131951972
                1 -> if (cal[Calendar.DAY_OF_WEEK] == Calendar.FRIDAY) 2131951826
                else 2131951757

                else -> 0
            }


            return context.getString(dayname)

        }
        /**
         * Parses HH:mm and reformats it as hh:mm a in the default locale. For example, 13:05
         * becomes 01:05 PM and 00:30 becomes 12:30 AM with English markers. Any parse failure
         * returns null instead of throwing, and callers pass that null straight to setText.
         */
        @JvmStatic
        fun formatTo12Hour(input: kotlin.String): kotlin.String? {
            val inputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            val outputFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

            return try {
                val date = inputFormat.parse(input)
                outputFormat.format(date)
            } catch (e: Exception) {
                null
            }
        }
    }

}
