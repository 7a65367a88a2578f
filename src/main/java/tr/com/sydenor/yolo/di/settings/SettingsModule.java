/*
 * Binds seven settings presenters, building each one with new from interactors the graph supplies.
 * None of the methods carries a scope annotation, so every request through the component
 * constructs a fresh presenter. ProfileInteractor feeds all seven. SettingsPresenter also needs
 * SpecifyPlaceInteractor and LocationTagsInteractor, and the details and payment presenters also
 * need CardInteractor.
 */
package tr.com.sydenor.yolo.di.settings;

import dagger.Provides;

import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.model.interactors.LocationTagsInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.model.interactors.SpecifyPlaceInteractor;
import tr.com.sydenor.yolo.presentation.settings.presenters.EnterEmailBusinessProfilePresenter;
import tr.com.sydenor.yolo.presentation.settings.presenters.EnterFullInfoBusinessProfilePresenter;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfileDetailsPresenter;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfileInvitePresenter;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfilePaymentPresenter;
import tr.com.sydenor.yolo.presentation.settings.presenters.SetBusinessProfileReportPresenter;
import tr.com.sydenor.yolo.presentation.settings.presenters.SettingsPresenter;

@dagger.Module
public class SettingsModule {

	@Provides
	SettingsPresenter provideSettingsPresenter(ProfileInteractor profileInteractor,
																						 SpecifyPlaceInteractor specifyPlaceInteractor,
																						 LocationTagsInteractor locationTagsInteractor) {
		// This is the only method here that needs SpecifyPlaceInteractor and
		// LocationTagsInteractor, so it alone requires the graph to bind them.
		return new SettingsPresenter(profileInteractor, specifyPlaceInteractor, locationTagsInteractor);
	}

	@Provides
	EnterFullInfoBusinessProfilePresenter provideEnterFullInfoBusinessProfilePresenter(ProfileInteractor profileInteractor) {
		return new EnterFullInfoBusinessProfilePresenter(profileInteractor);
	}

	@Provides
	SetBusinessProfileReportPresenter provideSetBusinessProfileReportPresenter(ProfileInteractor profileInteractor) {
		return new SetBusinessProfileReportPresenter(profileInteractor);
	}

	@Provides
	ProfileInvitePresenter provideProfileInvitePresenter(ProfileInteractor profileInteractor) {
		return new ProfileInvitePresenter(profileInteractor);
	}

	/**
	 * This is the sole ProfileDetailsPresenter binding. Dagger keys a binding by its return type,
	 * so the component's profileDetailsPresenter() resolves here regardless of this method's name.
	 */
	@Provides
	ProfileDetailsPresenter provideBusinessProfileDetailsPresenter(ProfileInteractor profileInteractor,
																																 CardInteractor cardInteractor) {
		return new ProfileDetailsPresenter(profileInteractor, cardInteractor);
	}

	@Provides
	EnterEmailBusinessProfilePresenter provideEnterEmailBusinessProfilePresenter(ProfileInteractor profileInteractor) {
		return new EnterEmailBusinessProfilePresenter(profileInteractor);
	}

	/**
	 * The parameters come card first, then profile, which is the reverse of the details presenter.
	 * The matching factory asks its providers in this same order.
	 */
	@Provides
	ProfilePaymentPresenter provideProfilePaymentPresenter(CardInteractor cardInteractor,
																												 ProfileInteractor profileInteractor) {
		return new ProfilePaymentPresenter(cardInteractor, profileInteractor);
	}
}
