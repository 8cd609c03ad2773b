package com.aldarex.wialdf.fthree.entity;

import java.io.Serializable;

/**
 * What the picker lists and how many items it takes: pictures unless audio() is called, one item
 * unless min/max say otherwise.
 */
public class PickerMediaParameter implements Serializable {
    private boolean audio;
    private int min = 1;
    private int max = 1;
    private int requestCode;

    public PickerMediaParameter picture() {
        audio = false;
        return this;
    }

    public PickerMediaParameter audio() {
        audio = true;
        return this;
    }

    public PickerMediaParameter min(int min) {
        this.min = min;
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public boolean isAudio() {
        return audio;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
