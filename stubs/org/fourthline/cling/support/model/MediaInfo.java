/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): the media info: the current URI and its metadata. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.support.model;

public class MediaInfo {
    public final String currentURI;
    public final String currentURIMetaData;

    public MediaInfo(String currentURI, String currentURIMetaData) {
        this.currentURI = currentURI;
        this.currentURIMetaData = currentURIMetaData;
    }
}
