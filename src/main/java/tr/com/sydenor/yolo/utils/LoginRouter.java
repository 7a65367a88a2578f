package tr.com.sydenor.yolo.utils;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import tr.com.sydenor.yolo.presentation.initial.MainRiderFragment;
import tr.com.sydenor.yolo.presentation.login.CheckPasswordFragment;
import tr.com.sydenor.yolo.presentation.login.EnterCodeFragment;
import tr.com.sydenor.yolo.presentation.login.EnterEmailFragment;
import tr.com.sydenor.yolo.presentation.login.EnterFullInfoFragment;
import tr.com.sydenor.yolo.presentation.login.EnterNameFragment;
import tr.com.sydenor.yolo.presentation.login.EnterPasswordFragment;
import tr.com.sydenor.yolo.presentation.login.ResetPasswordFragment;
import tr.com.sydenor.yolo.presentation.login.StartFragment;
import tr.com.sydenor.yolo.presentation.login.TurkcellEmailFragment;
import tr.com.sydenor.yolo.presentation.login.TurkcellWebViewFragment;

/**
 * Screens of the sign-in flow, shown in containerId. Each login step replaces the one before and
 * goes on the back stack, so Back returns to the previous step; the steps set their own enter and
 * exit transitions. Reaching the rider's home drops the whole sign-in stack.
 */
@SuppressLint("CommitTransaction")
public class LoginRouter extends BaseRouter {

    // ----------------------------------------------------------------
    // Start and home
    // ----------------------------------------------------------------

    /**
     * Not put on the back stack, so Back from the start screen leaves the app.
     */
    public void showStartFragment() {
        fragmentManager.beginTransaction()
                .replace(containerId, StartFragment.newInstance())
                .commitAllowingStateLoss();
    }

    public void showMainRiderFragment() {
        showMainRiderFragment(MainRiderFragment.newInstance(false));
    }

    /**
     * The invite code is handed to the rider's home once it is resumed, so its presenter is
     * attached when the code is applied.
     */
    public void showMainRiderFragment(String inviteCode) {
        MainRiderFragment mainRiderFragment = MainRiderFragment.newInstance(false);

        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
                if (fragment == mainRiderFragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this);
                    mainRiderFragment.applyInviteCode(inviteCode);
                }
            }
        }, false);

        showMainRiderFragment(mainRiderFragment);
    }

    /**
     * Pops every sign-in step first, so Back on the home screen does not lead back into them.
     */
    private void showMainRiderFragment(MainRiderFragment mainRiderFragment) {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(containerId, mainRiderFragment, MainRiderFragment.TAG)
                .commitAllowingStateLoss();
    }

    // ----------------------------------------------------------------
    // Phone sign-in and sign-up
    // ----------------------------------------------------------------

    public void showCheckPasswordFragment(String phone) {
        showLoginStep(CheckPasswordFragment.newInstance(phone));
    }

    public void showEnterCodeFragment(String phone, boolean isSocialLogin) {
        showLoginStep(EnterCodeFragment.newInstance(phone, isSocialLogin));
    }

    public void showEnterNameFragment(String phone) {
        showLoginStep(EnterNameFragment.newInstance(phone));
    }

    public void showEnterEmailFragment(String phone) {
        showLoginStep(EnterEmailFragment.newInstance(phone));
    }

    public void showEnterPasswordFragment(String phone) {
        showLoginStep(EnterPasswordFragment.newInstance(phone));
    }

    public void showResetPasswordFragment() {
        showLoginStep(ResetPasswordFragment.newInstance());
    }

    // ----------------------------------------------------------------
    // Social and Turkcell sign-in
    // ----------------------------------------------------------------

    /**
     * One of facebookId and googleId is null, depending on the provider the user came from.
     */
    public void showEnterFullInfoFragment(String facebookId, String googleId, String email, String firstName, String lastName) {
        showLoginStep(EnterFullInfoFragment.newInstance(facebookId, googleId, email, firstName, lastName));
    }

    public void showTurkcellWebview() {
        showLoginStep(TurkcellWebViewFragment.newInstance());
    }

    public void showTurkcellRegEmailFragment() {
        showLoginStep(TurkcellEmailFragment.newInstance());
    }

    private void showLoginStep(Fragment fragment) {
        fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
