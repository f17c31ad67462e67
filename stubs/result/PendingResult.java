// Stand-in for androidx.activity.result.ActivityResult (AndroidX Activity, renamed): a result kept until its callback is registered.
package result;

public final class PendingResult {
}
