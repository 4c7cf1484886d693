package com.Pelnotia.Timings.Muslim.Activity;

import android.os.Bundle;
import android.widget.TextView;

import g.k_2;

public final class AboutActivity extends k_2 {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be set before findViewById can find the text view.
        setContentView(2131558428);
        ((TextView) findViewById(2131362499)).setText(getString(2131952085, ""));
    }
}
