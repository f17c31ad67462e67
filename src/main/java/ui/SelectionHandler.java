package ui;

/**
 * The channel cards' selection (app.adapter.MultiListAdapter built with a list and this): a tapped
 * card's index in the full list goes to the host's controller (app.adapter.RowClickListener,
 * default mode).
 */
public final class SelectionHandler {

    public final SelectionHost host;

    public SelectionHandler(SelectionHost host) {
        this.host = host;
    }
}
