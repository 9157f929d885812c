// Stand-in for the control point of the Cling UPnP stack (the app names it
// dlna.core.control.point.CastControlPoint), which no registry serves. It sends an action to a
// screen on the network; there is no UPnP stack here, so the action runs at once and reports its
// own failure (see the a_2 stand-in).
package dlna.core.control.point;

import org.fourthline.cling.support.avtransport.a.a_2;

public class CastControlPoint {

    public void execute(a_2 callback) {
        callback.run();
    }
}
