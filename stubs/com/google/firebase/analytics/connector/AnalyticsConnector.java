// Stand-in for Firebase AnalyticsConnector (library com.google.firebase:firebase-measurement-connector); only the type is named.
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
}
