/*
 * Builds a pause overlay in code: a semi-transparent white full-screen backdrop, a centred panel
 * image and three stacked buttons (continue, menu, sound), all sized from the screen height. Each
 * button swaps to a pressed drawable on touch down, restores it on touch up and forwards the tap
 * to the PlayInterface callback. The sound button keeps its own on/off flag, which setSoundEnabled
 * syncs from outside. The caller attaches the view returned by getPauseLayout.
 */
package com.briridor.numem;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class PauseLayout {
	
	private final RelativeLayout MainLayout;
	private final Button buttonContinue;
	private final Button buttonMenu;
	private final Button buttonSound;

	private final PlayInterface playInterface;

	/**
	 * Mirrors the sound setting only to choose the button's drawable; it is false until
	 * setSoundEnabled is called or the button is tapped.
	 */
	private boolean soundEnabled;
	
	public PauseLayout(Context context, int displayWidth, int displayHeight, PlayInterface aPlayInterface) {

		playInterface = aPlayInterface;
		
		// Create Main RelativeLayout
		MainLayout = new RelativeLayout(context);
		
		// Create ImageViews
		ImageView background = new ImageView(context);
		ImageView ImageBack = new ImageView(context);
		
		// Create Buttons
		buttonContinue = new Button(context);
		buttonMenu = new Button(context);
		buttonSound = new Button(context);
			
		// FrameLayout
		RelativeLayout.LayoutParams MainLayoutFrame = new RelativeLayout.LayoutParams(displayWidth, displayHeight);
		
		// Background ImageView
		background.setBackgroundColor(Color.argb(150, 255, 255, 255));
		background.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		// A clickable backdrop consumes touches, so taps do not reach views beneath the overlay.
		background.setClickable(true);
		
		// Pause Back Image
		RelativeLayout.LayoutParams ImageBackFrame = new RelativeLayout.LayoutParams((int)(displayHeight * 0.47f), (int)(displayHeight * 0.39f));
		ImageBackFrame.topMargin = (int)(displayHeight * 0.27f);
		ImageBackFrame.leftMargin = (displayWidth - ImageBackFrame.width) / 2;
		ImageBack.setImageResource(R.drawable.pause_back);
		ImageBack.setClickable(true);
		ImageBack.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		
		// Buttons
		int ButtonWidth = (int)(0.53f * displayHeight * 0.8f);
		int ButtonHeight = (int)(0.14f * displayHeight * 0.8f);
		int ButtonMargin = (int)(displayHeight * 0.12f);
		
		// Button Menu
		RelativeLayout.LayoutParams buttonMenuFrame = new RelativeLayout.LayoutParams(ButtonWidth, ButtonHeight);
		buttonMenuFrame.leftMargin = (displayWidth - buttonMenuFrame.width) / 2;
		// Menu sits at 41% of the height; continue is one spacing above it and sound one spacing
		// below, and both share menu's size and left margin.
		buttonMenuFrame.topMargin = (int)(displayHeight * 0.41f);
		buttonMenu.setBackgroundResource(R.drawable.menu_back);
		buttonMenu.setSoundEffectsEnabled(false);
		// Returning false lets the Button still handle the events; the action fires on ACTION_UP,
		// which the button receives even if the finger has slid off it.
		buttonMenu.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN) { buttonMenu.setBackgroundResource(R.drawable.menu_button_pressed); }
			if (event.getAction() == MotionEvent.ACTION_UP) {
				buttonMenu.setBackgroundResource(R.drawable.menu_back);
				onButtonMenuClick();
			}
			return false;
		});
		
		// Button Continue
		RelativeLayout.LayoutParams buttonContinueFrame = new RelativeLayout.LayoutParams(buttonMenuFrame.width, buttonMenuFrame.height);
		buttonContinueFrame.leftMargin = buttonMenuFrame.leftMargin;
		buttonContinueFrame.topMargin = buttonMenuFrame.topMargin - ButtonMargin;
		buttonContinue.setBackgroundResource(R.drawable.continue_back);
		buttonContinue.setSoundEffectsEnabled(false);
		buttonContinue.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN) { buttonContinue.setBackgroundResource(R.drawable.continue_button_pressed); }
			if (event.getAction() == MotionEvent.ACTION_UP) {
				buttonContinue.setBackgroundResource(R.drawable.continue_back);
				onButtonContinueClick();
			}
			return false;
		});
		
		// Button Sound
		RelativeLayout.LayoutParams buttonSoundFrame = new RelativeLayout.LayoutParams(buttonMenuFrame.width, buttonMenuFrame.height);
		buttonSoundFrame.leftMargin = buttonMenuFrame.leftMargin;
		buttonSoundFrame.topMargin = buttonMenuFrame.topMargin + ButtonMargin;
		buttonSound.setBackgroundResource(R.drawable.sound_on);
		buttonSound.setSoundEffectsEnabled(false);
		buttonSound.setOnTouchListener((v, event) -> {
			// The pressed drawable reflects the state before the toggle.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (soundEnabled) {
					buttonSound.setBackgroundResource(R.drawable.sound_on_pressed);
				} else {
					buttonSound.setBackgroundResource(R.drawable.sound_off_pressed);
				}
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// The assignment inside the condition flips the flag first and then picks the
				// drawable for the new state; true becomes false and shows sound_off.
				if (soundEnabled = !soundEnabled) {
					buttonSound.setBackgroundResource(R.drawable.sound_on);
				} else {
					buttonSound.setBackgroundResource(R.drawable.sound_off);
				}
				// The callback runs after the local flag has flipped.
				onButtonSoundClick();
			}
			return false;
		});
		
		// Add to Layout
		MainLayout.addView(background, MainLayoutFrame);
		MainLayout.addView(ImageBack, ImageBackFrame);
		MainLayout.addView(buttonMenu, buttonMenuFrame);
		MainLayout.addView(buttonContinue, buttonContinueFrame);
		MainLayout.addView(buttonSound, buttonSoundFrame);
		
	} // end PauseLayout
	
	/***********************************************************************************************************/
	
	public RelativeLayout getPauseLayout() {
		return MainLayout;
	} // end getPauseLayout
	
	/**
	 * Updates the flag and drawable without invoking the callback.
	 */
	public void setSoundEnabled(boolean aSoundEnabled) {
		soundEnabled = aSoundEnabled;
		
		if (soundEnabled) {
			buttonSound.setBackgroundResource(R.drawable.sound_on);
		} else {
			buttonSound.setBackgroundResource(R.drawable.sound_off);
		}
	} // end setSoundEnabled
	
	/***********************************************************************************************************/
	
	private void onButtonContinueClick() {
		// Continue is reported through onPauseLayoutClick.
		playInterface.onPauseLayoutClick();
	} // end onButtonContinueClick
	
	private void onButtonMenuClick() {
		playInterface.onButtonMenuClick();
	} // end onButtonMenuClick
	
	private void onButtonSoundClick() {
		playInterface.onButtonSoundClick();
	} // end onButtonSoundClick
	
	

}
