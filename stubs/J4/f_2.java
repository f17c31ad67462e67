// Stand-in for Material SideSheetBehavior's StateSettlingTracker under its shrunk name (Material Components): b target state, c step posted, e the behavior, d(state) continue settling.
package J4;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Follows a side sheet as it settles towards a target state.
 */
public class f_2 {

    /** The target state. */
    public int b;
    /** Whether a settling step is pending. */
    public boolean c;
    /** The behavior it belongs to. */
    public final Object e;

    public f_2(SideSheetBehavior behavior) {
        this.e = behavior;
    }

    /** Settles towards state: once nothing moves the sheet any more, it takes that state. */
    public void d(int state) {
        b = state;
        SideSheetBehavior behavior = (SideSheetBehavior) e;
        if (behavior.i == null || !behavior.i.f()) {
            c = false;
            behavior.r(state);
        } else {
            c = true;
        }
    }
}
