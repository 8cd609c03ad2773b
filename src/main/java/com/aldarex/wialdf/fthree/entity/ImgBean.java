package com.aldarex.wialdf.fthree.entity;

/**
 * One entry of an asset image list: a title and the image address.
 */
public class ImgBean {
    public String source;
    public String sourceUrl;
}
