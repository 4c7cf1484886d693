package com.waleed.prayer.misbaha;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.Pelnotia.Timings.Muslim.R;

import app.listeners.AutoStartDialogListener;
import app.listeners.DismissListener;

/**
 * Tasbih counter: each tap on the counter view adds one. The reset button asks first; its OK
 * button (AutoStartDialogListener with a type other than 0) sets the count back to zero.
 */
public class MainActivity_Misbaha extends AppCompatActivity implements View.OnClickListener {
    public static int defaultZero;
    public final Counter counter = new Counter();
    public CounterView counterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_misbaha);
        counterView = findViewById(R.id.misbaha_counter);
        counterView.counter = counter;
        counterView.setOnClickListener(this);
        findViewById(R.id.misbaha_reset).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // This is a reference comparison. A tap on the counter view adds one; any other registered
        // view, here the reset button, opens the dialog.
        if (view == counterView) {
            counter.count++;
            // CounterView reads the count only when it draws, so it has to be invalidated after
            // each change.
            counterView.invalidate();
        } else {
            // The count stays as it is until the positive button's listener runs.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.misbaha_reset_title)
                    .setMessage(R.string.misbaha_reset_message)
                    .setPositiveButton(R.string.ok, new AutoStartDialogListener(this, 1))
                    .setNegativeButton(R.string.cancel, new DismissListener(1))
                    .show();
        }
    }
}
