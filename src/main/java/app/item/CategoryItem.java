package app.item;

/**
 * One choice of a picker list (for example a list size or a number of hours): the stored value
 * and the text shown for it.
 */
public class CategoryItem {

    public final int id;
    public final String name;

    public CategoryItem(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
