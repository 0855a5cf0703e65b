/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): the position info: the track URI, its metadata and the relative time position. Only the members DlnaController calls, and what makes them work.
 */
package f8;

public class c_2 {
    public final String trackURI;
    public final String trackMetaData;
    public final String relTime;

    public c_2(String trackURI, String trackMetaData, String relTime) {
        this.trackURI = trackURI;
        this.trackMetaData = trackMetaData;
        this.relTime = relTime;
    }
}
