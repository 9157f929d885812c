package com.norvozo.app.widget.redpacketdropview;

/**
 * How the red packets of a RedPacketDropView fall: how many are in the air at once, their size in
 * pixels, and the shortest and longest time (ms) one takes from the top to the bottom.
 */
public class DropConfig {

    public int count = 8;
    public int size = 120;
    public long minDuration = 2500;
    public long maxDuration = 5000;
}
