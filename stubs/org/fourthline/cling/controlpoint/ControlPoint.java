// Stand-in for the control point of the Cling UPnP stack (org.fourthline.cling.controlpoint), which
// no registry serves. It sends an action to a screen on the network; there is no UPnP stack here,
// so the action runs at once and reports its own failure (see the SetAVTransportURI stand-in).
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;

public class ControlPoint {

    public void execute(SetAVTransportURI callback) {
        callback.run();
    }
}
