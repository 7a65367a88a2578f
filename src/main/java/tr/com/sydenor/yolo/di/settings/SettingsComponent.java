/*
 * Declares a Dagger subcomponent that hands out settings presenters and fills the injected fields
 * of settings fragments. Its graph joins SettingsModule, ProfileModule and MainRiderModule. The
 * presenter accessors resolve through those modules' bindings, and the interactors that
 * SettingsModule takes as parameters must be bound in the graph this subcomponent sees, or the
 * build fails.
 */
package tr.com.sydenor.yolo.di.settings;

import dagger.Subcomponent;

import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.di.map.MainRiderScope;
import tr.com.sydenor.yolo.di.profile.ProfileModule;
import tr.com.sydenor.yolo.di.profile.ProfileScope;
import tr.com.sydenor.yolo.presentation.settings.BusinessProfileDetailsFragment;
import tr.com.sydenor.yolo.presentation.settings.EnterEmailBusinessProfileFragment;
import tr.com.sydenor.yolo.presentation.settings.EnterFullInfoBusinessProfileFragment;
import tr.com.sydenor.yolo.presentation.settings.FamilyProfileDetailsFragment;
import tr.com.sydenor.yolo.presentation.settings.ProfileDetailsFragment;
import tr.com.sydenor.yolo.presentation.settings.ProfileInviteFragment;
import tr.com.sydenor.yolo.presentation.settings.ProfilePaymentFragment;
import tr.com.sydenor.yolo.presentation.settings.SetBusinessProfileReportFragment;
import tr.com.sydenor.yolo.presentation.settings.SettingsFragment;
import tr.com.sydenor.yolo.presentation.settings.presenters.EnterEmailBusinessProfilePresenter;
import tr.com.sydenor.yolo.presentation.settings.presenters.EnterFullInfoBusinessProfilePresenter;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfileDetailsPresenter;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfileInvitePresenter;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfilePaymentPresenter;
import tr.com.sydenor.yolo.presentation.settings.presenters.SetBusinessProfileReportPresenter;
import tr.com.sydenor.yolo.presentation.settings.presenters.SettingsPresenter;

/**
 * Dagger rejects a component that uses a scoped binding whose scope it does not declare. All three
 * scopes are listed so that scoped bindings in any of the three modules can be used here.
 */
@SettingsScope
@ProfileScope
@MainRiderScope
@Subcomponent(modules = {SettingsModule.class, ProfileModule.class, MainRiderModule.class})
public interface SettingsComponent {
	SettingsPresenter settingsPresenter();
	EnterFullInfoBusinessProfilePresenter enterFullInfoBusinessProfilePresenter();
	SetBusinessProfileReportPresenter setBusinessProfileReportPresenter();
	EnterEmailBusinessProfilePresenter enterEmailBusinessProfilePresenter();
	ProfileDetailsPresenter profileDetailsPresenter();
	ProfileInvitePresenter profileInvitePresenter();
	// Dagger matches provision methods by return type, not by name. This accessor therefore
	// resolves to SettingsModule's provideProfilePaymentPresenter like any other name would, and
	// each call builds a new presenter.
	ProfilePaymentPresenter createProfilePaymentPresenter();

	// An overload is chosen by the argument's static type. A fragment should be passed as its own
	// class, or the @Inject members declared in that class are not filled.
	void inject(SettingsFragment fragment);
	void inject(ProfileInviteFragment fragment);
	void inject(ProfilePaymentFragment fragment);
	void inject(ProfileDetailsFragment fragment);
	void inject(EnterFullInfoBusinessProfileFragment fragment);
	void inject(EnterEmailBusinessProfileFragment fragment);
	void inject(FamilyProfileDetailsFragment fragment);
	void inject(BusinessProfileDetailsFragment fragment);
	void inject(SetBusinessProfileReportFragment fragment);
}
