/*
 * Gives a view a brief press effect. On touch down it shrinks the view slightly on both axes, and
 * on release or cancel it animates back to full size, each over 80 ms. It always reports the touch
 * as unhandled, so the view's own click handling still runs.
 */
package vigo.sdk;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public class ScalingOnTouchListener implements View.OnTouchListener{
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view != null && event != null)
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // X shrinks less than Y: to 98% across and 92% down.
                    animateScale(view, 0.98f, 0.92f, 80);
                    break;
                case MotionEvent.ACTION_UP:
                // Cancel is handled like release, so a gesture taken over by a parent still
                // returns the view to full size.
                case MotionEvent.ACTION_CANCEL:
                    animateScale(view, 1, 1, 80);
                    break;
            }
        // Returning false leaves the event unconsumed, so click and press handling on the view
        // still receive it.
        return false;
    }

    private void animateScale(@NonNull View v, float scaleX, float scaleY, long duration) {
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(v, "scaleX", scaleX).setDuration(duration);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(v, "scaleY", scaleY).setDuration(duration);
        AnimatorSet animSet = new AnimatorSet();
        // Both axes are played together as one set, so they start at the same time.
        animSet.play(scaleXAnim).with(scaleYAnim);
        animSet.start();
    }
}
