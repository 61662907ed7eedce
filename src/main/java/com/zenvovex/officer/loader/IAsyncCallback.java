/*
 * Defines a unit of work together with a step to run once it completes.
 */
package com.zenvovex.officer.loader;

public interface IAsyncCallback {
	
	public abstract void workToDo();
	
	public abstract void onComplete();
	
}
