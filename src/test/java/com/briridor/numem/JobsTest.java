package com.briridor.numem;

import static com.briridor.numem.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.briridor.numem.activity.MainActivity;
import com.briridor.numem.activity.PlayActivity;
import com.briridor.numem.utils.Prefs;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** One test a job of the game, started as the host starts it and driven by touches. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    @Before
    public void setUp() {
        App.mRemovedAds = false;
    }

    @Test
    public void startOpensTheMenu() throws InterruptedException {
        Activity main = startApp();

        assertTrue(main instanceof MainActivity);
        assertTrue(main.getApplication() instanceof App);
        assertEquals(R.drawable.main_back, pictureOf(menu(main, BACKGROUND)));
        assertEquals(R.drawable.play_back, imageOf(menu(main, PLAY)));
        assertEquals(R.drawable.ranking, imageOf(menu(main, HIGH_SCORE)));
        assertEquals(R.drawable.premium_back, imageOf(menu(main, REMOVE_ADS)));
        assertEquals(R.drawable.quit_back, imageOf(menu(main, QUIT)));
        View achievements = menu(main, ACHIEVEMENTS);
        assertEquals(0, achievements.getLeft() + achievements.getTop());

        View star = menu(main, STAR);
        assertTrue(star.getBackground() instanceof AnimationDrawable);
        // The star's timer ticks on its own thread every 600 ms of real time.
        Rect first = new Rect(star.getLeft(), star.getTop(), star.getRight(), star.getBottom());
        Rect now = new Rect(first);
        long end = System.currentTimeMillis() + 3000;
        while (now.equals(first) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            idle(0);
            now.set(star.getLeft(), star.getTop(), star.getRight(), star.getBottom());
        }
        assertNotEquals(first, now);
    }

    @Test
    public void playOpensLevelOne() {
        Activity main = startApp();
        tap(menu(main, PLAY));
        assertTrue(main.isFinishing());
        ActivityController<?> play = Robolectric.buildActivity(PlayActivity.class,
                shadowOf(main).getNextStartedActivity()).create();

        assertEquals(1, Prefs.getGamesPlayed(play.get()));
        assertEquals(R.drawable.l1, pictureOf(screen(play.get()).getChildAt(LEVEL)));
        List<Button> tiles = tiles(play.get());
        assertEquals(5, tiles.size());
        for (int i = 0; i < tiles.size(); i++) {
            assertEquals(R.drawable.n1 + i, imageOf(tiles.get(i)));
            assertFalse(tiles.get(i).isEnabled());
        }

        // Shown, the time bar runs to its end while the main looper's clock advances.
        long shown = SystemClock.uptimeMillis();
        play.start().postCreate(null).resume().visible();
        assertEquals(3000, SystemClock.uptimeMillis() - shown, 50);
        for (int i = 0; i < tiles.size(); i++) {
            assertEquals(R.drawable.none, imageOf(tiles.get(i)));
            assertTrue(tiles.get(i).isEnabled());
            Rect tile = new Rect(tiles.get(i).getLeft(), tiles.get(i).getTop(),
                    tiles.get(i).getRight(), tiles.get(i).getBottom());
            for (int j = 0; j < i; j++) {
                assertFalse(tile.intersect(tiles.get(j).getLeft(), tiles.get(j).getTop(),
                        tiles.get(j).getRight(), tiles.get(j).getBottom()));
            }
        }
    }

    @Test
    public void tappingInOrderOpensTheNextLevel() {
        Activity play = play(true);
        memorise(1);

        List<Button> tiles = tiles(play);
        for (Button tile : tiles.subList(0, 4)) {
            tap(tile);
            assertEquals(View.INVISIBLE, tile.getVisibility());
        }
        assertEquals(R.drawable.l1, pictureOf(screen(play).getChildAt(LEVEL)));
        tap(tiles.get(4));

        assertEquals(R.drawable.l2, pictureOf(screen(play).getChildAt(LEVEL)));
        assertEquals(5, tiles(play).size());
        assertEquals(R.drawable.n1, imageOf(tiles(play).get(0)));
        assertEquals(2, Prefs.getHighScore(play));
        assertTrue(ShadowLog.getLogsForTag("LeaderboardsClient").toString().contains("Score 2 submitted"));
    }

    @Test
    public void wrongTapEndsTheGame() {
        Activity play = play(false);
        memorise(1);
        List<Button> tiles = tiles(play);
        tap(tiles.get(0));
        tap(tiles.get(2));
        idle(200);

        for (Button tile : tiles) {
            assertEquals(View.INVISIBLE, tile.getVisibility());
        }
        assertEquals(R.drawable.result_back_onedigit, pictureOf(result(play, RESULT_PANEL)));
        assertEquals(R.drawable.c1, pictureOf(result(play, RESULT_LEVEL)));
        assertEquals(R.drawable.h1, pictureOf(result(play, RESULT_BEST)));
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }

    @Test
    public void tryAgainStartsANewGame() {
        Activity play = play(false);
        memorise(1);
        tap(tiles(play).get(1));
        idle(200);
        tap(result(play, TRY_AGAIN));

        assertNull(overlay(play));
        assertEquals(2, Prefs.getGamesPlayed(play));
        assertEquals(R.drawable.l1, pictureOf(screen(play).getChildAt(LEVEL)));
        assertEquals(5, tiles(play).size());
        assertEquals(R.drawable.n1, imageOf(tiles(play).get(0)));
        assertTrue(ShadowLog.getLogsForTag("AchievementsClient").isEmpty());

        memorise(1);
        tap(tiles(play).get(1));
        idle(200);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void pauseOverlay() {
        Activity play = play(false);
        View pause = screen(play).getChildAt(PAUSE);
        tap(pause);
        idle(0);
        tap(overlay(play).getChildAt(CONTINUE));
        assertNull(overlay(play));

        tap(pause);
        idle(0);
        View sound = overlay(play).getChildAt(SOUND);
        assertEquals(R.drawable.sound_on, imageOf(sound));
        tap(sound);
        assertFalse(Prefs.isSoundEnabled(play));
        assertEquals(R.drawable.sound_off, imageOf(sound));
        tap(sound);
        assertTrue(Prefs.isSoundEnabled(play));
        assertEquals(R.drawable.sound_on, imageOf(sound));

        play.onBackPressed();
        assertNull(overlay(play));
        assertFalse(play.isFinishing());
        play.onBackPressed();
        assertTrue(play.isFinishing());
        assertTrue(follow(play) instanceof MainActivity);

        play = play(false);
        tap(screen(play).getChildAt(PAUSE));
        idle(0);
        tap(overlay(play).getChildAt(MENU));
        assertTrue(play.isFinishing());
        assertTrue(follow(play) instanceof MainActivity);
    }

    @Test
    public void soundPlaysOnlyWhileOn() {
        Activity play = play(false);
        assertTrue(sounds().wasResourcePlayed(R.raw.cut2));
        memorise(1);
        tap(tiles(play).get(0));
        assertTrue(sounds().wasResourcePlayed(R.raw.ingame_click));

        Prefs.setSoundEnabled(play, false);
        sounds().clearPlayed();
        tap(tiles(play).get(1));
        tap(screen(play).getChildAt(PAUSE));
        idle(0);
        assertFalse(sounds().wasResourcePlayed(R.raw.ingame_click));
        assertFalse(sounds().wasResourcePlayed(R.raw.cut2));
    }

    /** Taps the button signed out, then on a menu made after sign-in, and returns what that opened. */
    static Intent signInThenShow(int button) {
        Activity main = startApp();
        tap(menu(main, button));
        idle(0);
        assertNull(shadowOf(main).getNextStartedActivity());
        main = startApp();
        tap(menu(main, button));
        idle(0);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void highScoreSignsInThenShowsTheLeaderboard() {
        Intent shown = signInThenShow(HIGH_SCORE);
        assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARD, shown.getAction());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.leader_board),
                shown.getStringExtra("leaderboard"));
    }

    @Test
    public void achievementsSignInThenShowTheAchievements() {
        assertEquals(AchievementsClient.ACTION_SHOW_ACHIEVEMENTS, signInThenShow(ACHIEVEMENTS).getAction());
    }

    @Test
    public void removeAdsUnpaidAttemptsAPurchaseOnceBillingIsReady() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        tap(menu(main.get(), REMOVE_ADS));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Sorry, purchase is not currently available. Please try again later.",
                message.getText().toString());

        main.start().postCreate(null).resume().visible();
        tap(menu(main.get(), REMOVE_ADS));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(1, ShadowLog.getLogsForTag("BillingProcessor").size());
        assertFalse(App.mRemovedAds);
    }

    @Test
    public void removeAdsPaidSaysAlreadyRemoved() {
        RuntimeEnvironment.getApplication().getSharedPreferences("billing", Context.MODE_PRIVATE)
                .edit().putBoolean("remove_ads", true).commit();
        Activity main = startApp();
        tap(menu(main, REMOVE_ADS));
        assertTrue(App.mRemovedAds);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Ads already removed!", message.getText().toString());
    }

    @Test
    public void quitGoesHome() {
        Activity main = startApp();
        tap(menu(main, QUIT));
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(main.isFinishing());
    }
}
