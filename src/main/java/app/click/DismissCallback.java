/*
 * Declares one no-argument method, onComplete(), the same shape as CompletionCallback.
 */
package app.click;

public interface DismissCallback {
    void onComplete();
}
