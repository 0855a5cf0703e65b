/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): a service of a device, of one type, whose actions its renderer carries out. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

import renderer.MediaRenderer;

public class Service {
    public final ServiceType type;
    public final MediaRenderer renderer;

    public Service(ServiceType type, MediaRenderer renderer) {
        this.type = type;
        this.renderer = renderer;
    }
}
