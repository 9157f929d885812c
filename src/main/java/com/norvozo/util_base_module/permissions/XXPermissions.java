/*
 * Collects permission names on a builder, then request() sends the whole list to an interceptor
 * along one of three paths: every permission granted, no live activity to ask from, or a system
 * request through the activity. The static isGranted overloads decide "granted" one permission at
 * a time and need no builder. startPermissionActivity opens the app's details page in the system
 * settings, adding a new-task flag when the context has no activity behind it.
 */
package com.norvozo.util_base_module.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks for runtime permissions:
 * {@code XXPermissions.with(activity).permission(Permission.CAMERA).request(callback)}. What is
 * already granted is answered at once; the rest goes to the system through a
 * {@link PermissionFragment}. A permission that the device's Android version does not have, or no
 * longer grants to apps (shared storage from Android 13 on), counts as granted.
 */
public class XXPermissions {

    /**
     * Has no overrides, so every step runs the interceptor type's own implementations; request()
     * uses it when interceptor(...) was never called or was given null.
     */
    private static final IPermissionInterceptor DEFAULT_INTERCEPTOR = new IPermissionInterceptor() {
    };

    /** Permissions that exist from an Android version on. */
    private static final Map<String, Integer> ADDED_IN = new HashMap<>();

    static {
        // Each value is the first API level that has the permission; below it isGranted(Context,
        // String) returns true, e.g. POST_NOTIFICATIONS on API 32, since 32 < 33.
        ADDED_IN.put(Manifest.permission.POST_NOTIFICATIONS, Build.VERSION_CODES.TIRAMISU);
        ADDED_IN.put(Manifest.permission.READ_MEDIA_IMAGES, Build.VERSION_CODES.TIRAMISU);
        ADDED_IN.put(Manifest.permission.READ_MEDIA_VIDEO, Build.VERSION_CODES.TIRAMISU);
        ADDED_IN.put(Manifest.permission.READ_MEDIA_AUDIO, Build.VERSION_CODES.TIRAMISU);
        ADDED_IN.put(Manifest.permission.BLUETOOTH_CONNECT, Build.VERSION_CODES.S);
        ADDED_IN.put(Manifest.permission.BLUETOOTH_SCAN, Build.VERSION_CODES.S);
        ADDED_IN.put(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Build.VERSION_CODES.Q);
    }

    private final Context context;
    /**
     * Keeps the order in which permissions were first given, with no nulls and no repeats;
     * permission(List) enforces this.
     */
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    protected XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    /**
     * A detached fragment has no activity, so the context is null: isGranted then gives false,
     * findActivity gives null, and request() reports the whole list as denied.
     */
    public static XXPermissions with(androidx.fragment.app.Fragment fragment) {
        return new XXPermissions(fragment.getActivity());
    }

    public XXPermissions permission(String... permissions) {
        return permission(Arrays.asList(permissions));
    }

    /**
     * Each array is added as permission(List) would add it, so a permission shared by two groups
     * appears once.
     */
    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) {
            permission(Arrays.asList(group));
        }
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                // For example, permission("a", "b") followed by permission("b", null, "c") leaves
                // [a, b, c].
                if (permission != null && !this.permissions.contains(permission)) {
                    this.permissions.add(permission);
                }
            }
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * Asks for the permissions given so far; the callback hears which were granted and which
     * refused.
     */
    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor handler = interceptor != null ? interceptor : DEFAULT_INTERCEPTOR;
        Activity activity = findActivity(context);
        // A copy, so later permission(...) calls on this builder do not change the list the
        // interceptor received.
        List<String> requested = new ArrayList<>(permissions);
        // An empty list also counts as granted and goes this way, without any system dialog.
        if (isGranted(context, requested)) {
            handler.grantedPermissions(activity, callback, requested, true);
            return;
        }
        // The system dialog needs a live activity, so without one the full list goes to
        // deniedPermissions.
        if (activity == null || activity.isFinishing()) {
            handler.deniedPermissions(activity, callback, requested, false);
            return;
        }
        // The list is not filtered, so permissions that are already granted are passed along too.
        handler.requestPermissions(activity, callback, requested);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    /**
     * True only when every group is granted; an empty groups array gives true.
     */
    public static boolean isGranted(Context context, String[]... groups) {
        for (String[] group : groups) {
            if (!isGranted(context, Arrays.asList(group))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null context gives false, while a null or empty list gives true.
     */
    public static boolean isGranted(Context context, List<String> permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions == null ? Collections.<String>emptyList() : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        Integer addedIn = ADDED_IN.get(permission);
        if (addedIn != null && Build.VERSION.SDK_INT < addedIn) {
            return true;
        }
        // Checked only after ADDED_IN, which holds neither storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission))) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the app's details page in the system settings, where the user grants what was
     * refused for good.
     */
    public static void startPermissionActivity(Context context) {
        Intent intent = PermissionSettingPage.getApplicationDetailsIntent(context);
        // Starting an activity from a context with no activity behind it, such as the application,
        // throws unless FLAG_ACTIVITY_NEW_TASK is set.
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Peels ContextWrapper layers through getBaseContext until it reaches an Activity; null, or a
     * context that is not a wrapper, gives null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
