/*
 * Small working replacement for the nabinbhandari Android Permissions library (not served): it
 * checks the permissions and reports, without asking the user.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {

    public abstract void onGranted();

    public abstract void onDenied(Context context, ArrayList<String> deniedPermissions);
}
