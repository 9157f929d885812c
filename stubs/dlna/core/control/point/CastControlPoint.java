// Stand-in for the control point of the Cling UPnP stack (the app names it
// dlna.core.control.point.CastControlPoint), which no registry serves. It sends an action to a
// screen on the network; there is no UPnP stack here, so the action runs at once and reports its
// own failure (see the SetAVTransportURI stand-in).
package dlna.core.control.point;

import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;

public class CastControlPoint {

    public void execute(SetAVTransportURI callback) {
        callback.run();
    }
}
