/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): the media info: the current URI and its metadata. Only the members DlnaController calls, and what makes them work.
 */
package f8;

public class b_2 {
    public final String currentURI;
    public final String currentURIMetaData;

    public b_2(String currentURI, String currentURIMetaData) {
        this.currentURI = currentURI;
        this.currentURIMetaData = currentURIMetaData;
    }
}
