package ui;

/**
 * A screen that shows channel cards: its controller selects the channel that a card stands for.
 */
public class SelectionHost {

    public final IndexSelector controller;

    public SelectionHost(IndexSelector controller) {
        this.controller = controller;
    }
}
