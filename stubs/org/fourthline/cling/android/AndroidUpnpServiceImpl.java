/*
 * Stand-in for the UPnP stack's Android service (there is no UPnP stack here): its binder is the
 * UPnP service (h7.c_2) with a registry and a control point whose network holds one stand-in
 * MediaRenderer.
 */
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AndroidUpnpServiceImpl extends Service {
    private final Binder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public static class Binder extends android.os.Binder implements h7.c_2 {
        private final a8.c_2 registry = new a8.c_2();
        private final h7.b_2 controlPoint = new h7.b_2(registry);

        @Override
        public a8.c_2 ʾ() {
            return registry;
        }

        @Override
        public h7.b_2 ʽ() {
            return controlPoint;
        }
    }
}
