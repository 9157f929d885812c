// Stand-in for Cling's device-registry listener (org.fourthline.cling.registry), which no registry
// serves. Without a UPnP stack no device is ever found, so neither deviceAdded nor deviceRemoved is
// called.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;

public class DefaultRegistryListener {
    public void deviceAdded(Registry registry, Device device) {
    }

    public void deviceRemoved(Registry registry, Device device) {
    }
}
