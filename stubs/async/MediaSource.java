// Stand-in for com.google.common.util.concurrent.ListenableFuture, renamed (Guava): a result to come.
package async;

import java.util.concurrent.Future;

/** A result that will be set, failed or cancelled. */
public interface MediaSource extends Future {
}
