package com.norrimex.model;

/**
 * A shortcut key, with the number of apps chosen for it; isSelected marks a key in use.
 */
public class ShortCuts {

    private String shorcutKey;
    private int selectedValue;
    public boolean isSelected;

    public ShortCuts(String shorcutKey, int selectedValue) {
        this.shorcutKey = shorcutKey;
        this.selectedValue = selectedValue;
    }

    public String getShorcutKey() {
        return shorcutKey;
    }

    public int getSelectedValue() {
        return selectedValue;
    }
}
