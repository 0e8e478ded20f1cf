/*
 * Builds the game-over overlay: a semi-transparent full-screen backdrop holding an inner layout
 * with a result panel, digit images for the current and highest level, and a try-again button.
 * Digit drawables come from ImageResources through setCurrentLevel and setHighestLevel, and the
 * constructor starts both at level 1. The panel image switches to a two-digit variant from level
 * 10. Try again forwards to PlayInterface.onTryAgainClick, and startAnimation fades in only the
 * inner layout, leaving the backdrop unanimated.
 */
package com.briridor.numem;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.briridor.numem.utils.ImageResources;

public class ResultLayout {

	private final RelativeLayout MainLayout;
	/**
	 * Groups the panel, digits and button so startAnimation can fade them together while the
	 * backdrop stays put.
	 */
	private final RelativeLayout MiddleLayout;
	private final ImageView middleBackground;
	private final Button buttonTryAgain;
	private final ImageView highestLevelImageView;
	private final ImageView currentLevelImageView;

	private final PlayInterface playInterface;

	public ResultLayout(Context context, int displayWidth, int displayHeight, PlayInterface aPlayInterface) {

		playInterface = aPlayInterface;

		// Create Main RelativeLayout
		MainLayout = new RelativeLayout(context);
		MiddleLayout = new RelativeLayout(context);

		// Create ImageViews
		ImageView background = new ImageView(context);
		middleBackground = new ImageView(context);

		// Create Buttons
		buttonTryAgain = new Button(context);

		highestLevelImageView = new ImageView(context);
		currentLevelImageView = new ImageView(context);

		// FrameLayout
		RelativeLayout.LayoutParams MainLayoutFrame = new RelativeLayout.LayoutParams(displayWidth, displayHeight);

		// Background ImageView
		background.setBackgroundColor(Color.argb(150, 255, 255, 255));
		background.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		// Clickable so the backdrop consumes touches meant for views beneath the overlay.
		background.setClickable(true);

		// Result Back Image
		RelativeLayout.LayoutParams ImageBackFrame = new RelativeLayout.LayoutParams((int) (displayHeight * 0.47f), (int) (displayHeight * 0.39f));
		ImageBackFrame.topMargin = (int) (displayHeight * 0.27f);
		ImageBackFrame.leftMargin = (displayWidth - ImageBackFrame.width) / 2;
		middleBackground.setImageResource(R.drawable.result_back_onedigit);
		middleBackground.setClickable(true);
		middleBackground.setLayerType(View.LAYER_TYPE_HARDWARE, null);

		//OneDigit
		RelativeLayout.LayoutParams oneDigitFrame = new RelativeLayout.LayoutParams((int) (displayHeight * 0.13f * 0.63f), (int) (displayHeight * 0.1f * 0.63f));
		int offsetX = displayWidth / 2;
		oneDigitFrame.topMargin = (int) (displayHeight * 0.38f);
		oneDigitFrame.leftMargin = (int) (displayHeight * 0.055f + offsetX);
		currentLevelImageView.setImageResource(getCurrentLevelImage(1));
		// FIT_START anchors the image to the box's top-left, so one- and two-digit images start at
		// the same spot.
		currentLevelImageView.setScaleType(ImageView.ScaleType.FIT_START);
		currentLevelImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

		// For a height of 1000 the highest-level image is a 48 px square at top 458, 100 px right
		// of centre.
		RelativeLayout.LayoutParams twoDigitsFrame = new RelativeLayout.LayoutParams((int) (displayHeight * 0.048f), (int) (displayHeight * 0.048f));
		twoDigitsFrame.topMargin = (int) (displayHeight * 0.458f);
		twoDigitsFrame.leftMargin = (int) (offsetX + displayHeight * 0.1f);
		highestLevelImageView.setImageResource(getHighestLevelImage(1));
		highestLevelImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

		// Buttons
		int ButtonWidth = (int) (0.53f * displayHeight * 0.8f);
		int ButtonHeight = (int) (0.14f * displayHeight * 0.8f);

		RelativeLayout.LayoutParams buttonTryAgainFrame = new RelativeLayout.LayoutParams(ButtonWidth, ButtonHeight);
		buttonTryAgainFrame.leftMargin = (displayWidth - buttonTryAgainFrame.width) / 2;
		// Placed at 53% of the height and sized like the pause buttons, 424×112 for a height of
		// 1000.
		buttonTryAgainFrame.topMargin = (int) (displayHeight * 0.53f);
		buttonTryAgain.setBackgroundResource(R.drawable.try_again_back);
		buttonTryAgain.setSoundEffectsEnabled(false);
		buttonTryAgain.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		buttonTryAgain.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				buttonTryAgain.setBackgroundResource(R.drawable.try_again_pressed);
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				buttonTryAgain.setBackgroundResource(R.drawable.try_again_back);
				onTryAgainClick();
			}
			// Returning false keeps the Button's own handling; the tap is reported on ACTION_UP.
			return false;
		});

		// Add to Layout
		MiddleLayout.addView(middleBackground, ImageBackFrame);
		MiddleLayout.addView(currentLevelImageView, oneDigitFrame);
		MiddleLayout.addView(highestLevelImageView, twoDigitsFrame);
		MiddleLayout.addView(buttonTryAgain, buttonTryAgainFrame);

		MainLayout.addView(background, MainLayoutFrame);
		// Added without LayoutParams, so RelativeLayout gives it wrap-content defaults; its
		// children are positioned by their margins.
		MainLayout.addView(MiddleLayout);

	} // end ResultLayout

	/***********************************************************************************************************/

	public RelativeLayout getResultLayout() {
		return MainLayout;
	} // end getResultLayout

	/***********************************************************************************************************/

	private void onTryAgainClick() {
		playInterface.onTryAgainClick();
	} // end onTryAgainClick

	public void setCurrentLevel(int aLevel) {
		// Level 9 keeps the one-digit panel, and level 10 switches to the two-digit one.
		if (aLevel < 10) {
			middleBackground.setImageResource(R.drawable.result_back_onedigit);

		} else {
			middleBackground.setImageResource(R.drawable.result_back_twodigits);
		}

		currentLevelImageView.setImageResource(getCurrentLevelImage(aLevel));

	} // end setCurrentLevel

	public void setHighestLevel(int aLevel) {
		// Only the image changes; the panel variant follows the current level alone.
		highestLevelImageView.setImageResource(getHighestLevelImage(aLevel));
	} // end setHighestLevel

	/***********************************************************************************************************/

	private int getCurrentLevelImage(int aLevel) {
		// A new ImageResources is created for each lookup, and the level-to-drawable mapping lives
		// there.
		return new ImageResources().getCurrentLevelImage(aLevel);
	} //end getCurrentLevelImage

	private int getHighestLevelImage(int aLevel) {
		return new ImageResources().getHighestLevelImage(aLevel);
	} //end getHighestLevelImage

	/***********************************************************************************************************/

	public void startAnimation() {
		// Fades from transparent to opaque over 200 ms, and fillAfter keeps the final opacity once
		// it ends.
		Animation aAlpha = new AlphaAnimation(0f, 1f);
		aAlpha.setFillAfter(true);
		aAlpha.setDuration(200);
		// Attached to MiddleLayout only, so the backdrop shows at full strength immediately.
		MiddleLayout.setAnimation(aAlpha);
		aAlpha.start();
	} //end startAnimation

} // end class ResultLayout
