// Stand-in for Cling's DLNA protocol info (org.fourthline.cling.support.model), which no registry
// serves; it keeps the short names that the decompiled app calls it by: d protocol, c network,
// b content format, a additional info, written as d:c:b:a.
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

    public String a() {
        return additionalInfo;
    }

    public String b() {
        return contentFormat;
    }

    public String c() {
        return network;
    }

    public String d() {
        return protocol;
    }
}
