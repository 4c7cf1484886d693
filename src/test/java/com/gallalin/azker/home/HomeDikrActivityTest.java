/*
 * Checks an adhkar list screen: its rows show their own title and text, and each row's button
 * plays or stops that row's sound. Playing is tracked in shared ActivityHelper fields, player and
 * playButton, so starting another row or calling playSound directly must end the earlier player
 * and reset the old button's icon. assertPlaying checks the player, its asset, the owning button
 * and the stop icon together. Finally, a back press stops the sound, requests an interstitial and
 * finishes the screen with a result.
 */
package com.gallalin.azker.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gallalin.azker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.ui.ActivityHelper;

/** An adhkar list: rows show their texts, play/stop their own sound, back stops it and asks for the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class HomeDikrActivityTest {

    @Before
    public void setUp() {
        // A sound is told apart by where its bytes start in the package.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        // Every sound reports a 400 ms length and is ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(400, 0));
        // These shared fields outlive a single test, so both are cleared before each run.
        ActivityHelper.player = null;
        ActivityHelper.interstitialAd = null;
    }

    @After
    public void tearDown() {
        DataSource.reset();
    }

    @Test
    public void rowsPlayAndStopTheirSoundAndBackStopsIt() throws Exception {
        HomeDikrActivity activity = Robolectric.buildActivity(HomeDikrActivity.class).setup().get();
        // Idling lets the list lay out its rows before they are read.
        ShadowLooper.idleMainLooper();
        View row0 = activity.recyclerView.getChildAt(0), row1 = activity.recyclerView.getChildAt(1);
        assertEquals(activity.getString(R.string.home_dikr_1_title), ((TextView) row0.findViewById(2131362464)).getText().toString());
        assertEquals(activity.getString(R.string.home_dikr_1_content), ((TextView) row0.findViewById(2131362328)).getText().toString());
        assertEquals(activity.getString(R.string.home_dikr_2_title), ((TextView) row1.findViewById(2131362464)).getText().toString());
        ImageButton play0 = row0.findViewById(2131362120), play1 = row1.findViewById(2131362120);

        play0.performClick();
        assertPlaying(activity, "sound/mo9.aac", play0);
        // A second click on the same row stops its sound and restores the play icon.
        play0.performClick();
        assertFalse(ActivityHelper.player.isPlaying());
        assertEquals(R.drawable.ic_play_arrow_black, shadowOf(play0.getDrawable()).getCreatedFromResId());

        play0.performClick();
        MediaPlayer first = ActivityHelper.player;
        // Starting row 1 must release row 0's player, which then reaches the END state.
        play1.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.drawable.ic_play_arrow_black, shadowOf(play0.getDrawable()).getCreatedFromResId());
        assertPlaying(activity, "sound/mo10.aac", play1);
        // Called while a sound plays, playSound itself ends the earlier one.
        first = ActivityHelper.player;
        ActivityHelper.playSound(activity, play0, "sound/mo9.aac");
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertPlaying(activity, "sound/mo9.aac", play0);

        // Null here proves the back press below is what requests the interstitial.
        assertNull(ActivityHelper.interstitialAd);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(ActivityHelper.player.isPlaying());
        assertNotNull(ActivityHelper.interstitialAd);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The screen returns RESULT_OK with 123 under "result".
        assertEquals(123, shadowOf(activity).getResultIntent().getIntExtra("result", 0));
    }

    private static void assertPlaying(HomeDikrActivity activity, String asset, ImageButton button) throws Exception {
        // The asset is identified by its start offset, through the transform set in setUp.
        assertTrue(ActivityHelper.player.isPlaying());
        try (AssetFileDescriptor afd = activity.getAssets().openFd(asset)) {
            assertEquals(DataSource.toDataSource("asset@" + afd.getStartOffset()), shadowOf(ActivityHelper.player).getDataSource());
        }
        // The button that started the sound must be the one recorded as playing.
        assertSame(button, ActivityHelper.playButton);
        assertEquals(R.drawable.ic_stop_black, shadowOf(button.getDrawable()).getCreatedFromResId());
    }
}
