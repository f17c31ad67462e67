// Stand-in for Firebase AnalyticsConnector (library com.google.firebase:firebase-measurement-connector, renamed); only the type is named.
package I3;

public interface a_2 {
}
