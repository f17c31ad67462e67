/*
 * Callback that reports one boolean whenever that value changes.
 */
package app.ui;

public interface ValueListener {
    void onValueChanged(boolean value);
}
