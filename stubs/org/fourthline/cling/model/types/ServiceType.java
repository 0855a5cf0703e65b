/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): a service type. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.model.types;

import java.util.Objects;

public class ServiceType {
    private final String namespace;
    private final String type;
    private final int version;

    public ServiceType(String namespace, String type, int version) {
        this.namespace = namespace;
        this.type = type;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ServiceType && ((ServiceType) o).namespace.equals(namespace)
                && ((ServiceType) o).type.equals(type) && ((ServiceType) o).version == version;
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, type, version);
    }

    @Override
    public String toString() {
        return "urn:" + namespace + ":service:" + type + ":" + version;
    }
}
