package com.briridor.numem;

import static com.briridor.numem.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;

import com.briridor.numem.utils.LevelSettings;
import com.briridor.numem.utils.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The rules the jobs rest on: level tiers, the stored counts, ads and achievements. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final LevelSettings settings = new LevelSettings();

    @Before
    public void setUp() {
        App.mRemovedAds = false;
    }

    @Test
    public void levelTiersAndDefaults() {
        int[][] levelTimeTiles = {
                {1, 3000, 5}, {15, 500, 5}, {16, 3300, 6}, {31, 3700, 7}, {46, 4000, 8},
                {61, 4000, 9}, {70, 100, 9}, {71, 1000, 9}, {75, 1000, 9}, {76, 1000, 12},
                {0, 1000, 5}, {-15, 1000, 12}};
        for (int[] row : levelTimeTiles) {
            assertEquals("time at level " + row[0], row[1], settings.getTimeForMemory(row[0]));
            assertEquals("tiles at level " + row[0], row[2], settings.getTileNumber(row[0]));
        }
    }

    @Test
    public void prefsDefaultsAndCounts() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0, Prefs.getHighScore(context));
        assertEquals(0, Prefs.getGamesPlayed(context));
        assertTrue(Prefs.isSoundEnabled(context));

        assertEquals(1, Prefs.addGamesPlayed(context));
        assertEquals(2, Prefs.addGamesPlayed(context));
        assertEquals(2, Prefs.getGamesPlayed(context));
        Prefs.setHighScore(context, 7);
        assertEquals(7, Prefs.getHighScore(context));
        assertTrue(Prefs.isFirstLaunch(context));
        assertFalse(Prefs.isFirstLaunch(context));
    }

    @Test
    public void interstitialFromTheSecondGameUnlessAdsRemoved() {
        Activity main = startApp();
        Prefs.addGamesPlayed(main);
        App.showInterstitialAd(main);
        assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());

        Prefs.addGamesPlayed(main);
        App.showInterstitialAd(main);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

        App.mRemovedAds = true;
        App.showInterstitialAd(main);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void achievementsUnlockAtTheirThresholds() {
        Activity play = play(true);
        int[] gamesPlayed = {9, 10, 29, 30, 49, 50, 69, 70, 99, 100};
        int[] unlocked = {0, 1, 1, 2, 2, 3, 3, 4, 4, 5};
        for (int i = 0; i < gamesPlayed.length; i++) {
            while (Prefs.getGamesPlayed(play) < gamesPlayed[i] - 1) {
                Prefs.addGamesPlayed(play);
            }
            memorise(1);
            tap(tiles(play).get(1));
            idle(200);
            ShadowLog.clear();
            tap(result(play, TRY_AGAIN));
            assertEquals("after " + gamesPlayed[i] + " games", unlocked[i],
                    ShadowLog.getLogsForTag("AchievementsClient").size());
        }
    }

    @Test
    public void climbingPastLevel75PlacesTwelveTiles() {
        Activity play = play(false);
        for (int level = 1; level < 76; level++) {
            List<Button> tiles = tiles(play);
            assertEquals("tiles at level " + level, settings.getTileNumber(level), tiles.size());
            if (level > 1) { // the numbers show until the time bar has run
                assertEquals(level == 70 ? R.drawable.none : R.drawable.n1, imageOf(tiles.get(0)));
            }
            memorise(level);
            for (Button tile : tiles) {
                tap(tile);
            }
        }
        assertEquals(R.drawable.l75, pictureOf(screen(play).getChildAt(LEVEL)));
        assertEquals(12, tiles(play).size());
        assertEquals(76, Prefs.getHighScore(play));

        memorise(76);
        tap(tiles(play).get(11));
        assertEquals(R.drawable.result_back_twodigits, pictureOf(result(play, RESULT_PANEL)));
        assertEquals(R.drawable.c75, pictureOf(result(play, RESULT_LEVEL)));
        assertEquals(R.drawable.h75, pictureOf(result(play, RESULT_BEST)));
    }
}
