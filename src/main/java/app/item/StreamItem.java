package app.item;

/**
 * An item that plays as one stream (a live channel or a radio station).
 */
public interface StreamItem {
}
