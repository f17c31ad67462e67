// Stand-in for javax.inject Provider as datatransport uses it (library com.google.android.datatransport, renamed).
package inject;

/**
 * Provides an instance.
 */
public interface InstanceProvider {
    Object get();
}
