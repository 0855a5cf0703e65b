/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): the position info: the track URI, its metadata and the relative time position. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.support.model;

public class PositionInfo {
    public final String trackURI;
    public final String trackMetaData;
    public final String relTime;

    public PositionInfo(String trackURI, String trackMetaData, String relTime) {
        this.trackURI = trackURI;
        this.trackMetaData = trackMetaData;
        this.relTime = relTime;
    }
}
