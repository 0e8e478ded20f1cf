/*
 * Builds a looping star-twinkle frame animation from drawable resources. The frames run forward
 * through images 1 to 9, back down to 1, then show image 10, each held for 30 ms. Callers get a
 * fresh, unstarted AnimationDrawable and must attach and start it themselves.
 */
package com.briridor.numem.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.briridor.numem.R;

public class Animations {

    /**
     * Each call builds a new drawable, so separate views do not share frame state. The cycle has
     * 18 frames at 30 ms each, so one loop lasts 540 ms.
     */
    public static AnimationDrawable getStarAnimation(Context context) {

         // AnimationDrawable is not one-shot by default, so once started it repeats the full frame
         // list until stopped.
         final AnimationDrawable anim = new AnimationDrawable();

        anim.addFrame(AppCompatResources.getDrawable(context, R.drawable.star_anim_1), 30);
        anim.addFrame(AppCompatResources.getDrawable(context, R.drawable.star_anim_2), 30);
        anim.addFrame(AppCompatResources.getDrawable(context, R.drawable.star_anim_3), 30);
        anim.addFrame(AppCompatResources.getDrawable(context, R.drawable.star_anim_4), 30);
        anim.addFrame(AppCompatResources.getDrawable(context, R.drawable.star_anim_5), 30);
        anim.addFrame(AppCompatResources.getDrawable(context, R.drawable.star_anim_6), 30);
        anim.addFrame(AppCompatResources.getDrawable(context, R.drawable.star_anim_7), 30);
        anim.addFrame(AppCompatResources.getDrawable(context, R.drawable.star_anim_8), 30);
        anim.addFrame(AppCompatResources.getDrawable(context, R.drawable.star_anim_9), 30);
        // From here the frames replay 8 down to 1, so the star grows and then shrinks without a
        // jump between images.
        anim.addFrame(AppCompatResources.getDrawable(context, R.drawable.star_anim_8), 30);
        anim.addFrame(AppCompatResources.getDrawable(context, R.drawable.star_anim_7), 30);
        anim.addFrame(AppCompatResources.getDrawable(context, R.drawable.star_anim_6), 30);
        anim.addFrame(AppCompatResources.getDrawable(context, R.drawable.star_anim_5), 30);
        anim.addFrame(AppCompatResources.getDrawable(context, R.drawable.star_anim_4), 30);
        anim.addFrame(AppCompatResources.getDrawable(context, R.drawable.star_anim_3), 30);
        anim.addFrame(AppCompatResources.getDrawable(context, R.drawable.star_anim_2), 30);
        anim.addFrame(AppCompatResources.getDrawable(context, R.drawable.star_anim_1), 30);
        // Image 10 is the last frame before the loop wraps back to image 1.
        anim.addFrame(AppCompatResources.getDrawable(context, R.drawable.star_anim_10), 30);


        return anim;
    }
}
