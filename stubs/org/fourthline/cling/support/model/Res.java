// Stand-in for Cling's DIDL-Lite resource (org.fourthline.cling.support.model), which no registry
// serves: its duration, protocol info, resolution and the resource's URI (its value).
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
    public String getDuration() {
        return null;
    }

    public ProtocolInfo getProtocolInfo() {
        return protocolInfo;
    }

    /** The resolution; not known for a resource made from its URI alone. */
    public String getResolution() {
        return null;
    }

    public String getValue() {
        return value;
    }
}
