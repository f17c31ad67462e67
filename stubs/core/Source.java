// Stand-in for media3 Timeline (library androidx.media3 common, renamed); no member is read.
package core;

public class Source {
}
