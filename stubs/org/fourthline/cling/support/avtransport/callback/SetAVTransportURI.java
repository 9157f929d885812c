// Stand-in for Cling's "set the media URI" call to a screen's AVTransport service
// (org.fourthline.cling.support.avtransport.callback), which no registry serves. There is no UPnP
// stack to send it, so running it reports the failure.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;

public abstract class SetAVTransportURI implements Runnable {
    protected final Service service;
    protected final String uri;
    protected final String metadata;

    public SetAVTransportURI(Service service, String uri, String metadata) {
        this.service = service;
        this.uri = uri;
        this.metadata = metadata;
    }

    @Override
    public void run() {
        failure(new ActionInvocation(), null, "UPnP control is not available");
    }

    public void success(ActionInvocation invocation) {
    }

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}
