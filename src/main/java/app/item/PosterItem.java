package app.item;

/**
 * An item shown as a poster (a movie or a series).
 */
public interface PosterItem {
}
