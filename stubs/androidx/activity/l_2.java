// Stand-in for androidx.activity.result.ActivityResultRegistry under its shrunk name (AndroidX Activity): the maps of registered result keys (a..g).
package androidx.activity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Which activity-result requests are registered and what results wait for them.
 */
public class l_2 {

    /** Request code to key. */
    public final Map a = new HashMap();
    /** Key to request code. */
    public final Map b = new LinkedHashMap();
    /** Key to the LifecycleContainer of the observers that wait for its result. */
    public final Map c = new LinkedHashMap();
    /** Keys of the requests launched and not yet answered. */
    public final ArrayList d = new ArrayList();
    /** Key to the callback of its result. */
    public final Map e = new LinkedHashMap();
    /** Results that arrived before their callback. */
    public final LinkedHashMap f = new LinkedHashMap();
    /** Raw results that arrived before their callback. */
    public final Bundle g = new Bundle();
}
