// Stand-in for Firebase EnhancedIntentService.handleIntent (library com.google.firebase:firebase-messaging, renamed).
package intents;

public interface IntentHandler {
    void handleIntent(android.content.Intent intent);
}
