/*
 * Callback pair reporting a background task's boolean outcome and integer status changes.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.listeners;

public interface DJPadAsyncResponse {
	public void processFinished(boolean output);

	public void processChange(int status);
}
