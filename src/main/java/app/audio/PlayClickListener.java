/*
 * Handles taps on a row's play button, sharing one player through the static ActivityHelper.player
 * and playButton fields. If something is playing, it stops and releases that player, puts a fresh
 * MediaPlayer in its place and resets the old button's image.
 */
package app.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import app.ui.ActivityHelper;

public final class PlayClickListener implements View.OnClickListener {
    public final AudioViewHolder holder;
    public final DikrItem item;

    public PlayClickListener(AudioViewHolder holder, DikrItem item) {
        this.holder = holder;
        this.item = item;
    }

    public void onClick(View view) {
        ImageButton imageView = holder.playButton;
        String url = item.audioUrl;

        Context context = view.getContext();
        if (ActivityHelper.player != null && ActivityHelper.player.isPlaying()) {
            // Stop the current playback and reset the previously playing button
            ActivityHelper.player.stop();
            ActivityHelper.player.release();
            ActivityHelper.player = new MediaPlayer();
            ActivityHelper.playButton.setImageResource(2131230896);
            // Buttons are compared by reference, so a tap on the button that is already playing
            // only stops playback. A tap on any other row starts that row's audio.
            if (imageView != ActivityHelper.playButton) {
                ActivityHelper.playSound(context, imageView, url);
            }
        } else {
            ActivityHelper.playSound(context, imageView, url);
        }
    }
}
