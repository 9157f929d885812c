/*
 * beginRequest adds a fragment that carries the permission list in its arguments and the callback
 * in a field. onResume sends the request once. onRequestPermissionsResult splits the answer into
 * granted and denied lists, removes the fragment, and then calls the callback.
 */
package com.norvozo.util_base_module.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment without views that asks the system for permissions on behalf of a screen, hands the
 * answer to the callback and removes itself.
 */
@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {

    private static final String KEY_PERMISSIONS = "request_permissions";
    /**
     * Ties results to this fragment's own request; results with any other code are ignored.
     */
    private static final int REQUEST_CODE = 0x5157;

    private OnPermissionCallback callback;
    /**
     * Keeps the request from being sent again each time the screen resumes, e.g. after the system
     * dialog closes.
     */
    private boolean requested;

    /**
     * Adds a fragment to the activity that asks for the permissions as soon as it is attached.
     */
    public static void beginRequest(Activity activity, ArrayList<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(KEY_PERMISSIONS, permissions);
        fragment.setArguments(args);
        fragment.callback = callback;
        // Allowing state loss lets a request start even after the activity has saved its state.
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requested) {
            return;
        }
        requested = true;
        ArrayList<String> permissions = getArguments() == null ? null
                : getArguments().getStringArrayList(KEY_PERMISSIONS);
        if (permissions == null || permissions.isEmpty()) {
            // A missing or empty list ends the request without calling the callback.
            finish();
            return;
        }
        requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (int i = 0; i < permissions.length; i++) {
            // A permission counts as granted by its result or, failing that, by
            // XXPermissions.isGranted, which also covers a results array shorter than the
            // permissions array.
            boolean ok = (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED)
                    || XXPermissions.isGranted(getActivity(), permissions[i]);
            if (ok) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
                // Denied with no rationale to show is read as refused for good; one such
                // permission marks the whole denial as never.
                if (!shouldShowRequestPermissionRationale(permissions[i])) {
                    never = true;
                }
            }
        }
        // Held in a local because finish clears the field before the callback runs.
        OnPermissionCallback answer = callback;
        finish();
        if (answer == null) {
            return;
        }
        // Both calls can come for one request: first the granted ones with all false, then the
        // denied ones.
        if (!granted.isEmpty()) {
            answer.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            answer.onDenied(denied, never);
        }
    }

    private void finish() {
        callback = null;
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
