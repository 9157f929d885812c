// Stand-in for a Cling UPnP device (org.fourthline.cling.model.meta), which no registry serves; it
// keeps the short names that the decompiled app calls it by. j(type) finds the device's service of
// that type.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

public class b_2 {
    private final m[] services;

    public b_2(m... services) {
        this.services = services;
    }

    public m j(ServiceType type) {
        for (m service : services) {
            if (service.getServiceType().equals(type)) {
                return service;
            }
        }
        return null;
    }
}
