package com.norvozo.app.permissions;

import android.content.Context;

import com.norvozo.util_base_module.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks the user for permissions through the base module's XXPermissions: collect them, then
 * request with a callback.
 */
public final class PermissionRequest {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private PermissionRequest(Context context) {
        this.context = context;
    }

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    public static PermissionRequest create(Context context) {
        return with(context);
    }

    public PermissionRequest permission(String... more) {
        permissions.addAll(Arrays.asList(more));
        return this;
    }

    public PermissionRequest permissions(String... more) {
        return permission(more);
    }

    /** Several groups at once (Kotlin passes them as one array). */
    public PermissionRequest permissions(String[][] groups) {
        for (String[] group : groups) {
            permission(group);
        }
        return this;
    }

    public PermissionRequest addPermission(String permission) {
        return permission(permission);
    }

    /** Asks for the collected permissions; the answer goes to the callback. */
    public void request(PermissionCallback callback) {
        XXPermissions.with(context).permission(permissions).request(callback);
    }

    public void setCallback(PermissionCallback callback) {
        request(callback);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return XXPermissions.isGranted(context, permissions);
    }

    public static boolean hasPermissions(Context context, String[][] groups) {
        return XXPermissions.isGranted(context, groups);
    }

    /** Opens the app's page in the system settings, where refused permissions are granted. */
    public static void openSettings(Context context) {
        XXPermissions.startPermissionActivity(context);
    }

    public static void openAppSettings(Context c) { openSettings(c); }
    public static void startPermissionActivity(Context c) { openSettings(c); }
    public static void startPermissionSettings(Context c) { openSettings(c); }
}
