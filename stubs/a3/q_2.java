// Stand-in for Play services Task (library com.google.android.gms:play-services-tasks, renamed): b adds a success listener.
package a3;

import java.util.concurrent.Executor;

/**
 * A task as the short-named callers use it: b(executor, listener) runs the listener with the
 * result once the task succeeds.
 */
public class q_2 extends tasks.TaskResult {
    public q_2 b(final Executor executor, final f_2 listener) {
        whenComplete(new Runnable() {
            @Override
            public void run() {
                if (isSuccessful()) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.c(getResult());
                        }
                    });
                }
            }
        });
        return this;
    }
}
