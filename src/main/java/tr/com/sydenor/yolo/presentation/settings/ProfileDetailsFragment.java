/*
 * Shows one profile's icon, name and default payment card, and lets the rider leave it.
 * newInstance stores the profile id in the arguments, and onViewCreated reads it and makes two
 * requests to the presenter. The presenter answers through showProfile, setDefaultCard and the
 * loading callbacks. injectDependencies must run before createPresenter, because the presenter is
 * taken from the component it builds.
 */
package tr.com.sydenor.yolo.presentation.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
import tr.com.sydenor.yolo.model.source.remote.data.card.getcards.CardData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfileDetailsPresenter;
import tr.com.sydenor.yolo.presentation.settings.views.ProfileDetailsView;
import tr.com.sydenor.yolo.utils.MainRouter;
import tr.com.sydenor.yolo.utils.Utils;

/**
 * A family or business profile the rider was invited to. The rider can leave it.
 */
public class ProfileDetailsFragment extends BaseMvpFragment<ProfileDetailsView, ProfileDetailsPresenter> implements ProfileDetailsView {

    /**
     * Written by newInstance and read back in onViewCreated, so both must use this same key.
     */
    private static final String BUNDLE_PROFILE_ID = "profile_id";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.paymentMethodTextView)
    TextView paymentMethodTextView;
    @BindView(R.id.progressBar)
    ToolbarProgressBar progressBar;

    @Inject
    MainRouter router;

    /**
     * Built in injectDependencies and kept so createPresenter draws the presenter from the same
     * component.
     */
    private SettingsComponent settingsComponent;
    /**
     * Null until onViewCreated reads it. It stays null if the fragment was made without arguments,
     * and then null is passed to the presenter.
     */
    private String profileId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_details;
    }

    public static ProfileDetailsFragment newInstance(final String profileId) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_PROFILE_ID, profileId);
        ProfileDetailsFragment fragment = new ProfileDetailsFragment();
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
        return settingsComponent.profileDetailsPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar(toolbar, true);
        if (getArguments() != null) {
            profileId = getArguments().getString(BUNDLE_PROFILE_ID);
        }
        // Both requests use the same id and are independent; each answer comes back through its
        // own view callback.
        presenter.loadProfile(profileId);
        presenter.getDefaultCard(profileId);
    }

    @Override
    public void showProfile(Profile profile) {
        imageView.setImageResource(profile.getType().getImageResourceId());

        // Example: a BUSINESS profile with a company name such as "Blue" shows "Blue". A business
        // profile with an empty name, or any other type, shows the type's name resource.
        if (profile.getType() == ProfileType.BUSINESS && !Utils.empty(profile.getCompanyName())) {
            nameTextView.setText(profile.getCompanyName());
        } else {
            nameTextView.setText(profile.getType().getNameResourceId());
        }
    }

    @Override
    public void setDefaultCard(CardData card) {
        // card_number_mask_full is used as a format string that takes the last four digits, e.g.
        // "1234".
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

    @OnClick(R.id.leaveProfileTextView)
    public void onLeaveProfileTextViewClicked() {
        // As with deleting a business profile, the screen closes without waiting for the result.
        presenter.leaveProfile(profileId);
        // The immediate pop runs at once, so the screen is already gone when this handler returns.
        getFragmentManager().popBackStackImmediate();
    }
}
