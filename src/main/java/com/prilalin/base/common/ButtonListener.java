/*
 * Declares the callback for a button press that reports an integer result, plus shared button
 * codes.
 */
package com.prilalin.base.common;

public interface ButtonListener 
{
	/**
	 * Button codes passed as buttonID: 1 for OK and 2 for cancel.
	 */
	public static final int BUT_OK = 1;
	public static final int BUT_CANCEL = 2;
	public static final int NULL_ANIMATION = -1;
	
	public void onClick(int buttonID, int resultData);
}
