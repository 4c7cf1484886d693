/*
 * Shows a fixed layout and fills one TextView with a string resource formatted with a single
 * argument.
 */
package com.Pelnotia.Timings.Muslim.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public final class AboutActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558428);
        ((TextView) findViewById(2131362499)).setText(getString(2131952085, ""));
    }
}
