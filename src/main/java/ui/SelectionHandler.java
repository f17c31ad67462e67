package ui;

/**
 * The channel cards' selection (D1.r_2 built with a list and this): a tapped card's index in
 * the full list goes to the host's controller (D1.n_2, default mode).
 */
public final class SelectionHandler {

    public final SelectionHost host;

    public SelectionHandler(SelectionHost host) {
        this.host = host;
    }
}
