package com.norvozo.app.cast.dlna;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.DefaultRegistryListener;

/**
 * Stand-in for the app's DLNA cast manager, which casts a video to a TV screen on the network.
 * Casting is a device protocol that is not rebuilt here: the UPnP service it binds to (Cling's
 * AndroidUpnpServiceImpl, a stand-in) never connects, so no screen is found and there is no
 * control point to cast with. It keeps the state that the cast and live screens set and read.
 */
public class CastManager {

    private static CastManager instance;

    private DefaultRegistryListener registryListener;
    private ControlPoint controlPoint;
    private Device selectedDevice;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            controlPoint = new ControlPoint();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            controlPoint = null;
        }
    };

    public static synchronized CastManager getInstance(Context context) {
        if (instance == null) {
            instance = new CastManager();
        }
        return instance;
    }

    /** Nothing to set up without a UPnP stack. */
    public void init() {
    }

    public void setRegistryListener(DefaultRegistryListener registryListener) {
        this.registryListener = registryListener;
    }

    public ServiceConnection getServiceConnection() {
        return serviceConnection;
    }

    /** Without a UPnP stack no screen answers, so the registry listener hears of none. */
    public void searchDevices() {
    }

    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    public void setSelectedDevice(Device selectedDevice) {
        this.selectedDevice = selectedDevice;
    }

    /** Forgets the screen cast to and the listener of the last search. */
    public void reset() {
        selectedDevice = null;
        registryListener = null;
    }

    /**
     * Stops the video on the selected screen, which stays selected; without a UPnP stack nothing
     * plays there.
     */
    public void stop() {
    }

    /** Ends casting to the selected screen. */
    public void disconnect() {
        selectedDevice = null;
    }

    public void release() {
        reset();
        controlPoint = null;
    }
}
