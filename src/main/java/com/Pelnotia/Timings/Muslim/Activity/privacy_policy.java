/*
 * Shows its own layout and fills a TextView with the same string resource and argument that
 * AboutActivity uses.
 */
package com.Pelnotia.Timings.Muslim.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public final class privacy_policy extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558446);
        ((TextView) findViewById(2131362499)).setText(getString(2131952085, ""));
    }
}
