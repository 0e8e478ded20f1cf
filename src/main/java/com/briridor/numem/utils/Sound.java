/*
 * Loads two short sound effects into a SoundPool and plays them at the device's current media
 * volume. Callers pick a sound with the TILE or MENU constant. Those constants are passed to play
 * as sample IDs, so they must match the IDs from the load calls, in load order.
 */
package com.briridor.numem.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import com.briridor.numem.R;

public class Sound {
    private final SoundPool soundPool;
    /**
     * TILE refers to ingame_click, the first sample loaded. MENU refers to cut2, the second.
     */
    public static final int TILE = 1;
    public static final int MENU = 2;
    private final Context mContext;

    public Sound(Context context) {
        mContext = context;

        soundPool = new SoundPool.Builder()
                .setAudioAttributes(
                        new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build()
                )
                .build();

        // SoundPool loading is asynchronous, so a sound played right after construction may not be
        // heard yet.
        soundPool.load(context, R.raw.ingame_click, 1);
        soundPool.load(context, R.raw.cut2, 1);
    }

    public void playSound(int sound) {
        final AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // If no audio service is available, the call plays nothing.
        if (audioManager != null) {
            final float curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            final float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // The volume is scaled to the 0 to 1 range. For example, a current level of 6 out of a
            // maximum of 15 plays at 0.4 on both channels.
            final float leftVolume = curVolume / maxVolume;
            final float rightVolume = curVolume / maxVolume;
            final int priority = 1;
            final int no_loop = 0;
            final float normal_playback = 1.0f;
            soundPool.play(sound, leftVolume, rightVolume, priority, no_loop, normal_playback);
        }
    }
}
