// Stand-in for kotlinx.coroutines.DisposableHandle, renamed (kotlinx.coroutines): something that can be let go.
package jobs;

/**
 * A registration or resource; dispose() lets it go.
 */
public interface Handle {

    void dispose();
}
