/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): a unique device name. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.model.types;

public class UDN {
    private final String identifier;

    public UDN(String identifier) {
        this.identifier = identifier;
    }

    /** The identifier text. */
    public String getIdentifierString() {
        return identifier;
    }
}
