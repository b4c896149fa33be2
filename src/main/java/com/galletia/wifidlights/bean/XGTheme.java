/*
 * Serializable holder for one theme record: an id, theme and theme index numbers, a name, an icon
 * index and a group id, each read and written through plain getters and setters.
 */
package com.galletia.wifidlights.bean;

import java.io.Serializable;

public class XGTheme implements Serializable {
    /**
     * Starts at -1 rather than 0 until setID is called.
     */
    private int ID = -1;
    private int theme;
    private int themeIndex;
    private String name;
    private int iconIndex;
    private String groupId;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public int getThemeIndex() {
        return themeIndex;
    }

    public void setThemeIndex(int themeIndex) {
        this.themeIndex = themeIndex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconIndex() {
        return iconIndex;
    }

    public void setIconIndex(int iconIndex) {
        this.iconIndex = iconIndex;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
