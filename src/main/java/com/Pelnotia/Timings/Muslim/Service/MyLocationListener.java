package com.Pelnotia.Timings.Muslim.Service;

import android.app.Service;

public class MyLocationListener extends Service {
}
