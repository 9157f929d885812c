package com.easemob.chatuidemo.domain;

/**
 * A video on the device that can be sent: its file, title, size in bytes and length in
 * milliseconds.
 */
public class VideoEntity {
    public int id;
    public String title;
    public String filePath;
    public int size;
    public int duration;
}
