// Stand-in for Firebase EnhancedIntentService (library com.google.firebase:firebase-messaging, renamed): handleIntent.
package intents;

import android.content.Intent;

/**
 * Handles the intents sent to a messaging service.
 */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
