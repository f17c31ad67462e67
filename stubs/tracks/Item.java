// Stand-in for an item of an unidentified library reached by BackgroundTask kind 7, renamed; no member is read.
package tracks;

public class Item {
}
