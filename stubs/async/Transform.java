// Stand-in for com.google.common.base.Function, renamed (Guava): maps one value to another.
package async;

/** Maps a value. */
public interface Transform {
    Object apply(Object input);
}
