/*
 * Stores a few app settings and counters in one private SharedPreferences file: high score, games
 * played, the sound toggle and a first-launch flag. Every accessor opens the same file through
 * getSharedPrefs. Writes use apply, which saves asynchronously.
 */
package com.briridor.numem.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    private static final String SHARED_PREFS = "shared_prefs";

    private static final String HIGH_SCORE_KEY = "high_score";
    private static final String GAMES_PLAYED_KEY = "games_played";
    private static final String SOUND_KEY = "sound_key";
    private static final String FIRST_LAUNCH_KEY = "first_launch";

    public static void setHighScore(Context context, int newHighScore) {
        // The value is stored as given, with no check that it is higher than the saved score.
        getSharedPrefs(context).edit().putInt(Prefs.HIGH_SCORE_KEY, newHighScore).apply();
    }

    public static int getHighScore(Context context) {
        return getSharedPrefs(context).getInt(Prefs.HIGH_SCORE_KEY, 0);
    }

    /**
     * The counter starts at 0 when unset, so the first call stores and returns 1.
     */
    public static int addGamesPlayed(Context context) {
        final int current = getGamesPlayed(context);
        final int newVal = current + 1;
        getSharedPrefs(context).edit().putInt(Prefs.GAMES_PLAYED_KEY, newVal).apply();
        return newVal;
    }

    public static int getGamesPlayed(Context context) {
        return getSharedPrefs(context).getInt(GAMES_PLAYED_KEY, 0);
    }

    public static void setSoundEnabled(Context context, boolean soundEnabled) {
        getSharedPrefs(context).edit().putBoolean(SOUND_KEY, soundEnabled).apply();
    }

    public static boolean isSoundEnabled(Context context) {
        // Sound counts as on until the user turns it off.
        return getSharedPrefs(context).getBoolean(SOUND_KEY, true);
    }

    /**
     * Reading clears the flag, so only the first call ever returns true. A second check in the
     * same session already sees false.
     */
    public static boolean isFirstLaunch(Context context) {
        final boolean isFirstLaunch = getSharedPrefs(context).getBoolean(FIRST_LAUNCH_KEY, true);
        getSharedPrefs(context).edit().putBoolean(FIRST_LAUNCH_KEY, false).apply();
        return isFirstLaunch;
    }

    private static SharedPreferences getSharedPrefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
    }

}
