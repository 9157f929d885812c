// Stand-in for Cling's registry of known UPnP devices (org.fourthline.cling.registry), which no
// registry serves.
package org.fourthline.cling.registry;

public interface Registry {
}
