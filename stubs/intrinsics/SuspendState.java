// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons (Kotlin standard library, renamed): the "suspended" marker.
package intrinsics;

public final class SuspendState {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendState() {
    }
}
