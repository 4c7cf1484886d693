// Stand-in for Material's package-private RadialViewGroup (time picker): lays its children out on
// a circle again.
package com.google.android.material.timepicker;

public abstract class e_2 {
    public abstract void k();
}
