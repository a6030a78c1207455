/*
 * Single-method interface with no arguments or result; its meaning rests on whatever implements
 * it.
 */
package com.prilalin.base.common;

public interface DestroyFuction
{
	void destoryFunction();
}
