/*
 * Shows a screen asking how the user wants to pay for rides on one profile, with the card list
 * hosted as a child CardsFragment. newInstance packs mode, profile type and profile id into
 * arguments. onViewCreated reads them back, sets the title and then builds the card list. A card
 * tap either routes to the invite screen (create mode) or asks the presenter to make the card
 * default. The defaultCardSelected callback tells the optional listener and pops this fragment off
 * the back stack.
 */
package tr.com.sydenor.yolo.presentation.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.settings.SettingsComponent;
import tr.com.sydenor.yolo.di.settings.SettingsModule;
import tr.com.sydenor.yolo.model.source.local.data.ProfileType;
import tr.com.sydenor.yolo.model.source.remote.data.card.getcards.CardData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.payment.CardsFragment;
import tr.com.sydenor.yolo.presentation.payment.OnCardSetToDefaultListener;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfilePaymentPresenter;
import tr.com.sydenor.yolo.presentation.settings.views.ProfilePaymentView;
import tr.com.sydenor.yolo.utils.MainRouter;

public class ProfilePaymentFragment extends BaseMvpFragment<ProfilePaymentView, ProfilePaymentPresenter>
        implements ProfilePaymentView {

    public static final String TAG = ProfilePaymentFragment.class.getSimpleName();

    /**
     * Argument keys written by newInstance and read in onViewCreated; a key changed in one place
     * must change in the other.
     */
    private static final String BUNDLE_PROFILE_ID = "profile_id";
    private static final String BUNDLE_TYPE = "type";
    private static final String BUNDLE_MODE = "mode";

    /**
     * Stored as the mode argument and also passed on to showProfileInviteFragment.
     */
    public static final int MODE_CREATE_PROFILE = 0;
    public static final int MODE_UPDATE_PROFILE = 1;

    @Inject
    MainRouter mainRouter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    /**
     * Left at 0 when there are no arguments, which equals MODE_CREATE_PROFILE.
     */
    private int mode;
    /**
     * Optional; defaultCardSelected checks it for null before use.
     */
    private OnCardSetToDefaultListener onCardSetToDefaultListener;

    /**
     * Created in injectDependencies and read in createPresenter, so createPresenter throws a
     * NullPointerException if injection has not run first.
     */
    private SettingsComponent settingsComponent;
    private String profileId;
    private ProfileType profileType;
    /**
     * Derived from profileType in onViewCreated and handed to CardsFragment.
     */
    private String profileTypeString;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_payment;
    }

    /**
     * The type is stored by its enum name so onViewCreated can restore it with valueOf; a null
     * profileType throws a NullPointerException here.
     */
    public static ProfilePaymentFragment newInstance(int mode, ProfileType profileType, String profileId) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_MODE, mode);
        args.putString(BUNDLE_TYPE, profileType.name());
        args.putString(BUNDLE_PROFILE_ID, profileId);

        ProfilePaymentFragment fragment = new ProfilePaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectDependencies() {
        // Builds a settings subcomponent that supplies both the injected router and the presenter.
        settingsComponent = App.getComponent().plus(new SettingsModule());
        settingsComponent.inject(this);
    }

    @Override
    public ProfilePaymentPresenter createPresenter() {
        return settingsComponent.createProfilePaymentPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);

        // Without arguments every profile field stays null, but the card list is still built.
        if (getArguments() != null) {
            mode = getArguments().getInt(BUNDLE_MODE);
            // valueOf throws IllegalArgumentException for a string that is not a constant name;
            // newInstance writes name(), so the round trip holds.
            profileType = ProfileType.valueOf(getArguments().getString(BUNDLE_TYPE));
            profileTypeString = profileType.getTypeString();
            profileId = getArguments().getString(BUNDLE_PROFILE_ID);
            // Fills the format string with the display name of the profile type's resource.
            titleTextView.setText(String.format(getString(R.string.how_would_you_like_to_pay_for_your_rides),
                    getString(profileType.getNameResourceId())));
        }
        setCardsFragment();
    }

    private void setCardsFragment() {
        CardsFragment cardsFragment = CardsFragment.newInstance(profileTypeString, profileId);

        cardsFragment.setOnCardItemClickListener(item -> onPaymentMethodSelected(item));

        // replace drops any fragment already in fl_cards_container, so a rebuilt view does not
        // stack a second card list.
        getChildFragmentManager().beginTransaction().
                replace(R.id.fl_cards_container, cardsFragment).
                commit();

    }

    /**
     * In create mode the chosen card is not used: a FAMILY profile opens the invite screen in
     * MODE_CREATE_PROFILE, every other type in MODE_UPDATE_PROFILE. In update mode the card goes
     * to the presenter, and the view callback for that work is defaultCardSelected.
     */
    private void onPaymentMethodSelected(CardData card) {
        if (mode == MODE_CREATE_PROFILE) {
            mainRouter.showProfileInviteFragment(
                    ProfileType.FAMILY == profileType ? MODE_CREATE_PROFILE : MODE_UPDATE_PROFILE);
        } else {
            presenter.makeCardDefault(card);
        }
    }

    @Override
    public void defaultCardSelected(CardData cardData) {
        // The listener is told first, then popBackStackImmediate removes this fragment
        // synchronously.
        if (onCardSetToDefaultListener != null)
            onCardSetToDefaultListener.onCardSetToDefault(cardData);
        getFragmentManager().popBackStackImmediate();
    }

    /**
     * Loading is shown with the base class overlay, which covers the screen while the presenter
     * works.
     */
    @Override
    public void showLoading() {
        showOverlay();
    }

    @Override
    public void hideLoading() {
        hideOverlay();
    }

    /**
     * Must be set before a default is reported; otherwise the result only pops the back stack.
     */
    public void setOnCardSetToDefaultListener(OnCardSetToDefaultListener listener) {
        this.onCardSetToDefaultListener = listener;
    }
}
