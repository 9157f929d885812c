// Stand-in for Cling's "set the media URI" call to a screen's AVTransport service
// (org.fourthline.cling.support.avtransport), which no registry serves; it keeps the short names
// that the decompiled app calls it by: d is the failure callback, j the success one. There is no
// UPnP stack to send it, so running it reports the failure.
package org.fourthline.cling.support.avtransport.a;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.m;

public abstract class a_2 implements Runnable {
    protected final m service;
    protected final String uri;
    protected final String metadata;

    public a_2(m service, String uri, String metadata) {
        this.service = service;
        this.uri = uri;
        this.metadata = metadata;
    }

    @Override
    public void run() {
        d(new ActionInvocation(), null, "UPnP control is not available");
    }

    public void j(ActionInvocation invocation) {
    }

    public abstract void d(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}
