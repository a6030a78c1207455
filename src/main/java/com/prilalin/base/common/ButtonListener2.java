/*
 * Callback for a button press that also passes one piece of text.
 */
package com.prilalin.base.common;

public interface ButtonListener2 
{
	public void onClick(int buttonID, String text);
}
