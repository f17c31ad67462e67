// Stand-in for a task of an unknown library (renamed, merged into app/tasks/ActivityDismissTask's default branch); no app job runs it.
package worker;

public final class QuoteTask implements Runnable {
    public final QuoteViewHolder holder;
    public final int mode;

    public QuoteTask(QuoteViewHolder holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public void run() {
    }
}
