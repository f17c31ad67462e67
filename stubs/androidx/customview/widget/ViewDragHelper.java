// Stand-in for androidx.customview.widget.ViewDragHelper (AndroidX CustomView): continueSettling() continues settling.
package androidx.customview.widget;

/**
 * Drags a view; continueSettling() moves a settling view one step and tells whether it is still moving.
 */
public class ViewDragHelper {

    boolean settling;

    /** One settling step; false once nothing is settling. */
    public boolean continueSettling(boolean deferCallbacks) {
        settling = false;
        return settling;
    }
}
