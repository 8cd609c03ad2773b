package com.aldarex.wialdf.fthree.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A saved avatar: the path of the image file the editor wrote.
 */
public class MyModel extends LitePalSupport {
    private long id;
    private String img;

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
