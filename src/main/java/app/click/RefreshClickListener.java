/*
 * Calls owner.refresh() on each click; mode 0 and every other mode take the same path.
 */
package app.click;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {

    /**
     * Helper whose refresh() runs on every click; fixed at construction.
     */
    public final ShareHelper owner;

    public final int mode;

    public RefreshClickListener(ShareHelper owner, int mode){
        this.mode=mode;
        this.owner=owner;
    }


    /**
     * @param v the clicked view (unused)
     */
    @Override
    public final void onClick(View v) {
        switch (mode) {
            default:
                owner.refresh();
                break;

            case 0:
                owner.refresh();
                break;
        }
    }
}
