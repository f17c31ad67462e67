// Stand-in for kotlin.collections.AbstractCollection, renamed (Kotlin standard library): a read-only collection base.
package collections;

import java.util.AbstractCollection;

/**
 * The base of read-only collections.
 */
public abstract class BaseCollection extends AbstractCollection {
}
