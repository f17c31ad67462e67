// Stand-in for kotlin.coroutines.Continuation (Kotlin standard library, renamed): where a suspended call resumes.
package continuation;

public interface SuspendContinuation {
}
