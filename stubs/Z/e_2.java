// Stand-in for androidx.customview.widget.ViewDragHelper under its shrunk name (AndroidX CustomView): f() continues settling.
package Z;

/**
 * Drags a view; f() moves a settling view one step and tells whether it is still moving.
 */
public class e_2 {

    boolean settling;

    /** One settling step; false once nothing is settling. */
    public boolean f() {
        settling = false;
        return settling;
    }
}
