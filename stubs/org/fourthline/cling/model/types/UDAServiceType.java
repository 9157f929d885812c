// Stand-in for Cling's standard (UPnP Device Architecture) service type
// (org.fourthline.cling.model.types), which no registry serves.
package org.fourthline.cling.model.types;

public class UDAServiceType extends ServiceType {
    public UDAServiceType(String type) {
        super(type);
    }
}
