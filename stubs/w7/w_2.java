/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): a service type. Only the members DlnaController calls, and what makes them work.
 */
package w7;

import java.util.Objects;

public class w_2 {
    private final String namespace;
    private final String type;
    private final int version;

    public w_2(String namespace, String type, int version) {
        this.namespace = namespace;
        this.type = type;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof w_2 && ((w_2) o).namespace.equals(namespace) && ((w_2) o).type.equals(type)
                && ((w_2) o).version == version;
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
