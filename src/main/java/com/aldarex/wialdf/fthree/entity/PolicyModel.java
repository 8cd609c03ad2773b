package com.aldarex.wialdf.fthree.entity;

/**
 * Answer of api/getPolicy: code 200 on success, obj carries the policy text.
 */
public class PolicyModel {
    public int code;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
