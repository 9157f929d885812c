// Stand-in for Cling's DIDL-Lite resource (org.fourthline.cling.support.model), which no registry
// serves; it keeps the short names that the decompiled app calls it by: a duration, b protocol
// info, c resolution, d the resource's URI.
package org.fourthline.cling.support.model;

import org.seamless.util.MimeType;

public class Res {
    private final ProtocolInfo protocolInfo;
    private final String value;

    public Res(MimeType mimeType, Long size, String value) {
        this.protocolInfo = new ProtocolInfo(mimeType);
        this.value = value;
    }

    /** The duration; not known for a resource made from its URI alone. */
    public String a() {
        return null;
    }

    public ProtocolInfo b() {
        return protocolInfo;
    }

    /** The resolution; not known for a resource made from its URI alone. */
    public String c() {
        return null;
    }

    public String d() {
        return value;
    }
}
