package model;

/**
 * One catalogue category (live, movie, series or playlist group). id is the provider's
 * category_id ("01", "02" and "03" are the list's own favourites, recent and all rows); lockCode
 * is "1" for a category behind the parental lock and "0" otherwise.
 */
public class CategoryItem {

    public final String id;
    public final String name;
    public final String lockCode;

    public CategoryItem(String id, String name, String lockCode) {
        this.id = id;
        this.name = name;
        this.lockCode = lockCode;
    }
}
