package com.galletia.wifidlights.view;

/**
 * Receives the colour picked on a MultiColorPickerView.
 */
public interface ColorListener {
    void onColorSelected(int color);
}
