/*
 * Holds one permission request: the dialog title, the Android permissions that are checked and
 * requested together, the explanation shown in the dialog, and the request code passed to
 * requestPermissions. toString prints the permission array through Arrays.toString.
 */
package com.prilalin.myapplication.util.permission;

public class PermissionModel {

    public String title;
    public String[] permission;
    public String explain;
    public int requestCode;

    public PermissionModel(String name, String[] permission, String explain, int requestCode) {
        this.title = name;
        this.permission = permission;
        this.explain = explain;
        this.requestCode = requestCode;
    }

    @Override
    public String toString() {
        return "PermissionModel{" +
                "name='" + title + '\'' +
                ", permission='" + java.util.Arrays.toString(permission) + '\'' +
                ", explain='" + explain + '\'' +
                ", requestCode=" + requestCode +
                '}';
    }
}
