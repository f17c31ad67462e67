/*
 * Receives an int position; MultiActionClickListener mode 0 passes a StreamAdapter's selectedId
 * here.
 */
package app.click;

public interface PositionCallback {
    void selectPosition(int position);
}
