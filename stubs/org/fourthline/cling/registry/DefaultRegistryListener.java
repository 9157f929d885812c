// Stand-in for Cling's device-registry listener (org.fourthline.cling.registry), which no registry
// serves; it keeps the short names that the decompiled app calls it by: i is a device added, j a
// device removed. Without a UPnP stack no device is ever found, so neither is called.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.b_2;

public class DefaultRegistryListener {
    public void i(Registry registry, b_2 device) {
    }

    public void j(Registry registry, b_2 device) {
    }
}
