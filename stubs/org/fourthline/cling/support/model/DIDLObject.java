// Stand-in for Cling's DIDL-Lite object (org.fourthline.cling.support.model), which no registry
// serves.
package org.fourthline.cling.support.model;

/**
 * Unlike Cling's DIDLObject, which has setters and keeps its resources in a list, every field here
 * is final and set once by the constructor.
 */
public abstract class DIDLObject {
    private final String id;
    private final String parentID;
    private final String title;
    private final String creator;
    private final boolean restricted;
    private final Res[] resources;
    private final Class clazz;

    protected DIDLObject(String id, String parentID, String title, String creator, boolean restricted,
                         Class clazz, Res... resources) {
        this.id = id;
        this.parentID = parentID;
        this.title = title;
        this.creator = creator;
        this.restricted = restricted;
        this.clazz = clazz;
        this.resources = resources;
    }

    public Class getClazz() {
        return clazz;
    }

    public String getCreator() {
        return creator;
    }

    public Res getFirstResource() {
        return resources.length > 0 ? resources[0] : null;
    }

    public String getId() {
        return id;
    }

    public String getParentID() {
        return parentID;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRestricted() {
        return restricted;
    }

    /** A UPnP class name such as object.item.videoItem. */
    public static class Class {
        private final String value;

        public Class(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
