/*
 * Shows one family profile by id. newInstance stores the id in the arguments, and onViewCreated
 * reads it and asks the presenter for the profile and its default card. The presenter answers
 * through showProfile, setDefaultCard and the loading calls. The settings component built in
 * injectDependencies both fills the router and supplies the presenter, so it has to exist before
 * createPresenter runs. Taps go to the router or the presenter, and a card chosen on the payment
 * screen comes back through onCardSetToDefault.
 */
package tr.com.sydenor.yolo.presentation.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.settings.SettingsComponent;
import tr.com.sydenor.yolo.di.settings.SettingsModule;
import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.model.source.local.data.ProfileType;
import tr.com.sydenor.yolo.model.source.remote.data.ProfileMemberData;
import tr.com.sydenor.yolo.model.source.remote.data.card.getcards.CardData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;
import tr.com.sydenor.yolo.presentation.payment.OnCardSetToDefaultListener;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfileDetailsPresenter;
import tr.com.sydenor.yolo.presentation.settings.views.ProfileDetailsView;
import tr.com.sydenor.yolo.utils.MainRouter;

/**
 * The rider's own family profile: its members, the card it pays with, inviting a member, and
 * deleting the profile.
 */
public class FamilyProfileDetailsFragment extends BaseMvpFragment<ProfileDetailsView, ProfileDetailsPresenter> implements ProfileDetailsView, OnCardSetToDefaultListener {

    /**
     * Argument key under which newInstance stores the profile id and onViewCreated reads it.
     */
    private static final String BUNDLE_PROFILE_ID = "profile_id";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.membersLayout)
    ViewGroup membersLayout;
    @BindView(R.id.paymentMethodTextView)
    TextView paymentMethodTextView;
    @BindView(R.id.progressBar)
    ToolbarProgressBar progressBar;

    /**
     * Filled by settingsComponent.inject in injectDependencies.
     */
    @Inject
    MainRouter router;

    private SettingsComponent settingsComponent;
    private String profileId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_profile_details;
    }

    public static FamilyProfileDetailsFragment newInstance(final String profileId) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_PROFILE_ID, profileId);
        FamilyProfileDetailsFragment fragment = new FamilyProfileDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void injectDependencies() {
        settingsComponent = App.getComponent().plus(new SettingsModule());
        settingsComponent.inject(this);
    }

    @Override
    public ProfileDetailsPresenter createPresenter() {
        // Relies on settingsComponent, which is null until injectDependencies has run.
        return settingsComponent.profileDetailsPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar(toolbar, true);
        if (getArguments() != null) {
            // Without arguments, profileId stays null, and null is still passed to both presenter
            // calls.
            profileId = getArguments().getString(BUNDLE_PROFILE_ID);
        }
        presenter.loadProfile(profileId);
        presenter.getDefaultCard(profileId);
    }

    /**
     * The profile comes from the local database, so it is shown again whenever its members
     * change.
     */
    @Override
    public void showProfile(Profile profile) {
        // getType() must not be null, since both the image and the name come from it.
        imageView.setImageResource(profile.getType().getImageResourceId());
        nameTextView.setText(profile.getType().getNameResourceId());

        // Cleared first so that a repeated call replaces the member rows instead of appending to
        // them.
        membersLayout.removeAllViews();
        if (profile.getMembers() != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (ProfileMemberData member : profile.getMembers()) {
                // Inflated with the container for its layout params but not attached, then added
                // explicitly. Each row shows only the member's phone.
                View itemView = inflater.inflate(R.layout.item_settings_member, membersLayout, false);
                TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                tvTitle.setText(member.getPhone());
                membersLayout.addView(itemView);
            }
        }
    }

    @Override
    public void setDefaultCard(CardData card) {
        // Fills the mask string with the card's last four digits. onCardSetToDefault does the same
        // for a card picked on the payment screen.
        paymentMethodTextView.setText(String.format(getString(R.string.card_number_mask_full), card.getLastFourDigits()));
    }

    @Override
    public void showLoading() {
        progressBar.start();
    }

    @Override
    public void hideLoading() {
        progressBar.stop();
    }

    @OnClick(R.id.paymentMethodLayout)
    public void onPaymentMethodLayoutClicked() {
        // Passes this fragment as the listener, so the chosen card arrives in onCardSetToDefault.
        router.showProfilePaymentFragment(ProfilePaymentFragment.MODE_UPDATE_PROFILE, ProfileType.FAMILY, profileId, this);
    }

    @OnClick(R.id.addMemberTextView)
    public void onAddMemberTextViewClicked() {
        // Only the invite mode is passed, not profileId.
        router.showProfileInviteFragment(ProfileInviteFragment.MODE_INVITE_FAMILY_MEMBER);
    }

    @OnClick(R.id.deleteProfileTextView)
    public void onDeleteProfileTextViewClicked() {
        // The screen closes without waiting for the result.
        presenter.deleteProfile(profileId);
        // The immediate pop runs the back stack change synchronously, so this fragment is removed
        // before the method returns.
        getFragmentManager().popBackStackImmediate();
    }

    @Override
    public void onCardSetToDefault(CardData card) {
        paymentMethodTextView.setText(String.format(getString(R.string.card_number_mask_full), card.getLastFourDigits()));
    }
}
