/*
 * Drives the app's screen navigation by running fragment transactions on the inherited
 * fragmentManager and containerId. Most methods build a fragment through its newInstance factory
 * and may attach a caller's listener. They then pass a fresh transaction through animateUpDown,
 * add the fragment over containerId and push a back-stack entry, so Back removes the screen and
 * the one underneath stays alive. The profile settings screens are also tagged and pushed under
 * the BACK_STACK name, which lets clearBackStack pop them in one call. forceLogout and
 * goBackToInitialFragment replace containerId without a back-stack entry, and showBookingFragment
 * swaps the nested R.id.mainRiderFragmentContainer. Some methods use commitAllowingStateLoss,
 * which does not throw after the host has saved its state; the rest use commit, which throws
 * IllegalStateException in that case.
 */
package tr.com.sydenor.yolo.utils;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.local.data.EtaModel;
import tr.com.sydenor.yolo.model.source.local.data.ProfileType;
import tr.com.sydenor.yolo.model.source.local.data.Trip;
import tr.com.sydenor.yolo.model.source.remote.data.card.getcards.CardData;
import tr.com.sydenor.yolo.model.source.remote.data.estimate.FareArr;
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;
import tr.com.sydenor.yolo.model.source.remote.data.trip.TripData;
import tr.com.sydenor.yolo.presentation.booking.BookingFragment;
import tr.com.sydenor.yolo.presentation.booking.FeeInfoFragment;
import tr.com.sydenor.yolo.presentation.booking.listeners.OnProfileChangedListener;
import tr.com.sydenor.yolo.presentation.cancel.CancelTagsFragment;
import tr.com.sydenor.yolo.presentation.help.CrispChatFragment;
import tr.com.sydenor.yolo.presentation.help.HelpFragment;
import tr.com.sydenor.yolo.presentation.initial.MainRiderFragment;
import tr.com.sydenor.yolo.presentation.login.StartFragment;
import tr.com.sydenor.yolo.presentation.payment.AddCardFragment;
import tr.com.sydenor.yolo.presentation.payment.CreditCardDetailsFragment;
import tr.com.sydenor.yolo.presentation.payment.EditCardFragment;
import tr.com.sydenor.yolo.presentation.payment.OnCardAddedListener;
import tr.com.sydenor.yolo.presentation.payment.OnCardSetToDefaultListener;
import tr.com.sydenor.yolo.presentation.payment.PaymentFragment;
import tr.com.sydenor.yolo.presentation.payment.listeners.OnCardDeleteListener;
import tr.com.sydenor.yolo.presentation.places.ChangeDestinationFragment;
import tr.com.sydenor.yolo.presentation.places.SpecifyMyPlaceFragment;
import tr.com.sydenor.yolo.presentation.profile.ProfileFragment;
import tr.com.sydenor.yolo.presentation.profile.ProfileUpdateEmailFragment;
import tr.com.sydenor.yolo.presentation.profile.ProfileUpdateFirstNameFragment;
import tr.com.sydenor.yolo.presentation.profile.ProfileUpdateLastNameFragment;
import tr.com.sydenor.yolo.presentation.profile.ProfileUpdatePasswordFragment;
import tr.com.sydenor.yolo.presentation.promotions.FreeRidesHowWorkFragment;
import tr.com.sydenor.yolo.presentation.promotions.PromotionsFragment;
import tr.com.sydenor.yolo.presentation.rate.RateDriverFragment;
import tr.com.sydenor.yolo.presentation.settings.BusinessProfileDetailsFragment;
import tr.com.sydenor.yolo.presentation.settings.EnterEmailBusinessProfileFragment;
import tr.com.sydenor.yolo.presentation.settings.EnterFullInfoBusinessProfileFragment;
import tr.com.sydenor.yolo.presentation.settings.FamilyProfileDetailsFragment;
import tr.com.sydenor.yolo.presentation.settings.ProfileDetailsFragment;
import tr.com.sydenor.yolo.presentation.settings.ProfileInviteFragment;
import tr.com.sydenor.yolo.presentation.settings.ProfilePaymentFragment;
import tr.com.sydenor.yolo.presentation.settings.ProfileTopSheetFragment;
import tr.com.sydenor.yolo.presentation.settings.SetBusinessProfileReportFragment;
import tr.com.sydenor.yolo.presentation.settings.SettingsFragment;
import tr.com.sydenor.yolo.presentation.trips.TripDetailsFragment;
import tr.com.sydenor.yolo.presentation.trips.TripsFragment;

/**
 * Silences the lint check that flags beginTransaction calls whose commit it cannot match; here
 * each transaction goes through animateUpDown before commit is chained onto the result.
 */
@SuppressLint("CommitTransaction")
public class MainRouter extends BaseRouter {

    /**
     * Shared back-stack entry name for the profile settings screens below, so
     * clearBackStack(BACK_STACK) pops through those entries at once instead of needing one Back
     * press each.
     */
    public static final String BACK_STACK = "BACK_STACK";
    public static final String BACK_STACK_INITIAL_STATE = "BACK_STACK_INITIAL_STATE";

    // ----------------------------------------------------------------
    // Profile Edit
    // ----------------------------------------------------------------

    public void showProfileUpdateFirstNameFragment() {
        // The editor is added on top of the current screen rather than replacing it, so the screen
        // underneath keeps its state and reappears when Back pops this entry; the next three
        // editors follow the same pattern.
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, ProfileUpdateFirstNameFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }

    public void showProfileUpdateLastNameFragment() {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, ProfileUpdateLastNameFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }

    public void showProfileUpdateEmailFragment() {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, ProfileUpdateEmailFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }

    public void showProfileUpdatePasswordFragment() {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, ProfileUpdatePasswordFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }


    // ----------------------------------------------------------------
    // Profile
    // ----------------------------------------------------------------

    public void showProfileFragment() {
        // Sets the four animations directly instead of using animateUpDown: slide_up for enter and
        // pop-enter, slide_down for exit and pop-exit, so the screen slides up when opened and
        // slides down when Back pops it.
        fragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down)
                .add(containerId, ProfileFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }


    // ----------------------------------------------------------------
    // Payment
    // ----------------------------------------------------------------

    public void showPaymentFragment() {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, PaymentFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }

    /**
     * The listener goes to the instance through a setter, not through the newInstance arguments,
     * and it is set before the transaction is built so the card-added callback reaches the caller.
     */
    public void showAddCardFragment(String entityId, String profileId, OnCardAddedListener listener) {
        AddCardFragment addCardFragment = AddCardFragment.newInstance(entityId, profileId);
        addCardFragment.setOnCardAddedListener(listener);

        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, addCardFragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Same pattern: the delete listener is set on the detail screen before it is added.
     */
    public void showCreditCardDetailsFragment(CardData cardData, OnCardDeleteListener onCardDeleteListener) {
        CreditCardDetailsFragment creditCardDetailsFragment = CreditCardDetailsFragment.newInstance(cardData);
        creditCardDetailsFragment.setOnCardDeleteListener(onCardDeleteListener);

        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, creditCardDetailsFragment)
                .addToBackStack(null)
                .commit();
    }

    public void showEditCardFragment(CardData card) {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, EditCardFragment.newInstance(card))
                .addToBackStack(null)
                .commit();
    }


    // ----------------------------------------------------------------
    // Trips
    // ----------------------------------------------------------------

    public void showTripsFragment() {
        // commitAllowingStateLoss lets this run even after the activity has saved its state
        // without an IllegalStateException; if that state is later restored, this transaction may
        // be missing from it.
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, TripsFragment.newInstance())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Differs from showTripsFragment only in passing true to TripsFragment.newInstance.
     */
    public void showTripsFragmentAndOpenFutureTab() {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, TripsFragment.newInstance(true))
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void showTripDetailsFragment(TripData tripData) {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, TripDetailsFragment.newInstance(tripData))
                .addToBackStack(null)
                .commit();
    }

    // ----------------------------------------------------------------
    // Promotions
    // ----------------------------------------------------------------

    public void showPromotionsFragment() {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, PromotionsFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }

    public void showFreeRidesHowWorkFragment() {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, FreeRidesHowWorkFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }


    // ----------------------------------------------------------------
    // Help
    // ----------------------------------------------------------------


    public void showCrispFragment() {
        // Committed allowing state loss, like the trips screens, so it can also be opened after
        // the host has saved its state.
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, CrispChatFragment.newInstance())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void showHelpFragment() {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, HelpFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }

    // ----------------------------------------------------------------
    // Menu
    // ----------------------------------------------------------------


    public void showSettingsFragment() {
        // Tagged with SettingsFragment.TAG so the instance can be looked up with findFragmentByTag
        // while it is added.
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, SettingsFragment.newInstance(), SettingsFragment.TAG)
                .addToBackStack(null)
                .commit();
    }


    // ----------------------------------------------------------------
    // Home
    // ----------------------------------------------------------------




    public void showSpecifyMyPlaceFragment(LocationTag location) {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, SpecifyMyPlaceFragment.newInstance(location))
                .addToBackStack(null)
                .commit();
    }

    /**
     * The destination tags arrive as a JSON string and are handed to the fragment without parsing
     * here.
     */
    public void showChangeDestinationFragment(String locTagsJsonString) {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, ChangeDestinationFragment.newInstance(locTagsJsonString))
                .addToBackStack(null)
                .commit();
    }

    /**
     * Also committed allowing state loss, so it does not throw if opened after a state save.
     */
    public void showFeeInfoFragment(FareArr selectedFare) {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, FeeInfoFragment.newInstance(selectedFare))
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }



    /**
     * The card-set-to-default listener is set before the add. This screen and the next five are
     * tagged and pushed under the BACK_STACK name, so one clearBackStack(BACK_STACK) call unwinds
     * all of them.
     */
    public void showProfilePaymentFragment(int uiMode, ProfileType entityType, String entityId, OnCardSetToDefaultListener listener) {
        ProfilePaymentFragment profilePaymentFragment = ProfilePaymentFragment.newInstance(uiMode, entityType, entityId);
        profilePaymentFragment.setOnCardSetToDefaultListener(listener);

        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, profilePaymentFragment, ProfilePaymentFragment.TAG)
                .addToBackStack(BACK_STACK)
                .commit();
    }

    public void showProfileInviteFragment(int uiMode) {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, ProfileInviteFragment.newInstance(uiMode), ProfileInviteFragment.TAG)
                .addToBackStack(BACK_STACK)
                .commit();
    }


    public void showEnterEmailBusinessProfileFragment(String phoneCountryCode, String phoneNational) {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, EnterEmailBusinessProfileFragment.newInstance(phoneCountryCode, phoneNational), EnterEmailBusinessProfileFragment.TAG)
                .addToBackStack(BACK_STACK)
                .commit();
    }

    public void showEnterFullInfoBusinessProfileFragment(String phoneNumber, String email) {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, EnterFullInfoBusinessProfileFragment.newInstance(phoneNumber, email), EnterFullInfoBusinessProfileFragment.TAG)
                .addToBackStack(BACK_STACK)
                .commit();
    }

    /**
     * Overload that starts from a token code; it shares the tag and back-stack name with the
     * phone-and-email version, so either one is popped by the same clearBackStack call.
     */
    public void showEnterFullInfoBusinessProfileFragment(String tokenCode) {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, EnterFullInfoBusinessProfileFragment.newInstance(tokenCode), EnterFullInfoBusinessProfileFragment.TAG)
                .addToBackStack(BACK_STACK)
                .commit();
    }

    public void showSetBusinessProfileReportFragment(String tag) {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, SetBusinessProfileReportFragment.newInstance(tag), SetBusinessProfileReportFragment.TAG)
                .addToBackStack(BACK_STACK)
                .commit();
    }

    /**
     * Pops synchronously every entry above the most recent one with this name and, because of
     * POP_BACK_STACK_INCLUSIVE, that entry itself and the same-named entries directly below it. An
     * unnamed entry pushed above the group is popped along with it. The boolean result telling
     * whether anything matched is ignored.
     */
    public void clearBackStack(String backStack) {
        fragmentManager.popBackStackImmediate(backStack, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void showProfileTopSheetFragment(String uiMode) {
        ProfileTopSheetFragment profileTopSheetFragment = ProfileTopSheetFragment.newInstance(uiMode);
        // Shown through show() on getFragmentManager() instead of a transaction on containerId, so
        // it is not added to the back stack here. The tag is read from the new instance before it
        // is attached, when Fragment.getTag() is still null.
        profileTopSheetFragment.show(getFragmentManager(), profileTopSheetFragment.getTag());
    }

    /**
     * Overload that also passes a ride id and registers the profile-changed listener before the
     * sheet is shown.
     */
    public void showProfileTopSheetFragment(String uiMode, String rideId, OnProfileChangedListener listener) {
        ProfileTopSheetFragment profileTopSheetFragment = ProfileTopSheetFragment.newInstance(uiMode, rideId);
        profileTopSheetFragment.setOnProfileChangedListener(listener);
        profileTopSheetFragment.show(getFragmentManager(), profileTopSheetFragment.getTag());
    }

    /**
     * Pushed with an unnamed entry, so it is not part of the BACK_STACK group; the two profile
     * detail methods below do the same.
     */
    public void showBusinessProfileDetailsFragment(String profileId) {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, BusinessProfileDetailsFragment.newInstance(profileId))
                .addToBackStack(null)
                .commit();
    }

    public void showFamilyProfileDetailsFragment(String profileId) {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, FamilyProfileDetailsFragment.newInstance(profileId))
                .addToBackStack(null)
                .commit();
    }

    public void showProfileDetailsFragment(String profileId) {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, ProfileDetailsFragment.newInstance(profileId))
                .addToBackStack(null)
                .commit();
    }

    public void showRateDriverFragment() {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, RateDriverFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }

    public void showCancelTagsFragment(String bookingId, EtaModel etaModel) {
        animateUpDown(fragmentManager.beginTransaction())
                .add(containerId, CancelTagsFragment.newInstance(bookingId, etaModel))
                .addToBackStack(null)
                .commit();
    }

    public void forceLogout(){
        Log.e("test", "forceLogout: start ");

        // Replaces whatever is in containerId with the start screen and adds no back-stack entry,
        // so Back cannot undo this step. Entries already on the back stack are not popped here.
        // Because it uses commit, it throws if called after the host has saved its state.
        animateUpDown(fragmentManager.beginTransaction())
                .replace(containerId, StartFragment.newInstance())
                .commit();

        Log.e("test", "forceLogout: end");
    }


    // ----------------------------------------------------------------
    // Rides
    // ----------------------------------------------------------------

    public void goBackToInitialFragment() {
        // Creates a new MainRiderFragment under its TAG in place of the current content of
        // containerId, with no back-stack entry; commitAllowingStateLoss lets it run after a state
        // save.
        animateUpDown(fragmentManager.beginTransaction())
                .replace(containerId, MainRiderFragment.newInstance(true), MainRiderFragment.TAG)
                .commitAllowingStateLoss();
    }

    public void showBookingFragment(Trip trip, boolean switchToTrips) {
        // Targets R.id.mainRiderFragmentContainer rather than containerId, so only that
        // container's content is swapped; the back-stack entry lets Back restore the previous
        // fragment there. This overload passes 0 as the future trip time and commits allowing
        // state loss.
        animateUpDown(fragmentManager.beginTransaction())
                .replace(R.id.mainRiderFragmentContainer, BookingFragment.newInstance(trip, switchToTrips, 0), BookingFragment.TAG)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void showBookingFragment(Trip trip, boolean switchToTrips, long futureTripTime) {
        // Same replacement with a caller-given future trip time, but it uses commit, which throws
        // IllegalStateException if it is called after the host has saved its state.
        animateUpDown(fragmentManager.beginTransaction())
                .replace(R.id.mainRiderFragmentContainer, BookingFragment.newInstance(trip, switchToTrips, futureTripTime), BookingFragment.TAG)
                .addToBackStack(null)
                .commit();
    }

}
