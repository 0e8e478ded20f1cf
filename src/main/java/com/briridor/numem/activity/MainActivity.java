/*
 * Builds the game's main menu entirely in code, sizing every view from the application size, and
 * routes taps to play, ranking, premium, quit and an invisible achievements area. Each image
 * button shows a pressed drawable on touch down; on touch up it restores the normal drawable,
 * plays the menu sound and runs its action. A timer fires every 600 ms and, on the UI thread,
 * moves and resizes a single star image at random and restarts its frame animation. Play Games
 * clients are created only after the player is authenticated, and the billing processor sets App's
 * shared ads-removed flag once the remove-ads product is owned.
 */
package com.briridor.numem.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;
import com.briridor.numem.App;
import com.briridor.numem.R;
import com.briridor.numem.utils.Animations;
import com.briridor.numem.utils.Sound;
import com.briridor.numem.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Product id checked in updatePurchases and passed to purchase in onRemoveAdsClick, so both
     * sides use the same value.
     */
    private static final String SKU_REMOVE_ADS = "remove_ads";

    private Button buttonHighScore, buttonPlay, buttonQuit, buttonAds;
    private Intent PlayIntent;
    /**
     * Application size from Utils; every layout dimension and the star's random position and size
     * derive from these two values.
     */
    private int scaleHeight, scaleWidth;
    private ImageView starAnimationImageView;

    /**
     * One params object shared with StarAnimationTask, which mutates it on each tick and then
     * reassigns it to the star view.
     */
    private RelativeLayout.LayoutParams starAnimationImageViewParams;
    private Timer timer;

    private BillingProcessor billingProcessor;
    /**
     * Becomes true only in onBillingInitialized, once the processor reports it is initialized;
     * onRemoveAdsClick uses it to decide whether a purchase can start.
     */
    private boolean isBillingEnabled = false;

    private GamesSignInClient gamesSignInClient;
    /**
     * Both clients stay null until authentication succeeds; showAchievements and showLeaderboard
     * treat null as "sign in first".
     */
    private AchievementsClient mAchievementsClient;
    private LeaderboardsClient mLeaderBoardsClient;
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the menu is laid out over the full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Size size = Utils.getApplicationSize(this);
        scaleWidth = size.getWidth();
        scaleHeight = size.getHeight();

        RelativeLayout mainLayout = new RelativeLayout(this);
        ImageView imageViewBack = new ImageView(this);
        buttonHighScore = new Button(this);
        buttonPlay = new Button(this);
        buttonQuit = new Button(this);
        buttonAds = new Button(this);
        starAnimationImageView = new ImageView(this);
        Button buttonAchievements = new Button(this);

        starAnimationImageView.setLayerType(View.LAYER_TYPE_NONE, null);
        // Initial star size is one sixty-fourth of the height, e.g. a 1920 px height gives a 30 px
        // square; the timer replaces it on its first run.
        starAnimationImageViewParams = new RelativeLayout.LayoutParams(scaleHeight / 64, scaleHeight / 64);
        PlayIntent = new Intent(this, PlayActivity.class);
        // Volume keys on this screen adjust the music stream that the menu sounds use.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        RelativeLayout.LayoutParams mainLayoutParam = new RelativeLayout.LayoutParams(scaleWidth, scaleHeight);
        imageViewBack.setImageResource(R.drawable.main_back);
        imageViewBack.setLayerType(View.LAYER_TYPE_NONE, null);
        imageViewBack.setScaleType(ImageView.ScaleType.FIT_XY);


        // No margins are set, so this area sits at the top-left corner, a quarter of the width by
        // a tenth of the height; the transparent background keeps it invisible.
        RelativeLayout.LayoutParams buttonAchievementsParams = new RelativeLayout.LayoutParams(scaleWidth / 4, scaleHeight / 10);
        buttonAchievements.setBackgroundColor(Color.argb(0, 0, 0, 0));
        buttonAchievements.setLayerType(View.LAYER_TYPE_NONE, null);
        buttonAchievements.setOnClickListener(view -> showAchievements());


        // Button size derives from the height only: 0.8 × 0.53 × h by 0.8 × 0.14 × h. With h =
        // 1920 that is 814 × 215 px, top 768, and on a 1080 px width a left margin of (1080 − 814)
        // / 2 = 133.
        RelativeLayout.LayoutParams buttonHighScoreParam = new RelativeLayout.LayoutParams((int) ((0.8f) * (scaleHeight * (0.53f))), (int) ((0.8f) * (scaleHeight * (0.14f))));
        buttonHighScoreParam.topMargin = (int) (scaleHeight * 0.4f);
        buttonHighScoreParam.leftMargin = (scaleWidth - buttonHighScoreParam.width) / 2;
        buttonHighScore.setBackgroundResource(R.drawable.ranking);
        buttonHighScore.setLayerType(View.LAYER_TYPE_NONE, null);
        buttonHighScore.setOnTouchListener((view, motionEvent) ->
        {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                buttonHighScore.setBackgroundResource(R.drawable.ranking_pressed);

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                buttonHighScore.setBackgroundResource(R.drawable.ranking);
                App.playSound(MainActivity.this, Sound.MENU);
                showLeaderboard();
            }

            return false;
        });

        RelativeLayout.LayoutParams buttonPlayParam = new RelativeLayout.LayoutParams(buttonHighScoreParam.width, buttonHighScoreParam.height);
        buttonPlayParam.leftMargin = buttonHighScoreParam.leftMargin;
        // Buttons are stacked in steps of 0.13 × h around ranking: play one step above, premium
        // one below, quit two below. With h = 1920 the step is 249, giving tops 519, 768, 1017 and
        // 1266.
        buttonPlayParam.topMargin = buttonHighScoreParam.topMargin - (int) (scaleHeight * 0.13f);
        buttonPlay.setBackgroundResource(R.drawable.play_back);
        buttonPlay.setLayerType(View.LAYER_TYPE_NONE, null);
        buttonPlay.setOnTouchListener((view, motionEvent) ->
        {

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                buttonPlay.setBackgroundResource(R.drawable.play_button_pressed);
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                buttonPlay.setBackgroundResource(R.drawable.play_back);
                App.playSound(MainActivity.this, Sound.MENU);
                // Finishing after starting the game removes the menu from the back stack.
                MainActivity.this.startActivity(PlayIntent);
                finish();
            }
            return false;
        });

        RelativeLayout.LayoutParams buttonAdsParams = new RelativeLayout.LayoutParams(buttonHighScoreParam.width, buttonHighScoreParam.height);
        buttonAdsParams.leftMargin = buttonHighScoreParam.leftMargin;
        buttonAdsParams.topMargin = buttonHighScoreParam.topMargin + (int) (scaleHeight * 0.13f);
        buttonAds.setBackgroundResource(R.drawable.premium_back);
        buttonAds.setLayerType(View.LAYER_TYPE_NONE, null);
        buttonAds.setOnTouchListener((view, motionEvent) ->
        {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                buttonAds.setBackgroundResource(R.drawable.premium_pressed);
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                buttonAds.setBackgroundResource(R.drawable.premium_back);
                App.playSound(MainActivity.this, Sound.MENU);
                onRemoveAdsClick();
            }

            return false;
        });

        RelativeLayout.LayoutParams buttonQuitParam = new RelativeLayout.LayoutParams(buttonHighScoreParam.width, buttonHighScoreParam.height);
        buttonQuitParam.leftMargin = buttonHighScoreParam.leftMargin;
        buttonQuitParam.topMargin = buttonAdsParams.topMargin + (int) (scaleHeight * 0.13f);
        buttonQuit.setBackgroundResource(R.drawable.quit_back);
        buttonQuit.setLayerType(View.LAYER_TYPE_NONE, null);
        buttonQuit.setOnTouchListener((view, motionEvent) ->
        {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                buttonQuit.setBackgroundResource(R.drawable.quit_button_pressed);
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                buttonQuit.setBackgroundResource(R.drawable.quit_back);
                App.playSound(MainActivity.this, Sound.MENU);
                quit();
            }

            return false;
        });

        // Add order sets drawing order: background first, the star behind the buttons, and the
        // achievements area last, on top of the rest.
        mainLayout.addView(imageViewBack, mainLayoutParam);
        mainLayout.addView(starAnimationImageView, starAnimationImageViewParams);
        mainLayout.addView(buttonHighScore, buttonHighScoreParam);
        mainLayout.addView(buttonPlay, buttonPlayParam);
        mainLayout.addView(buttonAds, buttonAdsParams);
        mainLayout.addView(buttonQuit, buttonQuitParam);
        mainLayout.addView(buttonAchievements, buttonAchievementsParams);

        // The drawable must exist before the timer's first run, which happens immediately because
        // the delay is 0 and the task calls stop and start on it.
        setUpStarAnimation();

        setContentView(mainLayout);

        overridePendingTransition(R.anim.enter2, R.anim.leave2);

        timer = new Timer();
        // Runs at once, then every 600 ms until onDestroy cancels the timer.
        timer.schedule(new StarAnimationTask(), 0, 600);

        initGameServices();
        initInAppPurchases();
    }

    /**
     * Launches the home screen as a new task and finishes this activity; the app process itself is
     * left running.
     */
    public void quit() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further runs; purge then drops the cancelled task from the timer's queue.
        timer.cancel();
        timer.purge();
    }

    public void setUpStarAnimation() {
        animationDrawable = Animations.getStarAnimation(this);
        starAnimationImageView.setBackground(animationDrawable);
    }

    /**
     * Asynchronous: the clients are assigned later inside the callback, and a failed check counts
     * the same as not authenticated.
     */
    private void initGameServices() {
        gamesSignInClient = PlayGames.getGamesSignInClient(this);
        gamesSignInClient.isAuthenticated().addOnCompleteListener(isAuthenticatedTask -> {
            boolean isAuthenticated =
                    (isAuthenticatedTask.isSuccessful() && isAuthenticatedTask.getResult().isAuthenticated());
            if (isAuthenticated) {
                mLeaderBoardsClient = PlayGames.getLeaderboardsClient(this);
                mAchievementsClient = PlayGames.getAchievementsClient(this);
            }
        });
    }

    private void showAchievements() {
        if (mAchievementsClient != null) {
            mAchievementsClient
                    .getAchievementsIntent()
                    .addOnSuccessListener(intent -> startActivityForResult(intent, 0));
        } else {
            // Once sign-in completes, initGameServices creates the clients, so the next tap shows
            // the screen.
            gamesSignInClient.signIn().addOnCompleteListener(signInTask -> initGameServices());
        }
    }

    private void showLeaderboard() {
        if (mLeaderBoardsClient != null) {
            // Leaderboard id comes from a string resource; when no client exists yet, the sign-in
            // fallback below mirrors showAchievements, so the second tap opens the board.
            mLeaderBoardsClient
                    .getLeaderboardIntent(getString(R.string.leader_board))
                    .addOnSuccessListener(intent -> startActivityForResult(intent, 0));
        } else {
            gamesSignInClient.signIn().addOnCompleteListener(signInTask -> initGameServices());
        }
    }

    // Initialize the in-app purchases billing processor
    private void initInAppPurchases() {
        // When the service is unavailable, billingProcessor stays null and isBillingEnabled stays
        // false, so onRemoveAdsClick shows the unavailable alert.
        if (BillingProcessor.isIabServiceAvailable(this)) {
            BillingProcessor.IBillingHandler billHandler = new BillingProcessor.IBillingHandler() {
                @Override
                public void onProductPurchased(String productId, PurchaseInfo details) {
                    updatePurchases();
                }

                @Override
                public void onPurchaseHistoryRestored() {
                    updatePurchases();
                }

                @Override
                public void onBillingError(int errorCode, Throwable error) {
                }

                @Override
                public void onBillingInitialized() {
                    BillingProcessor.isIabServiceAvailable(MainActivity.this);
                    // Checking the state before updatePurchases ensures that the ownership query
                    // runs only on an initialized processor.
                    if (billingProcessor != null && billingProcessor.isInitialized()) {
                        isBillingEnabled = true;
                        updatePurchases();
                    }
                }
            };

            billingProcessor = new BillingProcessor(this, "YOUR_LICENSE_KEY", billHandler);
            billingProcessor.initialize();
        }
    }

    /**
     * Only ever sets the shared flag to true; nothing here clears it once the product is owned.
     */
    private void updatePurchases() {
        if (billingProcessor.isPurchased(SKU_REMOVE_ADS)){
            App.mRemovedAds = true;
        }
    }

    /**
     * A null listener on the neutral button means OK simply dismisses the dialog.
     */
    void alert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        Log.d(TAG, "Showing alert dialog: " + message);
        bld.create().show();
    }

    /**
     * Checks run in order: an ads-removed flag wins over billing state, and the purchase flow
     * starts only once billing is initialized.
     */
    public void onRemoveAdsClick() {
        if (App.mRemovedAds) {
            alert("Ads already removed!");
        } else if (isBillingEnabled) {
            billingProcessor.purchase(MainActivity.this, SKU_REMOVE_ADS);
        } else {
            alert("Sorry, purchase is not currently available. Please try again later.");
        }
    }

    /**
     * run executes on the Timer's background thread, so all view changes are posted to the UI
     * thread.
     */
    class StarAnimationTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(() -> {
                animationDrawable.stop();
                // Margins fall in [0, width) and [0, height), so the star may land partly off
                // screen; its side is in [0, h/32), e.g. 0 to 59 px for h = 1920, and can be 0.
                starAnimationImageViewParams.leftMargin = (int) (Math.random() * scaleWidth);
                starAnimationImageViewParams.topMargin = (int) (Math.random() * scaleHeight);
                starAnimationImageViewParams.width = (int) (Math.random() * scaleHeight / 32);
                starAnimationImageViewParams.height = starAnimationImageViewParams.width;
                // Reassigning the mutated params makes the layout pick up the new position and
                // size.
                starAnimationImageView.setLayoutParams(starAnimationImageViewParams);
                // Stopping before starting makes the frame animation replay from its first frame
                // at each new spot.
                animationDrawable.start();
            });
        }
    }
}
