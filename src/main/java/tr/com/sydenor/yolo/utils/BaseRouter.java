package tr.com.sydenor.yolo.utils;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import tr.com.sydenor.yolo.R;

/**
 * Holds the fragment manager and the container that a router puts its screens into. setup must run
 * before any screen is shown; the host calls it again when it is recreated, since the fragment
 * manager belongs to one activity instance.
 */
public abstract class BaseRouter {

    protected FragmentManager fragmentManager;
    protected int containerId;

    public void setup(int containerId, FragmentManager fragmentManager) {
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    /**
     * The new screen slides up on enter and pop-enter, and slides down on exit and pop-exit.
     * Returns the same transaction, so calls can be chained.
     */
    protected FragmentTransaction animateUpDown(FragmentTransaction transaction) {
        return transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);
    }
}
