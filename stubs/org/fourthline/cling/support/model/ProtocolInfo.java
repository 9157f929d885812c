// Stand-in for Cling's DLNA protocol info (org.fourthline.cling.support.model), which no registry
// serves: protocol, network, content format and additional info, written as
// protocol:network:contentFormat:additionalInfo.
package org.fourthline.cling.support.model;

import org.seamless.util.MimeType;

public class ProtocolInfo {
    private final String protocol;
    private final String network;
    private final String contentFormat;
    private final String additionalInfo;

    /** Content served over HTTP GET, of the given type. */
    public ProtocolInfo(MimeType contentFormat) {
        this("http-get", "*", contentFormat.toString(), "*");
    }

    public ProtocolInfo(String protocol, String network, String contentFormat, String additionalInfo) {
        this.protocol = protocol;
        this.network = network;
        this.contentFormat = contentFormat;
        this.additionalInfo = additionalInfo;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getContentFormat() {
        return contentFormat;
    }

    public String getNetwork() {
        return network;
    }

    public String getProtocol() {
        return protocol;
    }
}
