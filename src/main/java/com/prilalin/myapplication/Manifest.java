/*
 * Declares the app's custom permission names as string constants under the nested permission
 * class, so code can refer to them without retyping the strings.
 */
package com.prilalin.myapplication;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.prilalin.myapplication.permission.C2D_MESSAGE";

    public static final String JPUSH_MESSAGE="com.prilalin.myapplication.permission.JPUSH_MESSAGE";

    public static final String MIPUSH_RECEIVE="com.prilalin.myapplication.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG="com.prilalin.myapplication.permission.PROCESS_PUSH_MSG";
  }
}
