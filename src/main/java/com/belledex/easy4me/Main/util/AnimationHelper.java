/*
 * Picks a row entrance animation from the "Animation" preference and stretches it by the
 * "AnimDauer" scale. Some choices depend on the scroll direction and switch to the opposite motion
 * when the list moves backward; the others ignore it. The value 14 draws a random choice on each
 * call.
 */
package com.belledex.easy4me.Main.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belledex.one.R;

public class AnimationHelper {

    /**
     * movingBackward is unboxed in the direction-dependent cases, so it must not be null there.
     */
    public static Animation getAnimation(Boolean movingBackward, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("options", Context.MODE_PRIVATE);
        int animType = prefs.getInt("Animation", 0);
        int animNumber;
        // Math.random()*14, truncated, gives 0 to 13. Both 0 and 13 reach the default, so
        // push_left_in is twice as likely as any other choice.
        if (animType == 14) {
            animNumber = (int) (Math.random() * 14);
        } else {
            animNumber = animType;
        }
        Animation anim;
        // Cases 2 and 3, 7 and 8, and 9 and 10 are mirrored pairs, so flipping the direction swaps
        // which animation of the pair is used. Cases 1, 4 to 6, 11 and 12 play the same animation
        // in either direction.
        switch (animNumber) {
            case 1:
                anim = AnimationUtils.loadAnimation(context, R.anim.push_right_in);
                break;
            case 2:
                if (movingBackward == false) {
                    anim = AnimationUtils.loadAnimation(context, R.anim.push_down_in);
                } else {
                    anim = AnimationUtils.loadAnimation(context, R.anim.push_up_in);
                }
                break;
            case 3:
                if (movingBackward == false) {
                    anim = AnimationUtils.loadAnimation(context, R.anim.push_up_in);
                } else {
                    anim = AnimationUtils.loadAnimation(context, R.anim.push_down_in);
                }
                break;
            case 4:
                anim = AnimationUtils.loadAnimation(context, R.anim.push_forwards_in);
                break;
            case 5:
                anim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                break;
            case 6:
                anim = AnimationUtils.loadAnimation(context, R.anim.wave);
                break;
            case 7:
                if (movingBackward != true) {
                    anim = AnimationUtils.loadAnimation(context, R.anim.rotation_left);
                } else {
                    anim = AnimationUtils.loadAnimation(context, R.anim.rotation_right);
                }
                break;
            case 8:
                if (movingBackward != true) {
                    anim = AnimationUtils.loadAnimation(context, R.anim.rotation_right);
                } else {
                    anim = AnimationUtils.loadAnimation(context, R.anim.rotation_left);
                }
                break;
            case 9:
                if (movingBackward != true) {
                    anim = AnimationUtils.loadAnimation(context, R.anim.screw_left_forwards_in);
                } else {
                    anim = AnimationUtils.loadAnimation(context, R.anim.screw_right_forwards_in);
                }
                break;
            case 10:
                if (movingBackward != true) {
                    anim = AnimationUtils.loadAnimation(context, R.anim.screw_right_forwards_in);
                } else {
                    anim = AnimationUtils.loadAnimation(context, R.anim.screw_left_forwards_in);
                }
                break;
            case 11:
                anim = AnimationUtils.loadAnimation(context, R.anim.screw_left_forwards_in);
                break;
            case 12:
                anim = AnimationUtils.loadAnimation(context, R.anim.screw_right_forwards_in);
                break;
            // Any value without its own case, including 0 and the unset default, uses
            // push_left_in.
            default:
                anim = AnimationUtils.loadAnimation(context, R.anim.push_left_in);
                break;
        }
        // scaleCurrentDuration multiplies the resource's duration, so 2.0 doubles it and 0.5
        // halves it.
        anim.scaleCurrentDuration(prefs.getFloat("AnimDauer", 1.0f));
        return anim;
    }
}
