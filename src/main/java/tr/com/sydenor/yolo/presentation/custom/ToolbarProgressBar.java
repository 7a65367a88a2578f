/*
 * Image view that plays an animated vector as its background while started. start makes it visible
 * and posts onStart, which starts the drawable and re-posts itself on the view's queue for as long
 * as isStart holds. stop only clears the flag, and the view hides when the drawable's current run
 * ends. isStart is the state shared by the callers, the posted loop and the end callback.
 */
package tr.com.sydenor.yolo.presentation.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.Animatable2Compat;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import tr.com.sydenor.yolo.R;

public class ToolbarProgressBar extends AppCompatImageView {

    private AnimatedVectorDrawableCompat progressDrawable;
    private boolean isStart;

    /**
     * A single Runnable instance is kept, so each post reuses the same object.
     */
    private Runnable onStartRunnable = this::onStart;

    public ToolbarProgressBar(Context context) {
        super(context);
        init();
    }

    public ToolbarProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ToolbarProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        progressDrawable = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.toolbar_progress_anim);

        // If create returns null, no end callback is registered and the background is set to null.
        if (progressDrawable != null) {
            progressDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {

                @Override
                public void onAnimationEnd(Drawable drawable) {
                    super.onAnimationEnd(drawable);
                    // Hides the view only if no start came after stop.
                    if (!isStart) setVisibility(INVISIBLE);
                }
            });
        }

        setBackground(progressDrawable);
    }

    public void start() {
        // The guard keeps a second start from launching a parallel chain of posts.
        if (!isStarted()) {
            isStart = true;
            setVisibility(VISIBLE);
            post(onStartRunnable);
        }
    }

    public void stop() {
        isStart = false;
    }

    private void onStart() {
        if (isStart) {
            progressDrawable.start();
            // Re-posting keeps calling start until stop clears the flag.
            post(onStartRunnable);
        }
    }

    public boolean isStarted() {
        return isStart;
    }
}
