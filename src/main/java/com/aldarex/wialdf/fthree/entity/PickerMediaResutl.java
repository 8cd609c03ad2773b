package com.aldarex.wialdf.fthree.entity;

import java.util.List;

/**
 * The picker's answer: picker is true only when the user confirmed; resultData keeps the order of
 * the ticks.
 */
public class PickerMediaResutl {
    private final boolean picker;
    private final int requestCode;
    private final List<MediaModel> resultData;

    public PickerMediaResutl(boolean picker, int requestCode, List<MediaModel> resultData) {
        this.picker = picker;
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isPicker() {
        return picker;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaModel> getResultData() {
        return resultData;
    }
}
