// Stand-in for kotlin.coroutines.CoroutineContext (Kotlin standard library, renamed): the context a flow is collected in.
package coroutine;

public interface CoroutineContextHolder {
}
