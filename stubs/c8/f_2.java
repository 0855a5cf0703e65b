/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): the AVTransport action SetAVTransportURI, with the URI and its DIDL-Lite metadata. Only the members DlnaController calls, and what makes them work.
 */
package c8;

public abstract class f_2 extends h7.a_2 {
    protected f_2(s7.n_2 service, String uri, String metadata) {
        super(service, "SetAVTransportURI", "CurrentURI", uri, "CurrentURIMetaData", metadata);
    }
}
