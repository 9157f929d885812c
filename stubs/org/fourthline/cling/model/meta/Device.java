// Stand-in for a Cling UPnP device (org.fourthline.cling.model.meta), which no registry serves.
// findService(type) finds the device's service of that type.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

public class Device {
    private final Service[] services;

    public Device(Service... services) {
        this.services = services;
    }

    public Service findService(ServiceType type) {
        for (Service service : services) {
            if (service.getServiceType().equals(type)) {
                return service;
            }
        }
        return null;
    }
}
