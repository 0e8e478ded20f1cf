package com.briridor.numem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.briridor.numem.utils.LevelSettings;
import com.briridor.numem.utils.Sound;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the app as a player does: starts it as the host does, follows its intents, taps views. */
final class Player {

    // The menu's views in the order MainActivity adds them.
    static final int BACKGROUND = 0, STAR = 1, HIGH_SCORE = 2, PLAY = 3, REMOVE_ADS = 4, QUIT = 5,
            ACHIEVEMENTS = 6;
    // PlayActivity's views, and the overlays' buttons.
    static final int PAUSE = 3, LEVEL = 4, RESULT_PANEL = 0, RESULT_LEVEL = 1, RESULT_BEST = 2,
            TRY_AGAIN = 3, MENU = 2, CONTINUE = 3, SOUND = 4;

    static Activity startApp() {
        return launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Launches the activity that the last one started, as the host would. */
    static Activity follow(Activity from) {
        return launch(shadowOf(from).getNextStartedActivity());
    }

    static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(0);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void touch(View view, int action) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A touch and its release; a click that the view posts runs at the next idle. */
    static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
        touch(view, MotionEvent.ACTION_UP);
    }

    /** The activity's own root layout and its children in the order the code adds them. */
    static ViewGroup screen(Activity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static View menu(Activity main, int button) {
        return screen(main).getChildAt(button);
    }

    /** Starts the app, signs the player in with High score when asked, and taps Play. */
    static Activity play(boolean signIn) {
        Activity main = startApp();
        if (signIn) {
            tap(menu(main, HIGH_SCORE));
        }
        tap(menu(main, PLAY));
        return follow(main);
    }

    static View result(Activity play, int view) {
        return ((ViewGroup) overlay(play).getChildAt(1)).getChildAt(view);
    }

    static ViewGroup overlay(Activity play) {
        ViewGroup screen = screen(play);
        return screen.getChildCount() > 6 ? (ViewGroup) screen.getChildAt(6) : null;
    }

    /** The tiles shown now: their view ids are their places in the order. */
    static List<Button> tiles(Activity play) {
        List<Button> tiles = new ArrayList<>();
        for (View tile; (tile = play.findViewById(tiles.size())) != null; ) {
            tiles.add((Button) tile);
        }
        return tiles;
    }

    /** Lets the time bar of the level run out. */
    static void memorise(int level) {
        idle(new LevelSettings().getTimeForMemory(level) + 100);
    }

    static int imageOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static int pictureOf(View imageView) {
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    static ShadowSoundPool sounds() {
        try {
            Field sound = App.class.getDeclaredField("mSound");
            Field pool = Sound.class.getDeclaredField("soundPool");
            sound.setAccessible(true);
            pool.setAccessible(true);
            return shadowOf((SoundPool) pool.get(sound.get(RuntimeEnvironment.getApplication())));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
