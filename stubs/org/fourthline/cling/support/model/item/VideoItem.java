// Stand-in for Cling's DIDL-Lite video item (org.fourthline.cling.support.model.item), which no
// registry serves.
package org.fourthline.cling.support.model.item;

import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.Res;

public class VideoItem extends DIDLObject {
    public VideoItem(String id, String parentID, String title, String creator, Res... resources) {
        super(id, parentID, title, creator, true, new Class("object.item.videoItem"), resources);
    }
}
