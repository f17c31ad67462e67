package ui;

/**
 * Selects the channel at an index of the full channel list (the channel cards' taps, through
 * SelectionHandler).
 */
public interface IndexSelector {

    void selectIndex(int index);
}
