/*
 * Called by FormSubmitClickListener once the adult-password prompt accepts the typed password.
 */
package app.click;

public interface OnConfirmedListener {
    void onConfirmed();
}
