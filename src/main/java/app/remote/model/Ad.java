/*
 * Plain mutable record of one ad entry's targeting, time window and display type, filled from the
 * remote list.
 */
package app.remote.model;

/**
 * One entry of the remote ad list. version and channel are the app versions and channels the ad
 * is meant for; startTime and endTime (milliseconds) bound when it runs; type -1 disables ads, 1 and
 * 2 are shown as the ad, 3 as the alternate ad.
 */
public class Ad {
    public String version;
    public String channel;
    public long startTime;
    public long endTime;
    public int type;
}
