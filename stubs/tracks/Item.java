// Stand-in for an item of an unidentified library's registry, reached by BackgroundTask kind 7 (renamed).
package tracks;

/**
 * One registered item; no member of it is read.
 */
public class Item {
}
