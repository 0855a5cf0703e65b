/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): the UPnP service that AndroidUpnpServiceImpl binds: its registry and its control point. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.android;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public interface AndroidUpnpService {
    /** The registry of the devices found. */
    Registry getRegistry();

    /** The control point that searches and executes actions. */
    ControlPoint getControlPoint();
}
