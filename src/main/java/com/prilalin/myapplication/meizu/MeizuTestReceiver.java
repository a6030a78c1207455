/*
 * Subclasses MeizuPushReceiver with no overrides, so inherited push handling applies unchanged.
 */
package com.prilalin.myapplication.meizu;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {



}
