package com.norrimex.model;

/**
 * An installed app: its name, its icon as encoded image bytes, and whether it is chosen.
 */
public class PInfo {
    public String appname;
    public byte[] iconArray;
    public boolean isCheck;
}
