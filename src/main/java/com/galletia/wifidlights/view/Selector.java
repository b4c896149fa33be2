/*
 * Pairs an ImageView with a ColorListener, both fixed at construction and read back through
 * getters, with no setters to replace them later.
 */
package com.galletia.wifidlights.view;

import android.widget.ImageView;

public class Selector {
    private ImageView selector;

    private ColorListener colorListener;

    public Selector(ImageView selector, ColorListener colorListener) {
        this.selector = selector;
        this.colorListener = colorListener;
    }

    public ImageView getSelector() {
        return selector;
    }

    public ColorListener getColorListener() {
        return colorListener;
    }
}
