// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (Material Components), with its shrunk members: h state, i drag helper, r(state) set state.
package com.google.android.material.sidesheet;

import Z.e_2;

/**
 * The state of a side sheet (h) and the drag helper settling it (i).
 */
public class SideSheetBehavior {

    /** The current state. */
    public int h = 5;
    /** The drag helper, or null before the sheet is laid out. */
    public e_2 i;

    /** Moves the sheet to state. */
    public void r(int state) {
        h = state;
    }
}
