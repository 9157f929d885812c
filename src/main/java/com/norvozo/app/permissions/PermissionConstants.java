package com.norvozo.app.permissions;

import android.Manifest;

import com.norvozo.util_base_module.permissions.Permission;

/**
 * The groups of permissions the older screens ask for together.
 */
public final class PermissionConstants {

    private PermissionConstants() {
    }

    public static final class Group {

        private Group() {
        }

        /** Shared files. */
        public static final String[] STORAGE = Permission.Group.STORAGE;
        public static final String[] PICTURE = STORAGE;
        public static final String[] FILE_CHOOSER = STORAGE;

        /** Taking a photo and keeping it in shared files. */
        public static final String[] CAMERA_AND_STORAGE = Permission.Group.CameraRW;
        public static final String[] PHOTO = CAMERA_AND_STORAGE;

        /** Filming with sound and keeping it in shared files. */
        public static final String[] MEDIA = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
