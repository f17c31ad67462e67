// Stand-in for Play services Task (library com.google.android.gms:play-services-tasks, renamed): b adds a success listener.
package a3;

public class q_2 extends tasks.TaskResult {
    public q_2 b(java.util.concurrent.Executor executor, f_2 listener) {
        whenComplete(() -> {
            if (isSuccessful()) {
                executor.execute(() -> listener.c(getResult()));
            }
        });
        return this;
    }
}
