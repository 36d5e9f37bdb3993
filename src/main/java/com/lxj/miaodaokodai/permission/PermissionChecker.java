/*
 * Filters a list of permissions down to the ones the activity has not been granted, keeping their
 * order.
 */
package com.lxj.miaodaokodai.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检查
 */
public class PermissionChecker {
    private final Activity activity;

    public PermissionChecker(Activity activity) {
        this.activity = activity;
    }

    /**
     * The permissions of the list that are not granted yet.
     */
    public String[] getMissingPermissions(String[] permissions) {
        List<String> missing = new ArrayList<>();
        // A null array throws here, and duplicates in the input stay duplicated in the output.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An input that is empty or fully granted gives an empty array, never null.
        return missing.toArray(new String[0]);
    }
}
