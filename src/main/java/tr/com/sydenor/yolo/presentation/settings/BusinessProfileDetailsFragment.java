/*
 * Shows the details of one business profile, chosen by an id passed in the arguments, and sends
 * each tapped row to a screen that edits that part. onViewCreated reads the id and asks the
 * presenter for the profile and its default card. These come back through showProfile and
 * setDefaultCard. When a new card is picked on the payment screen, the result returns through
 * onCardSetToDefault, because this fragment passes itself as the listener. Delete asks the
 * presenter to remove the profile and leaves the screen at once.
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
import tr.com.sydenor.yolo.presentation.payment.OnCardSetToDefaultListener;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfileDetailsPresenter;
import tr.com.sydenor.yolo.presentation.settings.views.ProfileDetailsView;
import tr.com.sydenor.yolo.utils.MainRouter;
import tr.com.sydenor.yolo.utils.Utils;

public class BusinessProfileDetailsFragment extends BaseMvpFragment<ProfileDetailsView, ProfileDetailsPresenter> implements ProfileDetailsView, OnCardSetToDefaultListener {

    /**
     * Argument key used by both newInstance and onViewCreated; the two must agree on the same
     * string.
     */
    private static final String BUNDLE_PROFILE_ID = "profile_id";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.emailTextView)
    TextView emailTextView;
    @BindView(R.id.paymentMethodTextView)
    TextView paymentMethodTextView;
    @BindView(R.id.reportTextView)
    TextView reportTextView;
    @BindView(R.id.deleteProfileTextView)
    TextView deleteProfileTextView;
    @BindView(R.id.progressBar)
    ToolbarProgressBar progressBar;

    @Inject
    MainRouter router;

    private SettingsComponent settingsComponent;
    /**
     * Read from the arguments in onViewCreated and passed to every presenter and router call; it
     * stays null if no arguments were set.
     */
    private String profileId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_profile_details;
    }

    /**
     * Puts the id in the arguments Bundle rather than a field, so it is restored with the fragment
     * when the system recreates it.
     */
    public static BusinessProfileDetailsFragment newInstance(final String profileId) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_PROFILE_ID, profileId);
        BusinessProfileDetailsFragment fragment = new BusinessProfileDetailsFragment();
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
        // Relies on settingsComponent from injectDependencies; called before that, it would hit a
        // null component.
        return settingsComponent.profileDetailsPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar(toolbar, true);
        toolbar.setTitle(getString(R.string.business));
        if (getArguments() != null) {
            profileId = getArguments().getString(BUNDLE_PROFILE_ID);
        }
        // Both requests use the same id, and a null id is passed on as it is when there were no
        // arguments.
        presenter.loadProfile(profileId);
        presenter.getDefaultCard(profileId);
    }

    @Override
    public void showProfile(Profile profile) {
        imageView.setImageResource(profile.getType().getImageResourceId());

        nameTextView.setText(profile.getCompanyName());

        emailTextView.setText(profile.getEmail());

        String reportInterval;
        // Builds the report label from two flags. With both set, the monthly and weekly labels are
        // joined by a comma; with one set, only that label shows; with neither, the none label
        // shows.
        if (profile.isMonthlyReport() && profile.isWeeklyReport()) {
            reportInterval = Utils.join(", ", getString(R.string.monthly), getString(R.string.weekly));
        } else if (profile.isMonthlyReport()) {
            reportInterval = getString(R.string.monthly);
        } else if (profile.isWeeklyReport()) {
            reportInterval = getString(R.string.weekly);
        } else {
            reportInterval = getString(R.string.none);
        }
        reportTextView.setText(reportInterval);
    }

    @Override
    public void setDefaultCard(CardData card) {
        // Fills the mask string's placeholder with the card's last four digits.
        paymentMethodTextView.setText(String.format(getString(R.string.card_number_mask_full), card.getLastFourDigits()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.topLayout)
    public void onTopLayoutClicked() {
        router.showEnterFullInfoBusinessProfileFragment(profileId);
    }

    @OnClick(R.id.emailLayout)
    public void onEmailLayoutClicked() {
        router.showEnterEmailBusinessProfileFragment(profileId, null);
    }

    @OnClick(R.id.reportLayout)
    public void onReportLayoutClicked() {
        router.showSetBusinessProfileReportFragment(profileId);
    }

    @OnClick(R.id.deleteProfileTextView)
    public void onDeleteProfileTextViewClicked() {
        presenter.deleteProfile(profileId);
        // Pops this screen straight after asking for the delete, without waiting for the result.
        getFragmentManager().popBackStackImmediate();
    }

    @OnClick(R.id.paymentMethodLayout)
    public void onPaymentMethodLayoutClicked() {
        // Passes the business type, the id and this fragment as the listener, so
        // onCardSetToDefault receives the card picked there.
        router.showProfilePaymentFragment(1, ProfileType.BUSINESS, profileId, this);
    }

    @Override
    public void onCardSetToDefault(CardData card) {
        // Uses the same format as setDefaultCard, so the row reads the same whichever path updated
        // it.
        paymentMethodTextView.setText(String.format(getString(R.string.card_number_mask_full), card.getLastFourDigits()));
    }
}
