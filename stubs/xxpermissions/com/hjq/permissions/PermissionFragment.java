/* Stand-in for XXPermissions (com.hjq.permissions): only the members this app calls. */
package com.hjq.permissions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A fragment without a view that asks for the missing permissions once it is added, receives
 * onRequestPermissionsResult, reports to the callback and removes itself.
 */
public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 0x7A;

    private List<String> asked;
    private List<String> missing;
    private OnPermission callback;

    static void request(FragmentActivity activity, List<String> asked, List<String> missing, OnPermission callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.asked = new ArrayList<>(asked);
        fragment.missing = missing;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // Recreated by the system without a caller: nothing to report to.
            removeSelf();
            return;
        }
        // Every missing permission goes to a single requestPermissions call. XXPermissions itself
        // sends special permissions, such as drawing over other apps or installing packages, to
        // their own settings screens instead.
        requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        OnPermission target = callback;
        callback = null;
        FragmentActivity activity = requireActivity();
        removeSelf();
        Map<String, Integer> results = new HashMap<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            results.put(permissions[i], grantResults[i]);
        }
        XXPermissions.report(activity, asked, results, target);
    }

    private void removeSelf() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
