/*
 * Gives views a pressed look by dimming their background while a finger is down, and offers static
 * helpers that dim and disable a view or restore and enable it. One stateless listener is shared:
 * getInstance and getTouchFilter both keep it in the SoftRefer cache under this class's name, and
 * they build a new one only when the cache holds none. The listener never consumes touches, so the
 * view's own click handling still runs.
 */
package com.prilalin.base.common;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public class ButtonTouchStateListener implements View.OnTouchListener
{
	/**
	 * Private, so instances come only from the two factory methods, which share one cached object.
	 */
	private ButtonTouchStateListener()
	{
		
	}
	
	public boolean onTouch(View v, MotionEvent event)
	{
		Drawable d = v.getBackground();
		// Views without a background get no effect, and returning false lets the event carry on.
		if(null == d)
		{
			return false;
		}
		
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			// DST_IN keeps the background scaled by the filter's alpha, so while pressed it is
			// drawn at about 100/255 opacity.
			d.setColorFilter(Color.argb(100, 0, 0, 0), PorterDuff.Mode.DST_IN);
			v.setBackgroundDrawable(d);
			break;
		// Release and cancel both clear the filter, so a gesture the system cancels still restores
		// the normal look.
		case MotionEvent.ACTION_UP:
			d.clearColorFilter();
			v.setBackgroundDrawable(d);
			break;
		case MotionEvent.ACTION_CANCEL:
			d.clearColorFilter();
			v.setBackgroundDrawable(d);
			break;
		default:
			break;
		}
		
		// Always false, so the view's click and long-press handling still receive the event.
		return false;
	}
	
	/**
	 * The cached object is held softly and may be collected; a later call then builds and caches a
	 * fresh one, which behaves the same because the listener holds no state.
	 */
	public static ButtonTouchStateListener getInstance()
	{
		final String key = ButtonTouchStateListener.class.getName();
		ButtonTouchStateListener instance = SoftRefer.getInstance().get(key);
		if(instance == null)
		{
			synchronized(key)
            {
                if(instance == null)
                {
                    instance = new ButtonTouchStateListener();
                    SoftRefer.getInstance().put(key, instance);
                }
            }
		}
		return instance;
	}
	
	/**
	 * Same lookup as getInstance but without the synchronized block; both return whatever is
	 * cached under the class name.
	 */
	public static ButtonTouchStateListener getTouchFilter()
	{
		final String key = ButtonTouchStateListener.class.getName();
		ButtonTouchStateListener instance = SoftRefer.getInstance().get(key);
		if(instance == null)
		{
		    instance = new ButtonTouchStateListener();
		    SoftRefer.getInstance().put(key, instance);
		}
		return instance;
	}
	
	/**
	 * Acts only on an enabled view, so a second call adds nothing; it dims the existing background
	 * in place and then disables the view.
	 */
	static public void unableView(View v)
	{
		if (v.isEnabled())
		{
			Drawable d = v.getBackground();
			d.setColorFilter(Color.argb(100, 0, 0, 0), PorterDuff.Mode.DST_IN);
			v.setEnabled(false);
		}
	}
	
	/**
	 * Counterpart of unableView: acts only on a disabled view, clearing the filter and enabling it
	 * again.
	 */
	static public void ableView(View v)
	{
		if (!v.isEnabled())
		{
			Drawable d = v.getBackground();
			d.clearColorFilter();
			v.setEnabled(true);
		}
	}
	
}
