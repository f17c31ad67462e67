// Stand-in for a Play services executor (library com.google.android.gms:play-services-basement, renamed): runs on the calling thread.
package L1;

public final class b_2 implements java.util.concurrent.Executor {
    public b_2(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
