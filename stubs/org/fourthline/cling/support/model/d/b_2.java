// Stand-in for Cling's DIDL-Lite video item (org.fourthline.cling.support.model), which no registry
// serves; it keeps the short name that the decompiled app calls it by.
package org.fourthline.cling.support.model.d;

import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.Res;

public class b_2 extends DIDLObject {
    public b_2(String id, String parentID, String title, String creator, Res... resources) {
        super(id, parentID, title, creator, true, new UpnpClass("object.item.videoItem"), resources);
    }
}
