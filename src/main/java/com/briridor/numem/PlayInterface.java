/*
 * Callbacks the pause and result overlays use to report button taps.
 */
package com.briridor.numem;

public interface PlayInterface {

	void onPauseLayoutClick();
	void onTryAgainClick();
	void onButtonMenuClick();
	void onButtonSoundClick();
	
}
