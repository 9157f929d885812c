// Stand-in for a Cling device service (org.fourthline.cling.model.meta), which no registry serves;
// it keeps the short name that the decompiled app calls it by.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

public class m {
    private final ServiceType serviceType;

    public m(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }
}
