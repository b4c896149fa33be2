// Stand-in for the card gallery library's CardAdapterHelper: sizes theme cards so that the neighbours of a card peek in.
package com.view.jameson.library;

import android.view.View;
import android.view.ViewGroup;

public class CardAdapterHelper {
    /** Room, in pixels, that each neighbouring card shows beside the current one. */
    private static final int PEEK = 60;
    /** Space between two cards, in pixels. */
    private static final int GAP = 15;

    /** A card is as wide as the list less the two peeking neighbours. */
    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params == null || parent.getWidth() <= 2 * (PEEK + GAP)) return;
        params.width = parent.getWidth() - 2 * (PEEK + GAP);
        itemView.setLayoutParams(params);
    }

    /** The first and last cards get the outer margin, so that they too can be centred. */
    public void onBindViewHolder(View itemView, int position, int itemCount) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) return;
        int outer = PEEK + 2 * GAP;
        ((ViewGroup.MarginLayoutParams) params).setMargins(position == 0 ? outer : GAP, 0, position == itemCount - 1 ? outer : GAP, 0);
        itemView.setLayoutParams(params);
    }
}
