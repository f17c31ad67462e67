/*
 * Declares one no-argument method, onComplete(), for implementers to run when notified.
 */
package app.click;

public interface CompletionCallback {
    void onComplete();
}
