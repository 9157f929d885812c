// Stand-in for Cling's UPnP response (org.fourthline.cling.model.message), which no registry serves.
package org.fourthline.cling.model.message;

public class UpnpResponse {
}
