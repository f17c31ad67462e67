// Stand-in for kotlin.ResultKt (Kotlin standard library, renamed): a resumed value that holds a failure is thrown.
package failure;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
