// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (Material Components), with its shrunk members: h state, i drag helper, r(state) set state; and its StateSettlingTracker.
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

/**
 * The state of a side sheet (h) and the drag helper settling it (i).
 */
public class SideSheetBehavior {

    /** The current state. */
    public int h = 5;
    /** The drag helper, or null before the sheet is laid out. */
    public ViewDragHelper i;

    /** Moves the sheet to state. */
    public void r(int state) {
        h = state;
    }

    /**
     * Follows a side sheet as it settles towards a target state.
     */
    public static class StateSettlingTracker {

        /** The target state. */
        public int targetState;
        /** Whether a settling step is pending. */
        public boolean isContinueSettlingRunnablePosted;
        /** The behavior it belongs to. */
        public final Object behavior;

        public StateSettlingTracker(SideSheetBehavior behavior) {
            this.behavior = behavior;
        }

        /** Settles towards state: once nothing moves the sheet any more, it takes that state. */
        public void continueSettlingToState(int state) {
            targetState = state;
            SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
            if (sideSheetBehavior.i == null || !sideSheetBehavior.i.continueSettling(true)) {
                isContinueSettlingRunnablePosted = false;
                sideSheetBehavior.r(state);
            } else {
                isContinueSettlingRunnablePosted = true;
            }
        }
    }
}
