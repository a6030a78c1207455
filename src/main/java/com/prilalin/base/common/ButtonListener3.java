/*
 * Callback for a button press that also passes two pieces of text.
 */
package com.prilalin.base.common;

public interface ButtonListener3
{
	public void onClick(int buttonID, String text1,String text2);
}
