// Stand-in for kotlin.collections.CollectionsKt, renamed (Kotlin standard library): joinToString and a snapshot copy.
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

/**
 * Collection helpers of compiled Kotlin code.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * The elements as text: prefix, then each element (through transform when given) separated by
     * separator, then postfix. A null prefix, postfix or transform takes its default (mask marks
     * the defaulted arguments, as compiled Kotlin passes them).
     */
    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Function1 transform, int mask) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix == null ? "" : prefix);
        boolean first = true;
        for (Object element : elements) {
            if (!first) {
                builder.append(separator == null ? ", " : separator);
            }
            first = false;
            builder.append(transform != null ? String.valueOf(transform.invoke(element)) : String.valueOf(element));
        }
        builder.append(postfix == null ? "" : postfix);
        return builder.toString();
    }

    /** An unmodifiable copy of the elements, in their order. */
    public static Collection snapshot(Collection elements) {
        return Collections.unmodifiableCollection(new ArrayList(new LinkedHashSet(elements)));
    }
}
