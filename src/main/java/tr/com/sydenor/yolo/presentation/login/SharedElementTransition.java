package tr.com.sydenor.yolo.presentation.login;

import android.transition.ChangeBounds;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

/**
 * Moves a shared view (the start screen's title, the country picker) from its place on one screen
 * to its place on the next: its bounds and its transform change together.
 */
public class SharedElementTransition extends TransitionSet {

    public SharedElementTransition() {
        setOrdering(ORDERING_TOGETHER);
        addTransition(new ChangeBounds())
                .addTransition(new ChangeTransform());
    }
}
