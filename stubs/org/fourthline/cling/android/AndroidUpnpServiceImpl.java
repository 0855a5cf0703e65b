/*
 * Stand-in for the Cling UPnP stack's Android service (Cling is not served here): its binder is
 * the AndroidUpnpService with a registry and a control point whose network holds one stand-in
 * MediaRenderer.
 */
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public class AndroidUpnpServiceImpl extends Service {
    private final Binder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public static class Binder extends android.os.Binder implements AndroidUpnpService {
        private final Registry registry = new Registry();
        private final ControlPoint controlPoint = new ControlPoint(registry);

        @Override
        public Registry getRegistry() {
            return registry;
        }

        @Override
        public ControlPoint getControlPoint() {
            return controlPoint;
        }
    }
}
