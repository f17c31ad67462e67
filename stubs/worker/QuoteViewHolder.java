// Stand-in for a class of an unknown library (renamed, merged into app/tasks/ActivityDismissTask's default branch): holds its executor.
package worker;

public class QuoteViewHolder {
    public Object executor;
}
