package app.item;

/**
 * An item that can be kept in the favourites (a channel, a movie or a series).
 */
public interface FavoriteItem {
}
