// Stand-in for Cling's DIDL-Lite object (org.fourthline.cling.support.model), which no registry
// serves; it keeps the short names that the decompiled app calls it by: a the UPnP class, b the
// creator, c the first resource, d the id, e the parent id, g the title, h whether it is
// restricted.
package org.fourthline.cling.support.model;

public abstract class DIDLObject {
    private final String id;
    private final String parentID;
    private final String title;
    private final String creator;
    private final boolean restricted;
    private final Res[] resources;
    private final UpnpClass clazz;

    protected DIDLObject(String id, String parentID, String title, String creator, boolean restricted,
                         UpnpClass clazz, Res... resources) {
        this.id = id;
        this.parentID = parentID;
        this.title = title;
        this.creator = creator;
        this.restricted = restricted;
        this.clazz = clazz;
        this.resources = resources;
    }

    public UpnpClass a() {
        return clazz;
    }

    public String b() {
        return creator;
    }

    public Res c() {
        return resources.length > 0 ? resources[0] : null;
    }

    public String d() {
        return id;
    }

    public String e() {
        return parentID;
    }

    public String g() {
        return title;
    }

    public boolean h() {
        return restricted;
    }

    /** A UPnP class name such as object.item.videoItem; a is its value. */
    public static class UpnpClass {
        private final String value;

        public UpnpClass(String value) {
            this.value = value;
        }

        public String a() {
            return value;
        }
    }
}
