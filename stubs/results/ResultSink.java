// Stand-in for androidx.activity.result.contract.ActivityResultContract (AndroidX Activity, renamed): the kind of result a launcher asks for.
package results;

public interface ResultSink {
}
