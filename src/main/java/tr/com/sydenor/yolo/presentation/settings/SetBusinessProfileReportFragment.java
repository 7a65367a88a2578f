/*
 * Edits whether a business profile receives weekly and monthly reports. onViewCreated reads the
 * profile id and asks the presenter to load the profile, which sets both switches through
 * showProfile. Tapping a row flips its switch, and save sends the id with both switch states to
 * the presenter. onSaved clears the back stack and opens the details of the saved profile.
 */
package tr.com.sydenor.yolo.presentation.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.settings.SettingsComponent;
import tr.com.sydenor.yolo.di.settings.SettingsModule;
import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.settings.presenters.SetBusinessProfileReportPresenter;
import tr.com.sydenor.yolo.presentation.settings.views.SetBusinessProfileReportView;
import tr.com.sydenor.yolo.utils.MainRouter;

public class SetBusinessProfileReportFragment extends BaseMvpFragment<SetBusinessProfileReportView, SetBusinessProfileReportPresenter>
        implements SetBusinessProfileReportView {

    public static final String TAG = SetBusinessProfileReportFragment.class.getSimpleName();

    private static final String PROFILE_ID = "PROFILE_ID";

    /**
     * Null when there are no arguments, and in that case still passed to loadProfile and
     * saveReportingInterval.
     */
    private String profileId;
    private SettingsComponent settingsComponent;
    /**
     * Set from the settings subcomponent in injectDependencies.
     */
    @Inject
    MainRouter mainRouter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.monthlySwitch)
    SwitchCompat monthlySwitch;
    @BindView(R.id.weeklySwitch)
    SwitchCompat weeklySwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_business_profile_report;
    }

    public static SetBusinessProfileReportFragment newInstance(String profileId) {
        Bundle args = new Bundle();
        args.putString(PROFILE_ID, profileId);

        SetBusinessProfileReportFragment fragment = new SetBusinessProfileReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectDependencies() {
        settingsComponent = App.getComponent().plus(new SettingsModule());
        settingsComponent.inject(this);
    }

    @Override
    public SetBusinessProfileReportPresenter createPresenter() {
        // Uses the same subcomponent built in injectDependencies, so injection must come first.
        return settingsComponent.setBusinessProfileReportPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);

        if (getArguments() != null) {
            profileId = getArguments().getString(PROFILE_ID);
        }

        // Loads the stored profile so the switches start from its saved flags.
        presenter.loadProfile(profileId);
    }

    /**
     * The whole row acts as a toggle: an unchecked switch becomes checked and the other way round.
     */
    @OnClick(R.id.weeklyLayout)
    public void weeklyLayoutOnClick() {
        weeklySwitch.setChecked(!weeklySwitch.isChecked());
    }

    @OnClick(R.id.monthlyLayout)
    public void monthlyLayoutOnClick() {
        monthlySwitch.setChecked(!monthlySwitch.isChecked());
    }

    @OnClick(R.id.saveButton)
    public void saveButtonOnClick() {
        // Both flags are sent together, so one save sets weekly and monthly reporting at once.
        presenter.saveReportingInterval(profileId, weeklySwitch.isChecked(), monthlySwitch.isChecked());
    }

    @Override
    public void showLoading() {
        showOverlay();
    }

    @Override
    public void hideLoading() {
        hideOverlay();
    }

    @Override
    public void onSaved(Profile profile) {
        // The back stack named BACK_STACK is cleared before the details screen opens for the id of
        // the profile returned by the save.
        mainRouter.clearBackStack("BACK_STACK");
        mainRouter.showBusinessProfileDetailsFragment(profile.getId());
    }

    @Override
    public void showProfile(Profile profile) {
        // Overwrites any toggles the user made before the load finished.
        monthlySwitch.setChecked(profile.isMonthlyReport());
        weeklySwitch.setChecked(profile.isWeeklyReport());
    }
}
