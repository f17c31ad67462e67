// Stand-in for javax.inject Provider as datatransport uses it (library com.google.android.datatransport, renamed).
package inject;

public interface InstanceProvider {
    Object get();
}
