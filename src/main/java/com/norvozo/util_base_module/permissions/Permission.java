package com.norvozo.util_base_module.permissions;

import android.Manifest;

/**
 * The permissions the app asks for, and the groups it asks for together.
 */
public class Permission {

    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    protected Permission() {
    }

    public static final class Group {

        private Group() {
        }

        /** Reading and writing shared files. */
        public static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};

        /** Taking a photo and keeping it in shared files. */
        public static final String[] CameraRW = {CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};

        /** The face check, which films the face. */
        public static final String[] FACE_AUTH = {CAMERA};
    }
}
