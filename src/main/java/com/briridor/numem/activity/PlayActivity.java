/*
 * Runs the in-game screen of a memory game: numbered tiles appear at random non-overlapping spots,
 * a time bar shrinks, then the numbers are blanked and the player must tap the tiles in ascending
 * order. Layout is built in code from the application size, with pause and result overlays
 * supplied by helper objects that call back through PlayInterface. Each level flows through
 * startLevel, which records the score, rebuilds the tiles via showTiles and loadTiles, and starts
 * the bar via startTimer and scaleView, whose end listener unlocks the tiles. onNumberButtonClick
 * either advances Level and calls startLevel again, or shows the result overlay and resets Level
 * to 1. A Timer moves a twinkling star every 600 ms, and Play Games clients, once signed in,
 * receive leaderboard scores and games-played achievements.
 */
package com.briridor.numem.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;
import com.briridor.numem.App;
import com.briridor.numem.PauseLayout;
import com.briridor.numem.PlayInterface;
import com.briridor.numem.R;
import com.briridor.numem.ResultLayout;
import com.briridor.numem.utils.Animations;
import com.briridor.numem.utils.ImageResources;
import com.briridor.numem.utils.LevelSettings;
import com.briridor.numem.utils.Prefs;
import com.briridor.numem.utils.Sound;
import com.briridor.numem.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class PlayActivity extends Activity implements PlayInterface
{

    /**
     * The pause and result views come from their helper objects and are added to MainLayout as
     * overlays and removed again; TilesLayout is replaced by a freshly built layout on every
     * level.
     */
    private RelativeLayout PauseLayout;
    private RelativeLayout ResultLayout;
    private RelativeLayout TilesLayout;
    private RelativeLayout MainLayout;

    /**
     * Background thread that fires StarAnimationTask; it is cancelled in onDestroy so the task
     * stops posting to the UI thread.
     */
    private Timer         timer;

    private ImageView starAnimationImageView;
    private RelativeLayout.LayoutParams starAnimationImageViewParams;

    private ImageView countdownTimer;
    private RelativeLayout.LayoutParams countdownTimerParams;
    private ImageView levelImageView;
    private LevelSettings levelSettings;
    private AnimationDrawable animationDrawable;
    /**
     * Application height and width in pixels; most sizes on this screen are fractions of the
     * height, through getRealSize or direct multipliers.
     */
    private int scaleHeight;
    private int scaleWidth;
    private PauseLayout pauseLayout;
    private ResultLayout resultLayout;

    /**
     * Both clients stay null until initGameServices confirms the player is signed in, and every
     * use checks for null first.
     */
    private LeaderboardsClient mLeaderBoardsClient;
    private AchievementsClient mAchievementsClient;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Size appSize = Utils.getApplicationSize(this);

        scaleWidth = appSize.getWidth();
        scaleHeight = appSize.getHeight();
        // The time bar spans 80% of the width, e.g. 800 px on a 1000 px wide screen; startTimer
        // restores this width at each level.
        timerSize = (int) (scaleWidth * 0.8f);

        MainLayout = new RelativeLayout(this);
        pauseLayout = new PauseLayout(this, scaleWidth, scaleHeight, this);
        PauseLayout = pauseLayout.getPauseLayout();

        resultLayout = new ResultLayout(this, scaleWidth, scaleHeight, this);
        ResultLayout = resultLayout.getResultLayout();

        ImageView backGroundImageView = new ImageView(this);
        Button btnShowPauseLayout = new Button(this);
        countdownTimer = new ImageView(this);
        levelSettings = new LevelSettings();
        levelImageView = new ImageView(this);
        starAnimationImageView = new ImageView(this);
        // The star starts at one sixty-fourth of the height square; StarAnimationTask later
        // resizes it randomly.
        starAnimationImageViewParams = new RelativeLayout.LayoutParams(scaleHeight/64, scaleHeight/64);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Loaded before startLevel runs below, so checkScore compares the first level against the
        // stored best.
        highScore = Prefs.getHighScore(this);

        RelativeLayout.LayoutParams backGroundImageViewParams =
                new RelativeLayout.LayoutParams(scaleWidth, scaleHeight);
        backGroundImageView.setImageResource(R.drawable.ingame_back);
        backGroundImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        backGroundImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        RelativeLayout.LayoutParams buttonPauseParams = new RelativeLayout.LayoutParams(
                (int) (scaleHeight * 0.09f),
                (int) (scaleHeight * 0.09f));

        // Puts the square pause button flush against the right edge at the top.
        buttonPauseParams.leftMargin = scaleWidth - buttonPauseParams.width;
        buttonPauseParams.topMargin = 0;
        btnShowPauseLayout.setBackgroundResource(R.drawable.pause);
        btnShowPauseLayout.setSoundEffectsEnabled(false);
        // Adding PauseLayout to MainLayout shows the pause overlay; onPauseLayoutClick and
        // onBackPressed remove it again.
        btnShowPauseLayout.setOnClickListener(view ->
                                              {
                                                  App.playSound(this, Sound.MENU);
                                                  pauseLayout.setSoundEnabled(Prefs.isSoundEnabled(this));
                                                  MainLayout.addView(PauseLayout);
                                              });

        // The bar is 3% of the height tall and sits at 95% of the height, so its bottom edge is
        // near the bottom of the screen when the height is exact.
        countdownTimerParams = new RelativeLayout.LayoutParams(timerSize, (int) (scaleHeight * 0.03f));
        countdownTimerParams.topMargin = (int) (scaleHeight * 0.95f);
        countdownTimerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        countdownTimer.setBackgroundResource(R.drawable.time_bar);
        countdownTimer.setScaleType(ImageView.ScaleType.CENTER);
        countdownTimer.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        RelativeLayout.LayoutParams levelImageViewParams = new RelativeLayout.LayoutParams(
                (int) (scaleHeight * 0.28f),
                (int) (scaleHeight * 0.08f));

        levelImageView.setImageResource(R.drawable.l1);
        levelImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        MainLayout.addView(backGroundImageView,backGroundImageViewParams);
        MainLayout.addView(starAnimationImageView,starAnimationImageViewParams);
        MainLayout.addView(countdownTimer,countdownTimerParams);
        MainLayout.addView(btnShowPauseLayout,buttonPauseParams);
        MainLayout.addView(levelImageView,levelImageViewParams);

        animationDrawable = Animations.getStarAnimation(this);
        starAnimationImageView.setBackground(animationDrawable);

        // High elevation draws the pause overlay above the tiles and other views added to
        // MainLayout.
        PauseLayout.setElevation(100);
        timer = new Timer();
        // First star move runs immediately, then every 600 ms.
        timer.schedule(new StarAnimationTask(), 0, 600);

        setContentView(MainLayout);
        overridePendingTransition(R.anim.enter, R.anim.leave);

        startLevel(Level);

        // The sign-in check is asynchronous, so the startLevel call just above runs while both
        // Play Games clients are still null.
        initGameServices();
    }

    /**
     * Level 1 counts as a new game; every level reached is then sent to checkScore before the
     * tiles and timer are rebuilt.
     */
    private void startLevel(int pLevel)
    {
        if(pLevel == 1)
        {
            incrementGamesPlayed();
        }

        checkScore(pLevel);

        levelImageView.setImageResource(getLevelImage(pLevel));
        showTiles(levelSettings.getTileNumber(pLevel));
        startTimer(levelSettings.getTimeForMemory(pLevel));
    }

    private void incrementGamesPlayed()
    {
        updateAchievements(Prefs.addGamesPlayed(this));
    }

    /**
     * Picks a random top-left corner for tile pIndex that keeps its distance from tiles 0 to
     * pIndex-1, writing it into buttonTileParams[pIndex]; returns false if it had to accept an
     * overlapping spot.
     */
    private boolean	setRandomLocation(int 	pIndex,
                                          int 	topBound,
                                          int 	sideBound,
                                          int 	marginBetweenTiles,
                                          int 	sizeTile)
    {
        int counter = 0;
        boolean returnValue = true;

        while(true)
        {
            // Example with width 1000, height 2000 and four tiles: size 300, side bound 100, top
            // bound 400, so left falls in [100, 600) and top in [400, 1300), keeping the whole
            // tile inside the bounds.
            int tempLeftMargin = (int) ((Math.random() * (scaleWidth-(sideBound * 2) - sizeTile)) + sideBound);
            int tempTopMargin = (int) ((Math.random() * (scaleHeight-(topBound * 2) - sizeTile)) + topBound);

            boolean intersect = false;

            if (pIndex != 0)
            {
                for (int index = 0; index < pIndex; index++)
                {
                    int leftMargin = buttonTileParams[index].leftMargin;
                    int topMargin = buttonTileParams[index].topMargin;

                    // Two tiles clash when their left margins and their top margins both differ by
                    // less than tile size plus spacing; with size 300 and spacing 40 the gap must
                    // be at least 340 on either axis.
                    if((tempLeftMargin > ((leftMargin -sizeTile)- marginBetweenTiles)) &&
                            (tempLeftMargin <( (leftMargin + sizeTile)  + marginBetweenTiles)))
                    {
                        if((tempTopMargin > ((topMargin - sizeTile)- marginBetweenTiles)) &&
                                (tempTopMargin <( (topMargin + sizeTile) +marginBetweenTiles)))
                        {
                            intersect = true;
                        }
                    }
                }

                if(intersect)
                {
                    // After 2000 rejected candidates the next clashing one is kept and false is
                    // returned, which makes loadTiles start the whole placement again.
                    if(counter == 2000)
                    {
                        // Give up after too many attempts; the caller restarts the placement
                        buttonTileParams[pIndex].leftMargin = tempLeftMargin;
                        buttonTileParams[pIndex].topMargin = tempTopMargin;
                        returnValue = false;
                        break;
                    }

                    counter++;
                }
                else
                {
                    // Logs how many candidates were rejected before this tile found a free spot.
                    Log.i("tag",String.valueOf(counter));
                    buttonTileParams[pIndex].leftMargin = tempLeftMargin;
                    buttonTileParams[pIndex].topMargin = tempTopMargin;
                    break;
                }
            }
            else
            {
                // The first tile has nothing to avoid, so its first candidate is always accepted.
                buttonTileParams[pIndex].leftMargin = tempLeftMargin;
                buttonTileParams[pIndex].topMargin = tempTopMargin;
                break;
            }
        }

        return returnValue;
    }

    /**
     * timerSize is set in onCreate; timeForAnswer holds the bar duration that startTimer passes
     * on; the tile values are percentages of the height that loadTiles sets per tile count.
     */
    private int  	timerSize = 0;
    private int  	timeForAnswer = 3000;
    private int  	tileSize = 15;
    private int 	tileMargin = 1;
    private int 	tileTopBounds = 5;
    private int 	tileSideBounds = 2;
    private int 	tileNumber = 0;
    /**
     * Current level, starting at 1 and reset to 1 on a wrong tap; highScore mirrors the stored
     * best level.
     */
    private int 	Level = 1;
    private int 	highScore = 1;
    /**
     * Both arrays hold twelve entries, the most tiles a level places (above level 75).
     */
    private final Button[]						buttonTile = new Button[12];
    private final RelativeLayout.LayoutParams[] 	buttonTileParams = new RelativeLayout.LayoutParams[12];

    /**
     * tileNumber must be set here because the click handler and the animation end listener loop
     * over that many tiles.
     */
    private void showTiles(int pTileNumber)
    {
        tileNumber = pTileNumber;
        MainLayout.removeView(TilesLayout);
        TilesLayout = loadTiles(pTileNumber);
        MainLayout.addView(TilesLayout);
    }

    /**
     * Builds a new layout holding pNumber tiles, numbered in order, placed without overlap and
     * disabled until the memorize time ends.
     */
    private RelativeLayout loadTiles(int pNumber)
    {
        RelativeLayout mRelativeLayout = new RelativeLayout(this);

        // Fewer tiles get larger sizes and wider bounds; a count outside 4 to 12 keeps the values
        // left by the previous level.
        switch (pNumber)
        {
            case 4:
                tileSize = 15;
                tileMargin = 2;
                tileTopBounds = 20;
                tileSideBounds = 5;
                break;

            case 5:
                tileSize = 15;
                tileMargin = 2;
                tileTopBounds = 18;
                tileSideBounds = 5;
                break;

            case 6:
                tileSize = 15;
                tileMargin = 1;
                tileTopBounds = 13;
                tileSideBounds = 5;
                break;

            case 7:
                tileSize = 14;
                tileMargin = 1;
                tileTopBounds = 10;
                tileSideBounds = 5;
                break;

            case 8:
                tileSize = 14;
                tileMargin = 1;
                tileTopBounds = 10;
                tileSideBounds = 5;
                break;

            case 9:
                tileSize = 13;
                tileMargin = 1;
                tileTopBounds = 10;
                tileSideBounds = 5;
                break;

            case 10:
                tileSize = 12;
                tileMargin = 1;
                tileTopBounds = 9;
                tileSideBounds = 5;
                break;

            case 11:
                tileSize = 11;
                tileMargin = 1;
                tileTopBounds = 9;
                tileSideBounds = 5;
                break;

            case 12:
                tileSize = 10;
                tileMargin = 1;
                tileTopBounds = 9;
                tileSideBounds = 5;
                break;
        }

        boolean success = true;

        for(int index = 0; index < pNumber || !success; index++)
        {
            // A failed placement, the last tile's too, restarts from index 0. The loop increment
            // has already run, so setting index to 0 here really re-places tile 0 and discards the
            // whole layout.
            if(!success)
            {
                success = true;
                index = 0;
            }

            // Fresh params are needed each pass because setRandomLocation writes margins into this
            // slot and later tiles read them.
            buttonTileParams[index] = new RelativeLayout.LayoutParams(
                    getRealSize(tileSize),
                    getRealSize(tileSize)
            );

            success = setRandomLocation(index, getRealSize(tileTopBounds),
                    getRealSize(tileSideBounds),
                    getRealSize(tileMargin),
                    getRealSize(tileSize));
        }

        // Button index i shows number i+1 on levels other than 70, so tap order equals array
        // order.
        for(int index = 0; index < pNumber; index++)
        {
            buttonTile[index] = new Button(this);

            int backgroundID;

            // On level 70 the tiles are blank from the start.
            if(Level == 70)
            {
                backgroundID = R.drawable.none;
            }
            else
            {
                switch (index)
                {
                    case 0:
                        backgroundID = R.drawable.n1;
                        break;
                    case 1:
                        backgroundID = R.drawable.n2;
                        break;
                    case 2:
                        backgroundID = R.drawable.n3;
                        break;
                    case 3:
                        backgroundID = R.drawable.n4;
                        break;
                    case 4:
                        backgroundID = R.drawable.n5;
                        break;
                    case 5:
                        backgroundID = R.drawable.n6;
                        break;
                    case 6:
                        backgroundID = R.drawable.n7;
                        break;
                    case 7:
                        backgroundID = R.drawable.n8;
                        break;
                    case 8:
                        backgroundID = R.drawable.n9;
                        break;
                    default:
                        backgroundID = R.drawable.n1;
                        break;
                }
            }

            buttonTile[index].setBackgroundResource(backgroundID);
            buttonTile[index].setSoundEffectsEnabled(false);
            // Reacts on ACTION_DOWN for an immediate response, and returns false so the button
            // still handles the rest of the touch itself.
            buttonTile[index].setOnTouchListener((view, motionEvent) ->
            {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    App.playSound(this, Sound.TILE);
                    onNumberButtonClick(view);
                }
                return false;
            });

            // A disabled view does not pass touches to its touch listener, so tiles cannot be
            // tapped while the numbers are still showing.
            buttonTile[index].setEnabled(false);
            buttonTile[index].setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // The id equals the tile's index, which onNumberButtonClick uses as its place in the
            // required order.
            buttonTile[index].setId(index);
            mRelativeLayout.addView(buttonTile[index], buttonTileParams[index]);
        }

        return mRelativeLayout;
    }

    /**
     * The passed time comes from getTimeForMemory, so the bar measures how long the numbers stay
     * visible.
     */
    private void startTimer(int pTimeForAnswer)
    {
        countdownTimerParams.width = timerSize;

        timeForAnswer = pTimeForAnswer;
        scaleView(countdownTimer,1,0);
    }

    /**
     * A tap is correct only when every lower-numbered tile has already been hidden; tapping the
     * highest tile finishes the level.
     */
    private void onNumberButtonClick(View view)
    {
        int tileId = view.getId();
        int counter = 0;

        // Any still-visible tile with a smaller index means the player skipped it, e.g. tapping
        // tile 3 while tile 2 shows loses the game.
        for(int index = 0; index < tileId; index++)
        {
            if (buttonTile[index].getVisibility() == View.VISIBLE)
            {
                // Hides all tiles of the level so the board is empty behind the result overlay.
                for(; counter < tileNumber; counter++)
                {
                    buttonTile[counter].setVisibility(View.INVISIBLE);
                }

                resultLayout.setCurrentLevel(Level);
                resultLayout.setHighestLevel(highScore);

                // The result overlay gets the reached level first; Level is then reset so
                // onTryAgainClick starts a new game from level 1.
                Level = 1;
                MainLayout.addView(ResultLayout);
                resultLayout.startAnimation();
                new Handler().postDelayed(() -> App.showInterstitialAd(this),150);
                return;
            }
        }

        // With 4 tiles, tapping id 3 correctly means all four were cleared, so the next level is
        // built at once.
        if((tileId + 1) == tileNumber)
        {
            Level++;
            startLevel(Level);
        }

        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Converts a percentage of the height to pixels, e.g. 15 on a 2000 px tall screen gives 300.
     */
    private int getRealSize(int i)
    {
        return (int) (scaleHeight * (0.01f) * i);
    }

    /**
     * Shrinks v from startScale to endScale over timeForAnswer while shifting it right, then
     * reveals the game phase by blanking and enabling the tiles.
     */
    public void scaleView(View v, float startScale, float endScale)
    {
        AnimationSet animationSet= new AnimationSet(true);

        // X scales around the left edge and Y stays at 1, so on its own the bar would shrink
        // toward its left end.
        Animation anim = new ScaleAnimation(
                startScale, endScale,   // Start and end values for the X axis scaling
                1f,                     // Start and end values for the Y axis scaling
                1f, Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 1f); // Pivot point of Y scaling
        anim.setFillAfter(true); // Needed to keep the result of the animation
        anim.setDuration(timeForAnswer);

        // Moving right by half the width while scaling from the left keeps the bar centered; at
        // the halfway point it is half as wide and shifted a quarter width, since both animations
        // share one interpolator.
        Animation animTrans = new TranslateAnimation(0,countdownTimerParams.width/2f,0,0);
        animTrans.setFillAfter(true);
        animTrans.setDuration(timeForAnswer);

        animationSet.addAnimation(anim);
        animationSet.addAnimation(animTrans);
        animationSet.setFillAfter(true);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Runs when the bar empties: every tile loses its number and becomes tappable.
                for(int index = 0; index < tileNumber; index++)
                {
                    buttonTile[index].setBackgroundResource(R.drawable.none);
                    buttonTile[index].setEnabled(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        v.startAnimation(animationSet);
    }

    private int getLevelImage(int pLevel)
    {
        return new ImageResources().getLevelImage(pLevel);
    }

    /**
     * Persists pCurrentLevel only when it beats the stored best, but submits every reached level
     * to the leaderboard.
     */
    public void checkScore(int pCurrentLevel)
    {
        if(pCurrentLevel > highScore)
        {
            Prefs.setHighScore(this, pCurrentLevel);
            highScore = pCurrentLevel;
        }

        updateLeaderboard(pCurrentLevel);
    }

    /**
     * Called by the pause overlay to close itself and resume.
     */
    @Override public void onPauseLayoutClick()
    {
        App.playSound(this, Sound.MENU);
        MainLayout.removeView(PauseLayout);
    }

    /**
     * Back closes the pause overlay if it is showing; otherwise it leaves for the main menu and
     * finishes this screen.
     */
    @Override public void onBackPressed()
    {
        if(PauseLayout.getParent() != null)
        {
            MainLayout.removeView(PauseLayout);
        }
        else
        {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override public void onButtonMenuClick()
    {
        App.playSound(this, Sound.MENU);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Level was already reset to 1 on the losing tap, so this starts a fresh game and counts it as
     * played.
     */
    @Override public void onTryAgainClick()
    {
        App.playSound(this, Sound.MENU);
        MainLayout.removeView(ResultLayout);
        startLevel(Level);
    }

    /**
     * Flips the stored sound setting; the pause overlay reads it again when the pause button is
     * next pressed.
     */
    @Override public void onButtonSoundClick()
    {
        Prefs.setSoundEnabled(this, !Prefs.isSoundEnabled(this));
        App.playSound(this, Sound.MENU);
    }

    /**
     * Stops the star timer so no further tasks run after the screen is gone.
     */
    @Override protected void onDestroy()
    {
        super.onDestroy();
        timer.cancel();
        timer.purge();
    }

    /**
     * Runs on the Timer thread, so the view changes are posted with runOnUiThread; each run
     * restarts the star frames at a random spot with a random size up to one sixty-fourth of the
     * height.
     */
    class StarAnimationTask extends TimerTask
    {
        @Override
        public void run()
        {
            runOnUiThread(() ->
            {
                animationDrawable.stop();
                starAnimationImageViewParams.leftMargin = (int) ((Math.random() * scaleWidth));
                starAnimationImageViewParams.topMargin = (int) ((Math.random() * scaleHeight));
                int size = (int) ((Math.random()* scaleHeight)/64f);
                starAnimationImageViewParams.width = size;
                starAnimationImageViewParams.height = size;
                starAnimationImageView.setLayoutParams(starAnimationImageViewParams);
                animationDrawable.start();
            });
        }
    }

    /**
     * Creates the leaderboard and achievement clients only when the sign-in check both succeeds
     * and reports the player signed in; otherwise they stay null.
     */
    private void initGameServices()
    {
        PlayGames.getGamesSignInClient(this)
                .isAuthenticated()
                .addOnCompleteListener(isAuthenticatedTask ->
                                       {
                                           boolean isAuthenticated =  (isAuthenticatedTask.isSuccessful() &&
                                                                       isAuthenticatedTask.getResult().isAuthenticated());

                                           if(isAuthenticated)
                                           {
                                               mLeaderBoardsClient = PlayGames.getLeaderboardsClient(this);
                                               mAchievementsClient = PlayGames.getAchievementsClient(this);
                                           }
                                       });
    }

    private void updateLeaderboard(int level)
    {
        if (mLeaderBoardsClient!= null)
        {
            mLeaderBoardsClient.submitScore(getString(R.string.leader_board), level);
        }
    }

    /**
     * Thresholds are cumulative, so a count of 35 unlocks the 10 and 30 game achievements on every
     * call.
     */
    private void updateAchievements(int pGamesPlayed)
    {
        if(mAchievementsClient != null)
        {
            if(pGamesPlayed >= 10)
            {
                mAchievementsClient.unlock(getString(R.string.achievement_10_games));
            }

            if(pGamesPlayed >= 30)
            {
                mAchievementsClient.unlock(getString(R.string.achievement_30_games));
            }

            if(pGamesPlayed >= 50)
            {
                mAchievementsClient.unlock(getString(R.string.achievement_50_games));
            }

            if(pGamesPlayed >= 70)
            {
                mAchievementsClient.unlock(getString(R.string.achievement_70_games));
            }

            if(pGamesPlayed >= 100)
            {
                mAchievementsClient.unlock(getString(R.string.achievement_100_games));
            }
        }
    }
}
