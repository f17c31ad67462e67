// Stand-in for Firebase AnalyticsConnector (library com.google.firebase:firebase-measurement-connector, renamed).
package I3;

/**
 * The analytics connector component; only the type is named.
 */
public interface a_2 {
}
