package app.adapter;

import java.util.ArrayList;

import app.item.ChannelItem;
import app.item.EpgItem;

/**
 * One block of the guide list on the EPG screen: "logo" shows the playing channel, "listings" its
 * programmes.
 */
public class Section {

    public final String type;
    public ArrayList<ChannelItem> channels = new ArrayList<>();
    public ArrayList<EpgItem> listings = new ArrayList<>();

    public Section(String type) {
        this.type = type;
    }
}
