/*
 * Wires the app's object graph with Dagger. A root component holds the app-wide providers:
 * context, shared preferences, the preferences repository, two routers, four API interfaces, the
 * database and the user data sources. Six inner subcomponents (login, profile, main rider, trips,
 * help, settings) build each feature's interactors and presenters on top of those root providers.
 * A caller gets the root from builder(), which needs an AppModule, then calls one of the plus(...)
 * overloads for a fresh subcomponent per feature. Subcomponents are non-static inner classes, so
 * they read the root's provider fields directly, while anything they wrap in DoubleCheck is cached
 * only within that subcomponent instance. In every initialize method, providers are assigned in
 * dependency order because each factory keeps the provider objects handed to it when it is
 * created.
 */
package tr.com.sydenor.yolo.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.MainActivity_MembersInjector;
import tr.com.sydenor.yolo.MainPresenter;
import tr.com.sydenor.yolo.di.help.HelpComponent;
import tr.com.sydenor.yolo.di.help.HelpModule;
import tr.com.sydenor.yolo.di.help.HelpModule_ProvideHelpPresenterFactory;
import tr.com.sydenor.yolo.di.login.LoginComponent;
import tr.com.sydenor.yolo.di.login.LoginModule;
import tr.com.sydenor.yolo.di.login.LoginModule_ProvideCheckPasswordPresenterFactory;
import tr.com.sydenor.yolo.di.login.LoginModule_ProvideChooseSocialAccountPresenterFactory;
import tr.com.sydenor.yolo.di.login.LoginModule_ProvideEnterCodePresenterFactory;
import tr.com.sydenor.yolo.di.login.LoginModule_ProvideEnterEmailPresenterFactory;
import tr.com.sydenor.yolo.di.login.LoginModule_ProvideEnterFullInfoPresenterFactory;
import tr.com.sydenor.yolo.di.login.LoginModule_ProvideEnterNamePresenterFactory;
import tr.com.sydenor.yolo.di.login.LoginModule_ProvideEnterPasswordPresenterFactory;
import tr.com.sydenor.yolo.di.login.LoginModule_ProvideEnterPhonePresenterFactory;
import tr.com.sydenor.yolo.di.login.LoginModule_ProvideLoginInteractorFactory;
import tr.com.sydenor.yolo.di.login.LoginModule_ProvideResetPasswordPresenterFactory;
import tr.com.sydenor.yolo.di.login.LoginModule_ProvideTurkcellPresenterFactory;
import tr.com.sydenor.yolo.di.login.LoginModule_ProvideUpdatePasswordPresenterFactory;
import tr.com.sydenor.yolo.di.map.MainRiderComponent;
import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideAddCardPresenterFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideBookingPresenterFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideCancelTagsInteractorFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideCancelTagsPresenterFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideCancelTagsRepositoryFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideCardDetailsPresenterFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideCardInteractorFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideCardRepositoryFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideCardsPresenterFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideChangeDestinationPresenterFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideCrispChatPresenterFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideEditCardPresenterFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideEstimateInteractorFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideFreeRidesPresenterFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideGeocoderFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideIllegibilityRepositoryFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideInitialRiderPresenterFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideInviteCodeInteractorFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideInviteCodeRepositoryFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideLocationTagsInteractorFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideLocationTagsRepositoryFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideMainPresenterFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideMainRiderPresenterFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideOldFreeRidesPresenterFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvidePaymentPresenterFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvidePlaceDataSourceFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvidePlaceRepositoryFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideProfileTopSheetPresenterFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvidePromocodeInteractorFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvidePromocodeRepositoryFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideRateDriverPresenterFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideRiderMapPresenterFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideSearchHistoryInteractorFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideSearchHistoryRepositoryFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideSpecifyMyPlacePresenterFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideSpecifyPlaceInteractorFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideSpecifyStartEndPlacePresenterFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideTagsInteractorFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideTagsRepositoryFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideTripsInteractorFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideTripsRepositoryFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideYoloProxyRepositoryFactory;
import tr.com.sydenor.yolo.di.map.MainRiderModule_ProvideYoloSocketInteractorFactory;
import tr.com.sydenor.yolo.di.profile.ProfileComponent;
import tr.com.sydenor.yolo.di.profile.ProfileModule;
import tr.com.sydenor.yolo.di.profile.ProfileModule_ProvideCameraManagerFactory;
import tr.com.sydenor.yolo.di.profile.ProfileModule_ProvidePaymentMethodPresenterFactory;
import tr.com.sydenor.yolo.di.profile.ProfileModule_ProvideProfileInteractorFactory;
import tr.com.sydenor.yolo.di.profile.ProfileModule_ProvideProfilePresenterFactory;
import tr.com.sydenor.yolo.di.profile.ProfileModule_ProvideProfileRepositoryFactory;
import tr.com.sydenor.yolo.di.profile.ProfileModule_ProvideProfileUpdateEmailPresenterFactory;
import tr.com.sydenor.yolo.di.profile.ProfileModule_ProvideProfileUpdateFirstNamePresenterFactory;
import tr.com.sydenor.yolo.di.profile.ProfileModule_ProvideProfileUpdateLastNamePresenterFactory;
import tr.com.sydenor.yolo.di.profile.ProfileModule_ProvideProfileUpdatePasswordPresenterFactory;
import tr.com.sydenor.yolo.di.settings.SettingsComponent;
import tr.com.sydenor.yolo.di.settings.SettingsModule;
import tr.com.sydenor.yolo.di.settings.SettingsModule_ProvideBusinessProfileDetailsPresenterFactory;
import tr.com.sydenor.yolo.di.settings.SettingsModule_ProvideEnterEmailBusinessProfilePresenterFactory;
import tr.com.sydenor.yolo.di.settings.SettingsModule_ProvideEnterFullInfoBusinessProfilePresenterFactory;
import tr.com.sydenor.yolo.di.settings.SettingsModule_ProvideProfileInvitePresenterFactory;
import tr.com.sydenor.yolo.di.settings.SettingsModule_ProvideProfilePaymentPresenterFactory;
import tr.com.sydenor.yolo.di.settings.SettingsModule_ProvideSetBusinessProfileReportPresenterFactory;
import tr.com.sydenor.yolo.di.settings.SettingsModule_ProvideSettingsPresenterFactory;
import tr.com.sydenor.yolo.di.trips.TripsComponent;
import tr.com.sydenor.yolo.di.trips.TripsModule;
import tr.com.sydenor.yolo.di.trips.TripsModule_ProvideFutureTripListPresenterFactory;
import tr.com.sydenor.yolo.di.trips.TripsModule_ProvidePastTripListPresenterFactory;
import tr.com.sydenor.yolo.di.trips.TripsModule_ProvideTripDetailsPresenterFactory;
import tr.com.sydenor.yolo.di.trips.TripsModule_ProvideTripItemPresenterFactory;
import tr.com.sydenor.yolo.di.trips.TripsModule_ProvideTripsInteractorFactory;
import tr.com.sydenor.yolo.di.trips.TripsModule_ProvideTripsPresenterFactory;
import tr.com.sydenor.yolo.di.trips.TripsModule_ProvideTripsRepositoryFactory;
import tr.com.sydenor.yolo.fcm.MyFirebaseMessagingService;
import tr.com.sydenor.yolo.fcm.MyFirebaseMessagingService_MembersInjector;
import tr.com.sydenor.yolo.model.interactors.CancelTagsInteractor;
import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.model.interactors.EstimateInteractor;
import tr.com.sydenor.yolo.model.interactors.InviteCodeInteractor;
import tr.com.sydenor.yolo.model.interactors.LocationTagsInteractor;
import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.model.interactors.PromocodeInteractor;
import tr.com.sydenor.yolo.model.interactors.SearchHistoryInteractor;
import tr.com.sydenor.yolo.model.interactors.SpecifyPlaceInteractor;
import tr.com.sydenor.yolo.model.interactors.TagsInteractor;
import tr.com.sydenor.yolo.model.interactors.TripsInteractor;
import tr.com.sydenor.yolo.model.interactors.YoloSocketInteractor;
import tr.com.sydenor.yolo.model.repositories.CancelTagsRepository;
import tr.com.sydenor.yolo.model.repositories.CardRepository;
import tr.com.sydenor.yolo.model.repositories.IllegibilityRepository;
import tr.com.sydenor.yolo.model.repositories.InviteCodeRepository;
import tr.com.sydenor.yolo.model.repositories.LocationTagsRepository;
import tr.com.sydenor.yolo.model.repositories.PlaceRepository;
import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.model.repositories.ProfileRepository;
import tr.com.sydenor.yolo.model.repositories.PromocodeRepository;
import tr.com.sydenor.yolo.model.repositories.SearchHistoryRepository;
import tr.com.sydenor.yolo.model.repositories.TagsRepository;
import tr.com.sydenor.yolo.model.repositories.TripsRepository;
import tr.com.sydenor.yolo.model.repositories.TurkcellRepository;
import tr.com.sydenor.yolo.model.repositories.YoloProxyRepository;
import tr.com.sydenor.yolo.model.source.local.PlaceLocalDataSource;
import tr.com.sydenor.yolo.model.source.local.UserLocalDataSource;
import tr.com.sydenor.yolo.model.source.local.YoloDatabase;
import tr.com.sydenor.yolo.model.source.remote.UserRemoteDataSource;
import tr.com.sydenor.yolo.model.source.remote.api.GoogleApiInterface;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;
import tr.com.sydenor.yolo.model.source.remote.api.TurkcellApiInterface;
import tr.com.sydenor.yolo.model.source.remote.api.YoloProxyApiInterface;
import tr.com.sydenor.yolo.presentation.booking.BookingFragment;
import tr.com.sydenor.yolo.presentation.booking.BookingFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.booking.ProfilePaymentMethodLayout;
import tr.com.sydenor.yolo.presentation.booking.ProfilePaymentMethodLayout_MembersInjector;
import tr.com.sydenor.yolo.presentation.booking.presenters.BookingPresenter;
import tr.com.sydenor.yolo.presentation.booking.presenters.ProfilePaymentMethodPresenter;
import tr.com.sydenor.yolo.presentation.cancel.CancelTagsFragment;
import tr.com.sydenor.yolo.presentation.cancel.CancelTagsFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.cancel.presenters.CancelTagsPresenter;
import tr.com.sydenor.yolo.presentation.help.CrispChatFragment;
import tr.com.sydenor.yolo.presentation.help.HelpFragment;
import tr.com.sydenor.yolo.presentation.help.HelpFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.help.presenters.CrispChatPresenter;
import tr.com.sydenor.yolo.presentation.help.presenters.HelpPresenter;
import tr.com.sydenor.yolo.presentation.initial.InitialRiderFragment;
import tr.com.sydenor.yolo.presentation.initial.InitialRiderFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.initial.MainRiderFragment;
import tr.com.sydenor.yolo.presentation.initial.MainRiderFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.initial.RiderMapFragment;
import tr.com.sydenor.yolo.presentation.initial.presenters.InitialRiderPresenter;
import tr.com.sydenor.yolo.presentation.initial.presenters.MainRiderPresenter;
import tr.com.sydenor.yolo.presentation.initial.presenters.RiderMapPresenter;
import tr.com.sydenor.yolo.presentation.login.CheckPasswordFragment;
import tr.com.sydenor.yolo.presentation.login.CheckPasswordFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.login.ChooseSocialAccountFragment;
import tr.com.sydenor.yolo.presentation.login.ChooseSocialAccountFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.login.EnterCodeFragment;
import tr.com.sydenor.yolo.presentation.login.EnterCodeFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.login.EnterEmailFragment;
import tr.com.sydenor.yolo.presentation.login.EnterEmailFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.login.EnterFullInfoFragment;
import tr.com.sydenor.yolo.presentation.login.EnterFullInfoFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.login.EnterNameFragment;
import tr.com.sydenor.yolo.presentation.login.EnterNameFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.login.EnterPasswordFragment;
import tr.com.sydenor.yolo.presentation.login.EnterPasswordFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.login.EnterPhoneFragment;
import tr.com.sydenor.yolo.presentation.login.EnterPhoneFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.login.ResetPasswordFragment;
import tr.com.sydenor.yolo.presentation.login.StartFragment;
import tr.com.sydenor.yolo.presentation.login.StartFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.login.TurkcellEmailFragment;
import tr.com.sydenor.yolo.presentation.login.TurkcellEmailFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.login.TurkcellWebViewFragment;
import tr.com.sydenor.yolo.presentation.login.TurkcellWebViewFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.login.UpdatePasswordActivity;
import tr.com.sydenor.yolo.presentation.login.presenters.CheckPasswordPresenter;
import tr.com.sydenor.yolo.presentation.login.presenters.ChooseSocialAccountPresenter;
import tr.com.sydenor.yolo.presentation.login.presenters.EnterCodePresenter;
import tr.com.sydenor.yolo.presentation.login.presenters.EnterEmailPresenter;
import tr.com.sydenor.yolo.presentation.login.presenters.EnterFullInfoPresenter;
import tr.com.sydenor.yolo.presentation.login.presenters.EnterNamePresenter;
import tr.com.sydenor.yolo.presentation.login.presenters.EnterPasswordPresenter;
import tr.com.sydenor.yolo.presentation.login.presenters.EnterPhonePresenter;
import tr.com.sydenor.yolo.presentation.login.presenters.ResetPasswordPresenter;
import tr.com.sydenor.yolo.presentation.login.presenters.TurkcellPresenter;
import tr.com.sydenor.yolo.presentation.login.presenters.UpdatePasswordPresenter;
import tr.com.sydenor.yolo.presentation.payment.AddCardFragment;
import tr.com.sydenor.yolo.presentation.payment.AddCardFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.payment.CardsFragment;
import tr.com.sydenor.yolo.presentation.payment.CardsFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.payment.CreditCardDetailsFragment;
import tr.com.sydenor.yolo.presentation.payment.CreditCardDetailsFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.payment.EditCardFragment;
import tr.com.sydenor.yolo.presentation.payment.EditCardFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.payment.PaymentFragment;
import tr.com.sydenor.yolo.presentation.payment.PaymentFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.payment.presenters.AddCardPresenter;
import tr.com.sydenor.yolo.presentation.payment.presenters.CardDetailsPresenter;
import tr.com.sydenor.yolo.presentation.payment.presenters.CardsPresenter;
import tr.com.sydenor.yolo.presentation.payment.presenters.EditCardPresenter;
import tr.com.sydenor.yolo.presentation.payment.presenters.PaymentPresenter;
import tr.com.sydenor.yolo.presentation.places.ChangeDestinationFragment;
import tr.com.sydenor.yolo.presentation.places.SpecifyMyPlaceFragment;
import tr.com.sydenor.yolo.presentation.places.SpecifyStartEndPlaceFragment;
import tr.com.sydenor.yolo.presentation.places.SpecifyStartEndPlaceFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.places.presenters.ChangeDestinationPresenter;
import tr.com.sydenor.yolo.presentation.places.presenters.SpecifyMyPlacePresenter;
import tr.com.sydenor.yolo.presentation.places.presenters.SpecifyStartEndPlacePresenter;
import tr.com.sydenor.yolo.presentation.profile.ProfileFragment;
import tr.com.sydenor.yolo.presentation.profile.ProfileFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.profile.ProfileUpdateEmailFragment;
import tr.com.sydenor.yolo.presentation.profile.ProfileUpdateFirstNameFragment;
import tr.com.sydenor.yolo.presentation.profile.ProfileUpdateLastNameFragment;
import tr.com.sydenor.yolo.presentation.profile.ProfileUpdatePasswordFragment;
import tr.com.sydenor.yolo.presentation.profile.presenters.ProfilePresenter;
import tr.com.sydenor.yolo.presentation.profile.presenters.ProfileUpdateEmailPresenter;
import tr.com.sydenor.yolo.presentation.profile.presenters.ProfileUpdateFirstNamePresenter;
import tr.com.sydenor.yolo.presentation.profile.presenters.ProfileUpdateLastNamePresenter;
import tr.com.sydenor.yolo.presentation.profile.presenters.ProfileUpdatePasswordPresenter;
import tr.com.sydenor.yolo.presentation.promotions.PromotionFreeRidesView;
import tr.com.sydenor.yolo.presentation.promotions.PromotionsFragment;
import tr.com.sydenor.yolo.presentation.promotions.presenters.OldFreeRidesPresenter;
import tr.com.sydenor.yolo.presentation.promotions.presenters.PromotionsPresenter;
import tr.com.sydenor.yolo.presentation.rate.RateDriverFragment;
import tr.com.sydenor.yolo.presentation.rate.RateDriverFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.rate.presenters.RateDriverPresenter;
import tr.com.sydenor.yolo.presentation.settings.BusinessProfileDetailsFragment;
import tr.com.sydenor.yolo.presentation.settings.BusinessProfileDetailsFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.settings.EnterEmailBusinessProfileFragment;
import tr.com.sydenor.yolo.presentation.settings.EnterEmailBusinessProfileFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.settings.EnterFullInfoBusinessProfileFragment;
import tr.com.sydenor.yolo.presentation.settings.EnterFullInfoBusinessProfileFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.settings.FamilyProfileDetailsFragment;
import tr.com.sydenor.yolo.presentation.settings.FamilyProfileDetailsFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.settings.ProfileDetailsFragment;
import tr.com.sydenor.yolo.presentation.settings.ProfileDetailsFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.settings.ProfileInviteFragment;
import tr.com.sydenor.yolo.presentation.settings.ProfileInviteFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.settings.ProfilePaymentFragment;
import tr.com.sydenor.yolo.presentation.settings.ProfilePaymentFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.settings.ProfileTopSheetFragment;
import tr.com.sydenor.yolo.presentation.settings.SetBusinessProfileReportFragment;
import tr.com.sydenor.yolo.presentation.settings.SetBusinessProfileReportFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.settings.SettingsFragment;
import tr.com.sydenor.yolo.presentation.settings.SettingsFragment_MembersInjector;
import tr.com.sydenor.yolo.presentation.settings.presenters.EnterEmailBusinessProfilePresenter;
import tr.com.sydenor.yolo.presentation.settings.presenters.EnterFullInfoBusinessProfilePresenter;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfileDetailsPresenter;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfileInvitePresenter;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfilePaymentPresenter;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfileTopSheetPresenter;
import tr.com.sydenor.yolo.presentation.settings.presenters.SetBusinessProfileReportPresenter;
import tr.com.sydenor.yolo.presentation.settings.presenters.SettingsPresenter;
import tr.com.sydenor.yolo.presentation.trips.FutureTripListFragment;
import tr.com.sydenor.yolo.presentation.trips.PastTripListFragment;
import tr.com.sydenor.yolo.presentation.trips.TripDetailsFragment;
import tr.com.sydenor.yolo.presentation.trips.TripsFragment;
import tr.com.sydenor.yolo.presentation.trips.presenters.FutureTripListPresenter;
import tr.com.sydenor.yolo.presentation.trips.presenters.PastTripListPresenter;
import tr.com.sydenor.yolo.presentation.trips.presenters.TripDetailsPresenter;
import tr.com.sydenor.yolo.presentation.trips.presenters.TripItemPresenter;
import tr.com.sydenor.yolo.presentation.trips.presenters.TripsPresenter;
import tr.com.sydenor.yolo.utils.CameraManager;
import tr.com.sydenor.yolo.utils.LoginRouter;
import tr.com.sydenor.yolo.utils.MainRouter;

/**
 * Root component: holds the app-wide providers and hands out feature subcomponents. Its fields are
 * written once by initialize during construction and afterwards only read, both by its own
 * accessors and by the inner subcomponent classes through the enclosing instance.
 */
public final class DaggerAppComponent implements AppComponent {
        /**
         * Start of the preferences chain: SharedPreferences are built from this context and
         * PreferencesRepository from those preferences. All three are DoubleCheck-cached, so each
         * resolves to one object per root component.
         */
        private Provider<Context> provideContextProvider;
        private Provider<SharedPreferences> provideSharedPreferencesProvider;
        private Provider<PreferencesRepository> providePreferencesRepositoryProvider;
        private Provider<LoginRouter> provideLoginRouterProvider;
        /**
         * Not a provider but an injector that writes PreferencesRepository and LoginRouter into a
         * MainActivity. MainRiderComponentImpl reuses this same injector object, so both entry
         * points fill an activity with the same root-scoped instances.
         */
        private MembersInjector<MainActivity> mainActivityMembersInjector;
        private Provider<MainRouter> provideMainRouterProvider;
        /**
         * REST API interface behind many graphs: the user remote source, the login interactor, the
         * help presenter, the estimate interactor and most repositories in the main rider, trips
         * and settings graphs are built over this one cached instance.
         */
        private Provider<RestApiInterface> provideApiInterfaceProvider;
        private Provider<TurkcellApiInterface> provideTurkcellApiInterfaceProvider;
        private Provider<TurkcellRepository> provideTurkcellRepositoryProvider;
        /**
         * Database singleton: the user local data source here, and the place data source in each
         * main rider and settings component, all read from this one instance.
         */
        private Provider<YoloDatabase> provideYoloDatabaseProvider;
        private Provider<UserLocalDataSource> provideUserLocalDataSourceProvider;
        private Provider<UserRemoteDataSource> provideUserRemoteDataSourceProvider;
        private Provider<GoogleApiInterface> provideGoogleApiInterfaceProvider;
        private Provider<YoloProxyApiInterface> provideYoloProxyApiInterfaceProvider;

  /**
   * Private so that only Builder.build() can create it, after build has checked appModule and
   * filled in navigationModule. The assert runs only when assertions are enabled; with them off, a
   * null builder would instead fail in initialize on the first builder field access.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point that returns an empty Builder; appModule must be set on it before build() or build
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates provider objects only: DoubleCheck.provider defers the module call to the first get()
   * and returns that cached result afterwards, so no Context, database or API interface is built
   * here. Order matters because each create(...) stores the provider it receives:
   * provideContextProvider must be assigned before the SharedPreferences factory takes it, and so
   * on down each chain. Moving a line above its dependency would hand that factory a field that is
   * still null.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));;
    // Second step of the chain: preferences are derived from the cached context, so later get()
    // calls never rebuild them from another Context.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule, provideContextProvider));;
    this.providePreferencesRepositoryProvider = DoubleCheck.provider(AppModule_ProvidePreferencesRepositoryFactory.create(builder.appModule, provideSharedPreferencesProvider));;
    // The login router comes from the NavigationModule, which build() guarantees is non-null:
    // either the caller's module or a default one.
    this.provideLoginRouterProvider = DoubleCheck.provider(NavigationModule_ProvideLoginRouterFactory.create(builder.navigationModule));;
    // Created after both of its providers are assigned; the injector keeps the providers and calls
    // get() at injection time, so the activity receives the root's cached instances rather than
    // copies made here.
    this.mainActivityMembersInjector = MainActivity_MembersInjector
        .create(providePreferencesRepositoryProvider, provideLoginRouterProvider);

    // Main router used by nearly every fragment injector in the subcomponents, so all those
    // fragments share one MainRouter per root component.
    this.provideMainRouterProvider = DoubleCheck.provider(NavigationModule_ProvideMainRouterFactory.create(builder.navigationModule));;
    this.provideApiInterfaceProvider = DoubleCheck.provider(AppModule_ProvideApiInterfaceFactory.create(builder.appModule));;
    this.provideTurkcellApiInterfaceProvider = DoubleCheck.provider(AppModule_ProvideTurkcellApiInterfaceFactory.create(builder.appModule));;
    // Repository over the API interface assigned just above; both are root-cached, so the
    // LoginInteractor in every LoginComponent gets these same two objects.
    this.provideTurkcellRepositoryProvider = DoubleCheck.provider(AppModule_ProvideTurkcellRepositoryFactory.create(builder.appModule, provideTurkcellApiInterfaceProvider));;
    // The database is built from the same cached Context as the preferences, on the first get()
    // from any of its dependents.
    this.provideYoloDatabaseProvider = DoubleCheck.provider(AppModule_ProvideYoloDatabaseFactory.create(builder.appModule, provideContextProvider));;
    // Local and remote user data sources: each ProfileRepository built in the profile, main rider
    // and settings graphs combines these two root singletons, so the sources are shared even
    // though the repositories are not.
    this.provideUserLocalDataSourceProvider = DoubleCheck.provider(AppModule_ProvideUserLocalDataSourceFactory.create(builder.appModule, provideYoloDatabaseProvider));;
    this.provideUserRemoteDataSourceProvider = DoubleCheck.provider(AppModule_ProvideUserRemoteDataSourceFactory.create(builder.appModule, provideApiInterfaceProvider));;
    // Neither this nor the next interface has a root accessor; the Google API interface is
    // consumed by SpecifyPlaceInteractor, the trip item presenter and the help presenter, and the
    // proxy interface by SpecifyPlaceInteractor, BookingPresenter and YoloProxyRepository.
    this.provideGoogleApiInterfaceProvider = DoubleCheck.provider(AppModule_ProvideGoogleApiInterfaceFactory.create(builder.appModule));;
    this.provideYoloProxyApiInterfaceProvider = DoubleCheck.provider(AppModule_ProvideYoloProxyApiInterfaceFactory.create(builder.appModule));;
  }

  /**
   * Fills the activity's fields through the injector built in initialize; injecting the same
   * activity again sets the same root instances once more.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each root accessor delegates to a DoubleCheck provider, so repeated calls on one root
   * component return the same object, while a second root from another build() call has its own.
   */
  @Override
  public MainRouter mainRouter() {
    return provideMainRouterProvider.get();
  }

  /**
   * The context is built only on the first call here or on the first get() from a dependent such
   * as the preferences or database chain.
   */
  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  /**
   * The first call walks the chain Context, SharedPreferences, PreferencesRepository, building
   * whichever links are not cached yet; later calls return the cached repository directly.
   */
  @Override
  public PreferencesRepository preferencesRepository() {
    return providePreferencesRepositoryProvider.get();
  }

  /**
   * Each call returns a new subcomponent with fresh caches: calling plus twice gives two
   * LoginInteractor instances and two sets of presenters, while both still share the root's
   * router, preferences and API singletons. A null module is rejected by the subcomponent's
   * constructor with NullPointerException.
   */
  @Override
  public LoginComponent plus(LoginModule loginModule) {
    return new LoginComponentImpl(loginModule);
  }

  /**
   * The returned graph also creates its own MainRiderModule internally for its card objects, so
   * the caller supplies only the ProfileModule.
   */
  @Override
  public ProfileComponent plus(ProfileModule profileModule) {
    return new ProfileComponentImpl(profileModule);
  }

  /**
   * The returned graph creates its own ProfileModule, giving it a ProfileRepository and
   * ProfileInteractor separate from those of any ProfileComponent or SettingsComponent.
   */
  @Override
  public MainRiderComponent plus(MainRiderModule mainRiderModule) {
    return new MainRiderComponentImpl(mainRiderModule);
  }

  /**
   * The trips graph depends only on the given module and the root's REST and Google API
   * interfaces.
   */
  @Override
  public TripsComponent plus(TripsModule tripsModule) {
    return new TripsComponentImpl(tripsModule);
  }

  /**
   * Each call yields a separate help graph, so helpPresenter() on two such graphs returns two
   * different presenters.
   */
  @Override
  public HelpComponent plus(HelpModule helpModule) {
    return new HelpComponentImpl(helpModule);
  }

  /**
   * The returned graph creates both a ProfileModule and a MainRiderModule internally, so its
   * profile, card, place and location tag objects are independent of those in the main rider and
   * profile graphs.
   */
  @Override
  public SettingsComponent plus(SettingsModule settingsModule) {
    return new SettingsComponentImpl(settingsModule);
  }

  /**
   * Login feature graph: one cached LoginInteractor feeds every login presenter, and every
   * non-empty fragment injector here supplies only the root LoginRouter. It reads the root's
   * provider fields through the enclosing instance, so it keeps a reference to that root
   * component.
   */
  private final class LoginComponentImpl implements LoginComponent {
        private final LoginModule loginModule;
        /**
         * Shared by all eleven presenter providers below; cached per LoginComponentImpl, so the
         * presenters of one login graph receive the same interactor object.
         */
        private Provider<LoginInteractor> provideLoginInteractorProvider;
        private Provider<EnterPhonePresenter> provideEnterPhonePresenterProvider;
        private Provider<EnterCodePresenter> provideEnterCodePresenterProvider;
        private Provider<EnterEmailPresenter> provideEnterEmailPresenterProvider;
        private Provider<EnterNamePresenter> provideEnterNamePresenterProvider;
        private Provider<EnterPasswordPresenter> provideEnterPasswordPresenterProvider;
        private Provider<EnterFullInfoPresenter> provideEnterFullInfoPresenterProvider;
        private Provider<ChooseSocialAccountPresenter> provideChooseSocialAccountPresenterProvider;
        private Provider<CheckPasswordPresenter> provideCheckPasswordPresenterProvider;
        private Provider<ResetPasswordPresenter> provideResetPasswordPresenterProvider;
        private Provider<UpdatePasswordPresenter> provideUpdatePasswordPresenterProvider;
        private MembersInjector<EnterPasswordFragment> enterPasswordFragmentMembersInjector;
        private MembersInjector<EnterPhoneFragment> enterPhoneFragmentMembersInjector;
        private MembersInjector<EnterCodeFragment> enterCodeFragmentMembersInjector;
        private MembersInjector<EnterEmailFragment> enterEmailFragmentMembersInjector;
        private MembersInjector<EnterNameFragment> enterNameFragmentMembersInjector;
        private MembersInjector<ChooseSocialAccountFragment> chooseSocialAccountFragmentMembersInjector;
        private MembersInjector<EnterFullInfoFragment> enterFullInfoFragmentMembersInjector;
        private MembersInjector<CheckPasswordFragment> checkPasswordFragmentMembersInjector;
        private Provider<TurkcellPresenter> provideTurkcellPresenterProvider;
        private MembersInjector<StartFragment> startFragmentMembersInjector;
        private MembersInjector<TurkcellWebViewFragment> turkcellWebViewFragmentMembersInjector;
        private MembersInjector<TurkcellEmailFragment> turkcellEmailFragmentMembersInjector;

    /**
     * Rejects a null module with NullPointerException before initialize passes it to the
     * factories.
     */
    private LoginComponentImpl(LoginModule loginModuleParam) {
      this.loginModule = Preconditions.checkNotNull(loginModuleParam);
      initialize();
    }

    /**
     * The interactor provider is assigned first because every presenter factory takes it; the
     * presenter providers are DoubleCheck-wrapped, so each accessor returns one presenter per
     * component. The fragment injectors need nothing from this graph but the root router, so their
     * order among themselves does not matter.
     */
    private void initialize() {

      // Interactor inputs are all root singletons: the REST API, PreferencesRepository and the
      // repository built over the root's second API interface.
      this.provideLoginInteractorProvider = DoubleCheck.provider(LoginModule_ProvideLoginInteractorFactory.create(loginModule, provideApiInterfaceProvider, providePreferencesRepositoryProvider, provideTurkcellRepositoryProvider));;
      // Every presenter factory from here on takes the module and the cached interactor provider;
      // if the interactor line moved below them, they would all receive null.
      this.provideEnterPhonePresenterProvider = DoubleCheck.provider(LoginModule_ProvideEnterPhonePresenterFactory.create(loginModule, provideLoginInteractorProvider));;
      this.provideEnterCodePresenterProvider = DoubleCheck.provider(LoginModule_ProvideEnterCodePresenterFactory.create(loginModule, provideLoginInteractorProvider));;
      this.provideEnterEmailPresenterProvider = DoubleCheck.provider(LoginModule_ProvideEnterEmailPresenterFactory.create(loginModule, provideLoginInteractorProvider));;
      this.provideEnterNamePresenterProvider = DoubleCheck.provider(LoginModule_ProvideEnterNamePresenterFactory.create(loginModule, provideLoginInteractorProvider));;
      this.provideEnterPasswordPresenterProvider = DoubleCheck.provider(LoginModule_ProvideEnterPasswordPresenterFactory.create(loginModule, provideLoginInteractorProvider));;
      this.provideEnterFullInfoPresenterProvider = DoubleCheck.provider(LoginModule_ProvideEnterFullInfoPresenterFactory.create(loginModule, provideLoginInteractorProvider));;
      this.provideChooseSocialAccountPresenterProvider = DoubleCheck.provider(LoginModule_ProvideChooseSocialAccountPresenterFactory.create(loginModule, provideLoginInteractorProvider));;
      this.provideCheckPasswordPresenterProvider = DoubleCheck.provider(LoginModule_ProvideCheckPasswordPresenterFactory.create(loginModule, provideLoginInteractorProvider));;
      this.provideResetPasswordPresenterProvider = DoubleCheck.provider(LoginModule_ProvideResetPasswordPresenterFactory.create(loginModule, provideLoginInteractorProvider));;
      this.provideUpdatePasswordPresenterProvider = DoubleCheck.provider(LoginModule_ProvideUpdatePasswordPresenterFactory.create(loginModule, provideLoginInteractorProvider));;
      this.provideTurkcellPresenterProvider = DoubleCheck.provider(LoginModule_ProvideTurkcellPresenterFactory.create(loginModule, provideLoginInteractorProvider));;
      // Fragment injectors: each writes the root LoginRouter into its fragment at inject time.
      this.enterPasswordFragmentMembersInjector = EnterPasswordFragment_MembersInjector.create(provideLoginRouterProvider);
      this.enterPhoneFragmentMembersInjector = EnterPhoneFragment_MembersInjector.create(provideLoginRouterProvider);
      this.enterCodeFragmentMembersInjector = EnterCodeFragment_MembersInjector.create(provideLoginRouterProvider);
      this.enterEmailFragmentMembersInjector = EnterEmailFragment_MembersInjector.create(provideLoginRouterProvider);
      this.enterNameFragmentMembersInjector = EnterNameFragment_MembersInjector.create(provideLoginRouterProvider);
      this.chooseSocialAccountFragmentMembersInjector = ChooseSocialAccountFragment_MembersInjector.create(provideLoginRouterProvider);
      this.enterFullInfoFragmentMembersInjector = EnterFullInfoFragment_MembersInjector.create(provideLoginRouterProvider);
      this.checkPasswordFragmentMembersInjector = CheckPasswordFragment_MembersInjector.create(provideLoginRouterProvider);
      this.startFragmentMembersInjector = StartFragment_MembersInjector.create(provideLoginRouterProvider);
      this.turkcellWebViewFragmentMembersInjector = TurkcellWebViewFragment_MembersInjector.create(provideLoginRouterProvider);
      this.turkcellEmailFragmentMembersInjector = TurkcellEmailFragment_MembersInjector.create(provideLoginRouterProvider);
    }

    /**
     * The first call builds the presenter from the module and the shared interactor; later calls
     * on this component return that same presenter, as do the other login presenter accessors
     * below.
     */
    @Override
    public EnterPhonePresenter enterPhonePresenter() {
      return provideEnterPhonePresenterProvider.get();
    }

    @Override
    public EnterCodePresenter enterCodePresenter() {
      return provideEnterCodePresenterProvider.get();
    }

    @Override
    public EnterEmailPresenter enterEmailPresenter() {
      return provideEnterEmailPresenterProvider.get();
    }

    @Override
    public EnterNamePresenter enterNamePresenter() {
      return provideEnterNamePresenterProvider.get();
    }

    @Override
    public EnterPasswordPresenter enterPasswordPresenter() {
      return provideEnterPasswordPresenterProvider.get();
    }

    @Override
    public EnterFullInfoPresenter enterFullInfoPresenter() {
      return provideEnterFullInfoPresenterProvider.get();
    }

    @Override
    public ChooseSocialAccountPresenter chooseSocialAccountPresenter() {
      return provideChooseSocialAccountPresenterProvider.get();
    }

    @Override
    public CheckPasswordPresenter checkPasswordPresenter() {
      return provideCheckPasswordPresenterProvider.get();
    }

    @Override
    public ResetPasswordPresenter resetPasswordPresenter() {
      return provideResetPasswordPresenterProvider.get();
    }

    @Override
    public UpdatePasswordPresenter updatePasswordPresenter() {
      return provideUpdatePasswordPresenterProvider.get();
    }

    @Override
    public TurkcellPresenter turkcellPresenter() {
      return provideTurkcellPresenterProvider.get();
    }

    /**
     * Each injector-backed inject(...) here sets only the LoginRouter; injecting the same fragment
     * twice sets the same root instance again.
     */
    @Override
    public void inject(EnterPasswordFragment fragment) {
      enterPasswordFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EnterPhoneFragment fragment) {
      enterPhoneFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EnterCodeFragment fragment) {
      enterCodeFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EnterEmailFragment fragment) {
      enterEmailFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EnterNameFragment fragment) {
      enterNameFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ChooseSocialAccountFragment fragment) {
      chooseSocialAccountFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EnterFullInfoFragment fragment) {
      enterFullInfoFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CheckPasswordFragment fragment) {
      checkPasswordFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * noOp() performs no injection, so the fragment's fields stay as they were; the method exists
     * to satisfy LoginComponent.
     */
    @Override
    public void inject(ResetPasswordFragment fragment) {
      MembersInjectors.<ResetPasswordFragment>noOp().injectMembers(fragment);
    }

    /**
     * Also noOp(): nothing from this graph is written into the activity.
     */
    @Override
    public void inject(UpdatePasswordActivity activity) {
      MembersInjectors.<UpdatePasswordActivity>noOp().injectMembers(activity);
    }

    @Override
    public void inject(StartFragment fragment) {
      startFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TurkcellWebViewFragment fragment) {
      turkcellWebViewFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TurkcellEmailFragment fragment) {
      turkcellEmailFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Profile feature graph. Its card objects come only from MainRiderModule factories, so it builds
   * a private MainRiderModule and mixes those factories with the ProfileModule ones. Cached here:
   * the camera manager, profile repository, profile interactor and the five profile presenters;
   * uncached: the card repository, card interactor, payment-method presenter and old free rides
   * presenter.
   */
  private final class ProfileComponentImpl implements ProfileComponent {
        private final ProfileModule profileModule;
        /**
         * Created in the constructor rather than passed in, so callers cannot configure it.
         */
        private final MainRiderModule mainRiderModule;
        private Provider<CameraManager> provideCameraManagerProvider;
        private MembersInjector<ProfileFragment> profileFragmentMembersInjector;
        private Provider<ProfileRepository> provideProfileRepositoryProvider;
        private Provider<ProfileInteractor> provideProfileInteractorProvider;
        private Provider<ProfilePresenter> provideProfilePresenterProvider;
        private Provider<ProfileUpdateFirstNamePresenter> provideProfileUpdateFirstNamePresenterProvider;
        private Provider<ProfileUpdateLastNamePresenter> provideProfileUpdateLastNamePresenterProvider;
        private Provider<ProfileUpdateEmailPresenter> provideProfileUpdateEmailPresenterProvider;
        private Provider<ProfileUpdatePasswordPresenter> provideProfileUpdatePasswordPresenterProvider;
        private MembersInjector<ProfilePaymentMethodLayout> profilePaymentMethodLayoutMembersInjector;
        private Provider<CardRepository> provideCardRepositoryProvider;
        private Provider<CardInteractor> provideCardInteractorProvider;
        private Provider<ProfilePaymentMethodPresenter> providePaymentMethodPresenterProvider;
        private Provider<OldFreeRidesPresenter> provideOldFreeRidesPresenterProvider;

    private ProfileComponentImpl(ProfileModule profileModuleParam) {
      this.profileModule = Preconditions.checkNotNull(profileModuleParam);
      // A fresh MainRiderModule per component, distinct from the one a MainRiderComponentImpl
      // receives.
      this.mainRiderModule = new MainRiderModule();
      initialize();
    }

    /**
     * Two chains: the camera manager feeding the fragment injector, and profile repository,
     * interactor, presenters. The card chain at the end depends on both the profile interactor and
     * the private MainRiderModule.
     */
    private void initialize() {

      // The camera manager is cached per component and built from the root Context;
      // ProfileFragment receives it together with the root MainRouter.
      this.provideCameraManagerProvider = DoubleCheck.provider(ProfileModule_ProvideCameraManagerFactory.create(profileModule, provideContextProvider));;
      this.profileFragmentMembersInjector = ProfileFragment_MembersInjector.create(provideCameraManagerProvider, provideMainRouterProvider);

          // Combines the root's local and remote user data sources; this repository and the
          // interactor built over it are cached per profile component, so another graph's
          // ProfileInteractor is a different object.
          this.provideProfileRepositoryProvider = DoubleCheck.provider(ProfileModule_ProvideProfileRepositoryFactory.create(profileModule, provideUserLocalDataSourceProvider, provideUserRemoteDataSourceProvider));;
      this.provideProfileInteractorProvider = DoubleCheck.provider(ProfileModule_ProvideProfileInteractorFactory.create(profileModule, provideProfileRepositoryProvider, providePreferencesRepositoryProvider));;
      // All five profile presenters share the one cached interactor assigned above.
      this.provideProfilePresenterProvider = DoubleCheck.provider(ProfileModule_ProvideProfilePresenterFactory.create(profileModule, provideProfileInteractorProvider));;
      this.provideProfileUpdateFirstNamePresenterProvider = DoubleCheck.provider(ProfileModule_ProvideProfileUpdateFirstNamePresenterFactory.create(profileModule, provideProfileInteractorProvider));;
      this.provideProfileUpdateLastNamePresenterProvider = DoubleCheck.provider(ProfileModule_ProvideProfileUpdateLastNamePresenterFactory.create(profileModule, provideProfileInteractorProvider));;
      this.provideProfileUpdateEmailPresenterProvider = DoubleCheck.provider(ProfileModule_ProvideProfileUpdateEmailPresenterFactory.create(profileModule, provideProfileInteractorProvider));;
      this.provideProfileUpdatePasswordPresenterProvider = DoubleCheck.provider(ProfileModule_ProvideProfileUpdatePasswordPresenterFactory.create(profileModule, provideProfileInteractorProvider));;
      // The payment-method layout injector supplies only the MainRouter.
      this.profilePaymentMethodLayoutMembersInjector = ProfilePaymentMethodLayout_MembersInjector.create(provideMainRouterProvider);

          // Not DoubleCheck-wrapped: each get() runs the module method again, so each construction
          // of the payment-method presenter asks afresh for a card interactor and the repository
          // under it.
          this.provideCardRepositoryProvider = MainRiderModule_ProvideCardRepositoryFactory.create(mainRiderModule, provideApiInterfaceProvider);;
      this.provideCardInteractorProvider = MainRiderModule_ProvideCardInteractorFactory.create(mainRiderModule, provideCardRepositoryProvider, providePreferencesRepositoryProvider);;
      // Also unscoped, so profilePaymentMethodPresenter() returns whatever the module method
      // builds on that call, with nothing cached between calls.
      this.providePaymentMethodPresenterProvider = ProfileModule_ProvidePaymentMethodPresenterFactory.create(profileModule, provideProfileInteractorProvider, provideCardInteractorProvider);;
      // Built by a MainRiderModule factory but on this component's profile interactor; unscoped
      // like the card chain.
      this.provideOldFreeRidesPresenterProvider = MainRiderModule_ProvideOldFreeRidesPresenterFactory.create(mainRiderModule, provideProfileInteractorProvider);;
    }

    /**
     * Sets the camera manager and MainRouter; the camera manager comes from this component's
     * cache, so fragments injected by the same component share it.
     */
    @Override
    public void inject(ProfileFragment fragment) {
      profileFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * The four profile-update fragments and the free rides view use noOp(), so their inject calls
     * leave them unchanged.
     */
    @Override
    public void inject(ProfileUpdateFirstNameFragment fragment) {
      MembersInjectors.<ProfileUpdateFirstNameFragment>noOp().injectMembers(fragment);
    }

    @Override
    public void inject(ProfileUpdateLastNameFragment fragment) {
      MembersInjectors.<ProfileUpdateLastNameFragment>noOp().injectMembers(fragment);
    }

    @Override
    public void inject(ProfileUpdateEmailFragment fragment) {
      MembersInjectors.<ProfileUpdateEmailFragment>noOp().injectMembers(fragment);
    }

    @Override
    public void inject(ProfileUpdatePasswordFragment fragment) {
      MembersInjectors.<ProfileUpdatePasswordFragment>noOp().injectMembers(fragment);
    }

    /**
     * Only the MainRouter is written into the layout.
     */
    @Override
    public void inject(ProfilePaymentMethodLayout profilePaymentMethodLayout) {
      profilePaymentMethodLayoutMembersInjector.injectMembers(profilePaymentMethodLayout);
    }

    @Override
    public void inject(PromotionFreeRidesView promotionFreeRidesView) {
      MembersInjectors.<PromotionFreeRidesView>noOp().injectMembers(promotionFreeRidesView);
    }

    /**
     * Cached: repeated calls on this component return one presenter; the same holds for the four
     * profile-update presenter accessors that follow.
     */
    @Override
    public ProfilePresenter profilePresenter() {
      return provideProfilePresenterProvider.get();
    }

    @Override
    public ProfileUpdateFirstNamePresenter profileUpdateFirstNamePresenter() {
      return provideProfileUpdateFirstNamePresenterProvider.get();
    }

    @Override
    public ProfileUpdateLastNamePresenter profileUpdateLastNamePresenter() {
      return provideProfileUpdateLastNamePresenterProvider.get();
    }

    @Override
    public ProfileUpdateEmailPresenter profileUpdateEmailPresenter() {
      return provideProfileUpdateEmailPresenterProvider.get();
    }

    @Override
    public ProfileUpdatePasswordPresenter profileUpdatePasswordPresenter() {
      return provideProfileUpdatePasswordPresenterProvider.get();
    }

    /**
     * Uncached, unlike the presenters above: each call goes back to the module through the card
     * chain.
     */
    @Override
    public ProfilePaymentMethodPresenter profilePaymentMethodPresenter() {
      return providePaymentMethodPresenterProvider.get();
    }

    /**
     * Also uncached; each call runs the module method with the cached profile interactor.
     */
    @Override
    public OldFreeRidesPresenter createOldFreeRidesPresenter() {
      return provideOldFreeRidesPresenterProvider.get();
    }
  }

  /**
   * Main rider graph, the largest one: it builds its own ProfileModule for the profile chain and
   * combines it with the given MainRiderModule to supply the main rider, place, map, booking,
   * initial rider, rating, cancellation, card, payment, chat, promotions and main presenters.
   * Objects used by several presenters within this graph, such as the profile, socket, place and
   * location tag interactors, are DoubleCheck-cached per instance; most card and payment objects
   * are not cached.
   */
  private final class MainRiderComponentImpl implements MainRiderComponent {
        private final ProfileModule profileModule;
        private final MainRiderModule mainRiderModule;
        private MembersInjector<MainRiderFragment> mainRiderFragmentMembersInjector;
        private MembersInjector<SpecifyStartEndPlaceFragment> specifyStartEndPlaceFragmentMembersInjector;
        private MembersInjector<BookingFragment> bookingFragmentMembersInjector;
        private MembersInjector<InitialRiderFragment> initialRiderFragmentMembersInjector;
        private Provider<ProfileRepository> provideProfileRepositoryProvider;
        private Provider<ProfileInteractor> provideProfileInteractorProvider;
        private MembersInjector<MyFirebaseMessagingService> myFirebaseMessagingServiceMembersInjector;
        private Provider<IllegibilityRepository> provideIllegibilityRepositoryProvider;
        private Provider<YoloSocketInteractor> provideYoloSocketInteractorProvider;
        private Provider<PromocodeRepository> providePromocodeRepositoryProvider;
        private Provider<PromocodeInteractor> providePromocodeInteractorProvider;
        private Provider<InviteCodeRepository> provideInviteCodeRepositoryProvider;
        private Provider<InviteCodeInteractor> provideInviteCodeInteractorProvider;
        private Provider<MainRiderPresenter> provideMainRiderPresenterProvider;
        private Provider<PlaceLocalDataSource> providePlaceDataSourceProvider;
        private Provider<PlaceRepository> providePlaceRepositoryProvider;
        private Provider<Geocoder> provideGeocoderProvider;
        private Provider<SpecifyPlaceInteractor> provideSpecifyPlaceInteractorProvider;
        private Provider<SearchHistoryRepository> provideSearchHistoryRepositoryProvider;
        private Provider<SearchHistoryInteractor> provideSearchHistoryInteractorProvider;
        private Provider<LocationTagsRepository> provideLocationTagsRepositoryProvider;
        private Provider<LocationTagsInteractor> provideLocationTagsInteractorProvider;
        private Provider<SpecifyStartEndPlacePresenter> provideSpecifyStartEndPlacePresenterProvider;
        private Provider<SpecifyMyPlacePresenter> provideSpecifyMyPlacePresenterProvider;
        private Provider<ChangeDestinationPresenter> provideChangeDestinationPresenterProvider;
        private Provider<RiderMapPresenter> provideRiderMapPresenterProvider;
        private Provider<EstimateInteractor> provideEstimateInteractorProvider;
        private Provider<TripsRepository> provideTripsRepositoryProvider;
        private Provider<TripsInteractor> provideTripsInteractorProvider;
        private Provider<BookingPresenter> provideBookingPresenterProvider;
        private Provider<YoloProxyRepository> provideYoloProxyRepositoryProvider;
        private Provider<InitialRiderPresenter> provideInitialRiderPresenterProvider;
        private MembersInjector<RateDriverFragment> rateDriverFragmentMembersInjector;
        private Provider<TagsRepository> provideTagsRepositoryProvider;
        private Provider<TagsInteractor> provideTagsInteractorProvider;
        private Provider<RateDriverPresenter> provideRateDriverPresenterProvider;
        private MembersInjector<CancelTagsFragment> cancelTagsFragmentMembersInjector;
        private Provider<CancelTagsRepository> provideCancelTagsRepositoryProvider;
        private Provider<CancelTagsInteractor> provideCancelTagsInteractorProvider;
        private Provider<CancelTagsPresenter> provideCancelTagsPresenterProvider;
        private MembersInjector<AddCardFragment> addCardFragmentMembersInjector;
        private MembersInjector<EditCardFragment> editCardFragmentMembersInjector;
        private MembersInjector<CardsFragment> cardsFragmentMembersInjector;
        private MembersInjector<PaymentFragment> paymentFragmentMembersInjector;
        private MembersInjector<CreditCardDetailsFragment> creditCardDetailsFragmentMembersInjector;
        private Provider<CardRepository> provideCardRepositoryProvider;
        private Provider<CardInteractor> provideCardInteractorProvider;
        private Provider<AddCardPresenter> provideAddCardPresenterProvider;
        private Provider<EditCardPresenter> provideEditCardPresenterProvider;
        private Provider<CardsPresenter> provideCardsPresenterProvider;
        private Provider<PaymentPresenter> providePaymentPresenterProvider;
        private Provider<ProfileTopSheetPresenter> provideProfileTopSheetPresenterProvider;
        private Provider<CardDetailsPresenter> provideCardDetailsPresenterProvider;
        private Provider<CrispChatPresenter> provideCrispChatPresenterProvider;
        private Provider<PromotionsPresenter> provideFreeRidesPresenterProvider;
        private Provider<MainPresenter> provideMainPresenterProvider;

    /**
     * Rejects a null module with NullPointerException, then creates the private ProfileModule
     * before initialize, which uses both modules.
     */
    private MainRiderComponentImpl(MainRiderModule mainRiderModuleParam) {
      this.mainRiderModule = Preconditions.checkNotNull(mainRiderModuleParam);
      // Own ProfileModule: the profile repository and interactor below are therefore per main
      // rider component, not shared with ProfileComponentImpl or SettingsComponentImpl.
      this.profileModule = new ProfileModule();
      initialize();
    }

    /**
     * Fragment injectors come first since they need only the root MainRouter. The rest follows
     * dependency order: profile repository and interactor before the messaging service injector
     * and the socket interactor; place data source before place repository before
     * SpecifyPlaceInteractor; card repository before card interactor before the card presenters.
     */
    private void initialize() {

      // Every fragment injector in this graph sets only the MainRouter.
      this.mainRiderFragmentMembersInjector = MainRiderFragment_MembersInjector.create(provideMainRouterProvider);
      this.specifyStartEndPlaceFragmentMembersInjector = SpecifyStartEndPlaceFragment_MembersInjector.create(provideMainRouterProvider);
      this.bookingFragmentMembersInjector = BookingFragment_MembersInjector.create(provideMainRouterProvider);
      this.initialRiderFragmentMembersInjector = InitialRiderFragment_MembersInjector.create(provideMainRouterProvider);
      this.rateDriverFragmentMembersInjector = RateDriverFragment_MembersInjector.create(provideMainRouterProvider);
      this.cancelTagsFragmentMembersInjector = CancelTagsFragment_MembersInjector.create(provideMainRouterProvider);
      this.addCardFragmentMembersInjector = AddCardFragment_MembersInjector.create(provideMainRouterProvider);
      this.editCardFragmentMembersInjector = EditCardFragment_MembersInjector.create(provideMainRouterProvider);
      this.cardsFragmentMembersInjector = CardsFragment_MembersInjector.create(provideMainRouterProvider);
      this.paymentFragmentMembersInjector = PaymentFragment_MembersInjector.create(provideMainRouterProvider);
      this.creditCardDetailsFragmentMembersInjector = CreditCardDetailsFragment_MembersInjector.create(provideMainRouterProvider);
      // Same user data sources as the other graphs, but this repository instance is cached only
      // within this component.
      this.provideProfileRepositoryProvider = DoubleCheck.provider(ProfileModule_ProvideProfileRepositoryFactory.create(profileModule, provideUserLocalDataSourceProvider, provideUserRemoteDataSourceProvider));;
      this.provideProfileInteractorProvider = DoubleCheck.provider(ProfileModule_ProvideProfileInteractorFactory.create(profileModule, provideProfileRepositoryProvider, providePreferencesRepositoryProvider));;
      // The messaging service receives this component's cached profile interactor, the same object
      // this component's presenters receive.
      this.myFirebaseMessagingServiceMembersInjector = MyFirebaseMessagingService_MembersInjector.create(provideProfileInteractorProvider);

          // Unscoped repository whose only consumer is the cached socket interactor, so it is
          // requested when that interactor is first built.
          this.provideIllegibilityRepositoryProvider = MainRiderModule_ProvideIllegibilityRepositoryFactory.create(mainRiderModule, provideApiInterfaceProvider);;
      // Cached socket interactor built from preferences, the profile repository (not the
      // interactor) and the illegibility repository; MainRiderPresenter and BookingPresenter both
      // receive this one object.
      this.provideYoloSocketInteractorProvider = DoubleCheck.provider(MainRiderModule_ProvideYoloSocketInteractorFactory.create(mainRiderModule, providePreferencesRepositoryProvider, provideProfileRepositoryProvider, provideIllegibilityRepositoryProvider));;
      // Promo code and invite code chains are unscoped: MainRiderPresenter, PaymentPresenter and
      // PromotionsPresenter each receive a promo code interactor from their own module call.
      this.providePromocodeRepositoryProvider = MainRiderModule_ProvidePromocodeRepositoryFactory.create(mainRiderModule, provideApiInterfaceProvider);;
      this.providePromocodeInteractorProvider = MainRiderModule_ProvidePromocodeInteractorFactory.create(mainRiderModule, providePromocodeRepositoryProvider);;
      this.provideInviteCodeRepositoryProvider = MainRiderModule_ProvideInviteCodeRepositoryFactory.create(mainRiderModule, provideApiInterfaceProvider);;
      this.provideInviteCodeInteractorProvider = MainRiderModule_ProvideInviteCodeInteractorFactory.create(mainRiderModule, provideInviteCodeRepositoryProvider);;
      // Cached; it depends on the profile, socket, promo code and invite code interactors, so all
      // four providers must be assigned above it.
      this.provideMainRiderPresenterProvider = DoubleCheck.provider(MainRiderModule_ProvideMainRiderPresenterFactory.create(mainRiderModule, provideProfileInteractorProvider, provideYoloSocketInteractorProvider, providePromocodeInteractorProvider, provideInviteCodeInteractorProvider));;

          // Place data source and place repository are cached per component over the root
          // database.
          this.providePlaceDataSourceProvider = DoubleCheck.provider(MainRiderModule_ProvidePlaceDataSourceFactory.create(mainRiderModule, provideYoloDatabaseProvider));;
      this.providePlaceRepositoryProvider = DoubleCheck.provider(MainRiderModule_ProvidePlaceRepositoryFactory.create(mainRiderModule, providePlaceDataSourceProvider));;
      // The geocoder is unscoped, but its only consumer here, SpecifyPlaceInteractor, is cached,
      // so it is requested when that interactor is built.
      this.provideGeocoderProvider = MainRiderModule_ProvideGeocoderFactory.create(mainRiderModule, provideContextProvider);;
      // Cached place interactor built from the Google API, place repository, geocoder, preferences
      // and the proxy API; shared by the start/end place, my place, change destination and chat
      // presenters.
      this.provideSpecifyPlaceInteractorProvider = DoubleCheck.provider(MainRiderModule_ProvideSpecifyPlaceInteractorFactory.create(mainRiderModule, provideGoogleApiInterfaceProvider, providePlaceRepositoryProvider, provideGeocoderProvider, providePreferencesRepositoryProvider, provideYoloProxyApiInterfaceProvider));;
      this.provideSearchHistoryRepositoryProvider = DoubleCheck.provider(MainRiderModule_ProvideSearchHistoryRepositoryFactory.create(mainRiderModule, provideApiInterfaceProvider));;
      this.provideSearchHistoryInteractorProvider = DoubleCheck.provider(MainRiderModule_ProvideSearchHistoryInteractorFactory.create(mainRiderModule, provideSearchHistoryRepositoryProvider));;
      this.provideLocationTagsRepositoryProvider = DoubleCheck.provider(MainRiderModule_ProvideLocationTagsRepositoryFactory.create(mainRiderModule, provideApiInterfaceProvider));;
      this.provideLocationTagsInteractorProvider = DoubleCheck.provider(MainRiderModule_ProvideLocationTagsInteractorFactory.create(mainRiderModule, provideLocationTagsRepositoryProvider, providePreferencesRepositoryProvider));;
      // Argument order follows each factory's create signature: this one takes place, search
      // history, location tags, while the SpecifyMyPlace factory below takes place, location tags,
      // search history; both receive the same cached instances.
      this.provideSpecifyStartEndPlacePresenterProvider = DoubleCheck.provider(MainRiderModule_ProvideSpecifyStartEndPlacePresenterFactory.create(mainRiderModule, provideSpecifyPlaceInteractorProvider, provideSearchHistoryInteractorProvider, provideLocationTagsInteractorProvider));;
      this.provideSpecifyMyPlacePresenterProvider = DoubleCheck.provider(MainRiderModule_ProvideSpecifyMyPlacePresenterFactory.create(mainRiderModule, provideSpecifyPlaceInteractorProvider, provideLocationTagsInteractorProvider, provideSearchHistoryInteractorProvider));;
      this.provideChangeDestinationPresenterProvider = DoubleCheck.provider(MainRiderModule_ProvideChangeDestinationPresenterFactory.create(mainRiderModule, provideSpecifyPlaceInteractorProvider));;
      // The map presenter uses only root objects, Context and PreferencesRepository, yet is still
      // cached per component.
      this.provideRiderMapPresenterProvider = DoubleCheck.provider(MainRiderModule_ProvideRiderMapPresenterFactory.create(mainRiderModule, provideContextProvider, providePreferencesRepositoryProvider));;
      // Cached estimate interactor built from preferences and the REST API; BookingPresenter is
      // its only consumer.
      this.provideEstimateInteractorProvider = DoubleCheck.provider(MainRiderModule_ProvideEstimateInteractorFactory.create(mainRiderModule, providePreferencesRepositoryProvider, provideApiInterfaceProvider));;
      // The trips repository and interactor are unscoped here and separate from those in
      // TripsComponentImpl.
      this.provideTripsRepositoryProvider = MainRiderModule_ProvideTripsRepositoryFactory.create(mainRiderModule, provideApiInterfaceProvider);;
      this.provideTripsInteractorProvider = MainRiderModule_ProvideTripsInteractorFactory.create(mainRiderModule, provideTripsRepositoryProvider);;
      // Cached booking presenter, assigned after all five of its inputs: the proxy API and the
      // estimate, trips, profile and socket interactors.
      this.provideBookingPresenterProvider = DoubleCheck.provider(MainRiderModule_ProvideBookingPresenterFactory.create(mainRiderModule, provideYoloProxyApiInterfaceProvider, provideEstimateInteractorProvider, provideTripsInteractorProvider, provideProfileInteractorProvider, provideYoloSocketInteractorProvider));;
      // Unscoped proxy repository whose only consumer is InitialRiderPresenter.
      this.provideYoloProxyRepositoryProvider = MainRiderModule_ProvideYoloProxyRepositoryFactory.create(mainRiderModule, provideYoloProxyApiInterfaceProvider);;
      this.provideInitialRiderPresenterProvider = DoubleCheck.provider(MainRiderModule_ProvideInitialRiderPresenterFactory.create(mainRiderModule, providePreferencesRepositoryProvider, provideProfileInteractorProvider, provideLocationTagsInteractorProvider, provideYoloProxyRepositoryProvider));;
      // The tags chain is cached end to end; RateDriverPresenter is its only consumer.
      this.provideTagsRepositoryProvider = DoubleCheck.provider(MainRiderModule_ProvideTagsRepositoryFactory.create(mainRiderModule, provideApiInterfaceProvider));;
      this.provideTagsInteractorProvider = DoubleCheck.provider(MainRiderModule_ProvideTagsInteractorFactory.create(mainRiderModule, provideTagsRepositoryProvider, providePreferencesRepositoryProvider));;
      this.provideRateDriverPresenterProvider = DoubleCheck.provider(MainRiderModule_ProvideRateDriverPresenterFactory.create(mainRiderModule, provideTagsInteractorProvider));;
      // The cancellation tags repository and interactor are unscoped, but the presenter over them
      // is cached, so the interactor is requested once, when that presenter is first built.
      this.provideCancelTagsRepositoryProvider = MainRiderModule_ProvideCancelTagsRepositoryFactory.create(mainRiderModule, provideApiInterfaceProvider);;
      this.provideCancelTagsInteractorProvider = MainRiderModule_ProvideCancelTagsInteractorFactory.create(mainRiderModule, provideCancelTagsRepositoryProvider, providePreferencesRepositoryProvider);;
      this.provideCancelTagsPresenterProvider = DoubleCheck.provider(MainRiderModule_ProvideCancelTagsPresenterFactory.create(mainRiderModule, provideCancelTagsInteractorProvider));;

          // The card chain is unscoped: each of the six card-using presenter constructions below
          // (add, edit, cards, top sheet, details, chat) gets a card interactor from its own
          // module call, and those presenters are not cached either.
          this.provideCardRepositoryProvider = MainRiderModule_ProvideCardRepositoryFactory.create(mainRiderModule, provideApiInterfaceProvider);;
      this.provideCardInteractorProvider = MainRiderModule_ProvideCardInteractorFactory.create(mainRiderModule, provideCardRepositoryProvider, providePreferencesRepositoryProvider);;
      this.provideAddCardPresenterProvider = MainRiderModule_ProvideAddCardPresenterFactory.create(mainRiderModule, provideCardInteractorProvider, provideProfileInteractorProvider);;
      this.provideEditCardPresenterProvider = MainRiderModule_ProvideEditCardPresenterFactory.create(mainRiderModule, provideCardInteractorProvider);;
      this.provideCardsPresenterProvider = MainRiderModule_ProvideCardsPresenterFactory.create(mainRiderModule, provideCardInteractorProvider, provideProfileInteractorProvider);;
      this.providePaymentPresenterProvider = MainRiderModule_ProvidePaymentPresenterFactory.create(mainRiderModule, providePromocodeInteractorProvider);;
      this.provideProfileTopSheetPresenterProvider = MainRiderModule_ProvideProfileTopSheetPresenterFactory.create(mainRiderModule, provideCardInteractorProvider, provideProfileInteractorProvider);;
      this.provideCardDetailsPresenterProvider = MainRiderModule_ProvideCardDetailsPresenterFactory.create(mainRiderModule, provideCardInteractorProvider);;
      this.provideCrispChatPresenterProvider = MainRiderModule_ProvideCrispChatPresenterFactory.create(mainRiderModule, provideProfileInteractorProvider, provideSpecifyPlaceInteractorProvider, provideCardInteractorProvider);;
      this.provideFreeRidesPresenterProvider = MainRiderModule_ProvideFreeRidesPresenterFactory.create(mainRiderModule, providePromocodeInteractorProvider);;
      // The main presenter is cached and depends only on the profile interactor.
      this.provideMainPresenterProvider = DoubleCheck.provider(MainRiderModule_ProvideMainPresenterFactory.create(mainRiderModule, provideProfileInteractorProvider));;
    }

    /**
     * Sets the root MainRouter, the same instance every main-router fragment in every graph
     * receives.
     */
    @Override
    public void inject(MainRiderFragment fragment) {
      mainRiderFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * noOp(): the change destination, my place, map, top sheet, chat and promotions fragments get
     * no fields from this component.
     */
    @Override
    public void inject(ChangeDestinationFragment fragment) {
      MembersInjectors.<ChangeDestinationFragment>noOp().injectMembers(fragment);
    }

    @Override
    public void inject(SpecifyStartEndPlaceFragment fragment) {
      specifyStartEndPlaceFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SpecifyMyPlaceFragment fragment) {
      MembersInjectors.<SpecifyMyPlaceFragment>noOp().injectMembers(fragment);
    }

    @Override
    public void inject(RiderMapFragment fragment) {
      MembersInjectors.<RiderMapFragment>noOp().injectMembers(fragment);
    }

    @Override
    public void inject(BookingFragment fragment) {
      bookingFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(InitialRiderFragment fragment) {
      initialRiderFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RateDriverFragment fragment) {
      rateDriverFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CancelTagsFragment fragment) {
      cancelTagsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AddCardFragment fragment) {
      addCardFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EditCardFragment fragment) {
      editCardFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CardsFragment fragment) {
      cardsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PaymentFragment fragment) {
      paymentFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ProfileTopSheetFragment fragment) {
      MembersInjectors.<ProfileTopSheetFragment>noOp().injectMembers(fragment);
    }

    @Override
    public void inject(CreditCardDetailsFragment fragment) {
      creditCardDetailsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CrispChatFragment fragment) {
      MembersInjectors.<CrispChatFragment>noOp().injectMembers(fragment);
    }

    @Override
    public void inject(PromotionsFragment fragment) {
      MembersInjectors.<PromotionsFragment>noOp().injectMembers(fragment);
    }

    /**
     * Sets the profile interactor cached by this component; services injected by different main
     * rider components get different interactors.
     */
    @Override
    public void inject(MyFirebaseMessagingService service) {
      myFirebaseMessagingServiceMembersInjector.injectMembers(service);
    }

    /**
     * Delegates to the root's injector, so the result is identical to the root's
     * inject(MainActivity): PreferencesRepository and LoginRouter, nothing from this graph.
     */
    @Override
    public void inject(MainActivity activity) {
      mainActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Cached: one presenter per component, as with the place, destination and map accessors that
     * follow.
     */
    @Override
    public MainRiderPresenter mainRiderPresenter() {
      return provideMainRiderPresenterProvider.get();
    }

    @Override
    public SpecifyStartEndPlacePresenter specifyStartEndPlacePresenter() {
      return provideSpecifyStartEndPlacePresenterProvider.get();
    }

    @Override
    public SpecifyMyPlacePresenter specifyMyPlacePresenter() {
      return provideSpecifyMyPlacePresenterProvider.get();
    }

    @Override
    public ChangeDestinationPresenter changeDestinationPresenter() {
      return provideChangeDestinationPresenterProvider.get();
    }

    @Override
    public RiderMapPresenter riderMapPresenter() {
      return provideRiderMapPresenterProvider.get();
    }

    /**
     * Despite the create prefix, cached: repeated calls return one presenter per component; the
     * same holds for the initial rider, rate driver and cancel tags accessors below.
     */
    @Override
    public BookingPresenter createBookingPresenter() {
      return provideBookingPresenterProvider.get();
    }

    @Override
    public InitialRiderPresenter createInitialRiderPresenter() {
      return provideInitialRiderPresenterProvider.get();
    }

    @Override
    public RateDriverPresenter createRateDriverPresenter() {
      return provideRateDriverPresenterProvider.get();
    }

    @Override
    public CancelTagsPresenter createCancelTagsPresenter() {
      return provideCancelTagsPresenterProvider.get();
    }

    /**
     * Uncached: each call runs the module method again; the same holds for the edit card, cards,
     * payment, top sheet, card details, chat and promotions accessors.
     */
    @Override
    public AddCardPresenter createAddCardPresenter() {
      return provideAddCardPresenterProvider.get();
    }

    @Override
    public EditCardPresenter createEditCardPresenter() {
      return provideEditCardPresenterProvider.get();
    }

    @Override
    public CardsPresenter createCardsPresenter() {
      return provideCardsPresenterProvider.get();
    }

    @Override
    public PaymentPresenter createPaymentPresenter() {
      return providePaymentPresenterProvider.get();
    }

    @Override
    public ProfileTopSheetPresenter createProfileTopSheetPresenter() {
      return provideProfileTopSheetPresenterProvider.get();
    }

    @Override
    public CardDetailsPresenter createCardDetailsPresenter() {
      return provideCardDetailsPresenterProvider.get();
    }

    @Override
    public CrispChatPresenter createCrispChatPresenter() {
      return provideCrispChatPresenterProvider.get();
    }

    /**
     * Returns the presenter from the free rides factory; the field name differs from the accessor,
     * but its type is PromotionsPresenter.
     */
    @Override
    public PromotionsPresenter createPromotionsPresenter() {
      return provideFreeRidesPresenterProvider.get();
    }

    /**
     * Cached per component like mainRiderPresenter.
     */
    @Override
    public MainPresenter mainPresenter() {
      return provideMainPresenterProvider.get();
    }
  }

  /**
   * Trips graph: an unscoped trips repository and interactor feed three cached presenters (trips,
   * future list, past list), while the trip item and details presenters do not use the interactor.
   * Every inject method here is a no-op.
   */
  private final class TripsComponentImpl implements TripsComponent {
        private final TripsModule tripsModule;
        private Provider<TripItemPresenter> provideTripItemPresenterProvider;
        private Provider<TripsRepository> provideTripsRepositoryProvider;
        private Provider<TripsInteractor> provideTripsInteractorProvider;
        private Provider<TripsPresenter> provideTripsPresenterProvider;
        private Provider<TripDetailsPresenter> provideTripDetailsPresenterProvider;
        private Provider<FutureTripListPresenter> provideFutureTripListPresenterProvider;
        private Provider<PastTripListPresenter> providePastTripListPresenterProvider;

    /**
     * Rejects a null module with NullPointerException before initialize uses it.
     */
    private TripsComponentImpl(TripsModule tripsModuleParam) {
      this.tripsModule = Preconditions.checkNotNull(tripsModuleParam);
      initialize();
    }

    private void initialize() {

      // The trip item presenter uses only the root Google API interface and is cached, so every
      // caller of tripItemPresenter() on this component gets the same one.
      this.provideTripItemPresenterProvider = DoubleCheck.provider(TripsModule_ProvideTripItemPresenterFactory.create(tripsModule, provideGoogleApiInterfaceProvider));;
      // Unscoped: each cached presenter below triggers its own module call for the interactor, so
      // the trips, future list and past list presenters each receive whatever that call returns.
      this.provideTripsRepositoryProvider = TripsModule_ProvideTripsRepositoryFactory.create(tripsModule, provideApiInterfaceProvider);;
      this.provideTripsInteractorProvider = TripsModule_ProvideTripsInteractorFactory.create(tripsModule, provideTripsRepositoryProvider);;
      this.provideTripsPresenterProvider = DoubleCheck.provider(TripsModule_ProvideTripsPresenterFactory.create(tripsModule, provideTripsInteractorProvider));;
      // Built from the module alone, with no dependency on the interactor.
      this.provideTripDetailsPresenterProvider = DoubleCheck.provider(TripsModule_ProvideTripDetailsPresenterFactory.create(tripsModule));;
      this.provideFutureTripListPresenterProvider = DoubleCheck.provider(TripsModule_ProvideFutureTripListPresenterFactory.create(tripsModule, provideTripsInteractorProvider));;
      this.providePastTripListPresenterProvider = DoubleCheck.provider(TripsModule_ProvidePastTripListPresenterFactory.create(tripsModule, provideTripsInteractorProvider));;
    }

    /**
     * noOp() for all four trips fragments, so injection leaves them unchanged.
     */
    @Override
    public void inject(TripsFragment fragment) {
      MembersInjectors.<TripsFragment>noOp().injectMembers(fragment);
    }

    @Override
    public void inject(TripDetailsFragment fragment) {
      MembersInjectors.<TripDetailsFragment>noOp().injectMembers(fragment);
    }

    @Override
    public void inject(FutureTripListFragment fragment) {
      MembersInjectors.<FutureTripListFragment>noOp().injectMembers(fragment);
    }

    @Override
    public void inject(PastTripListFragment fragment) {
      MembersInjectors.<PastTripListFragment>noOp().injectMembers(fragment);
    }

    /**
     * Cached per component, like the other four presenter accessors here.
     */
    @Override
    public TripItemPresenter tripItemPresenter() {
      return provideTripItemPresenterProvider.get();
    }

    @Override
    public TripsPresenter tripsPresenter() {
      return provideTripsPresenterProvider.get();
    }

    @Override
    public TripDetailsPresenter tripDetailsPresenter() {
      return provideTripDetailsPresenterProvider.get();
    }

    @Override
    public FutureTripListPresenter futureTripListPresenter() {
      return provideFutureTripListPresenterProvider.get();
    }

    @Override
    public PastTripListPresenter pastTripListPresenter() {
      return providePastTripListPresenterProvider.get();
    }
  }

  /**
   * Help graph: a router-injected fragment and one cached presenter built on the root Google API
   * and REST interfaces.
   */
  private final class HelpComponentImpl implements HelpComponent {
        private final HelpModule helpModule;
        private MembersInjector<HelpFragment> helpFragmentMembersInjector;
        private Provider<HelpPresenter> provideHelpPresenterProvider;

    /**
     * Rejects a null module with NullPointerException.
     */
    private HelpComponentImpl(HelpModule helpModuleParam) {
      this.helpModule = Preconditions.checkNotNull(helpModuleParam);
      initialize();
    }

    /**
     * The fragment injector and the presenter provider are independent, so neither needs the other
     * assigned first.
     */
    private void initialize() {

      this.helpFragmentMembersInjector = HelpFragment_MembersInjector.create(provideMainRouterProvider);;
      this.provideHelpPresenterProvider = DoubleCheck.provider(HelpModule_ProvideHelpPresenterFactory.create(helpModule, provideGoogleApiInterfaceProvider, provideApiInterfaceProvider));
    }

    @Override
    public void inject(HelpFragment fragment) {
      helpFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Returns the cached presenter; another plus(HelpModule) call yields a different one.
     */
    @Override
    public HelpPresenter helpPresenter() {
      return provideHelpPresenterProvider.get();
    }
  }

  /**
   * Settings graph: with private ProfileModule and MainRiderModule instances, it rebuilds its own
   * profile, card, place and location tag objects and feeds them into presenters from the given
   * SettingsModule. Profile, place and location tag objects are cached per component; the card
   * chain and every settings presenter are not, so each presenter accessor here goes back to its
   * module on every call.
   */
  private final class SettingsComponentImpl implements SettingsComponent {
        private final SettingsModule settingsModule;
        private final ProfileModule profileModule;
        private final MainRiderModule mainRiderModule;
        private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;
        private MembersInjector<ProfilePaymentFragment> profilePaymentFragmentMembersInjector;
        private MembersInjector<ProfileInviteFragment> profileInviteFragmentMembersInjector;
        private Provider<ProfileRepository> provideProfileRepositoryProvider;
        private Provider<ProfileInteractor> provideProfileInteractorProvider;
        private Provider<ProfileInvitePresenter> provideProfileInvitePresenterProvider;
        private Provider<EnterFullInfoBusinessProfilePresenter> provideEnterFullInfoBusinessProfilePresenterProvider;
        private Provider<SetBusinessProfileReportPresenter> provideSetBusinessProfileReportPresenterProvider;
        private Provider<CardRepository> provideCardRepositoryProvider;
        private Provider<CardInteractor> provideCardInteractorProvider;
        private Provider<ProfileDetailsPresenter> provideBusinessProfileDetailsPresenterProvider;
        private Provider<EnterEmailBusinessProfilePresenter> provideEnterEmailBusinessProfilePresenterProvider;
        private Provider<SettingsPresenter> provideSettingsPresenterProvider;
        private Provider<ProfilePaymentPresenter> provideProfilePaymentPresenterProvider;
        private Provider<PlaceLocalDataSource> providePlaceDataSourceProvider;
        private Provider<PlaceRepository> providePlaceRepositoryProvider;
        private Provider<Geocoder> provideGeocoderProvider;
        private Provider<SpecifyPlaceInteractor> provideSpecifyPlaceInteractorProvider;
        private Provider<LocationTagsRepository> provideLocationTagsRepositoryProvider;
        private Provider<LocationTagsInteractor> provideLocationTagsInteractorProvider;
        private MembersInjector<EnterEmailBusinessProfileFragment> enterEmailBusinessProfileFragmentMembersInjector;
        private MembersInjector<EnterFullInfoBusinessProfileFragment> enterFullInfoBusinessProfileFragmentMembersInjector;
        private MembersInjector<SetBusinessProfileReportFragment> setBusinessProfileReportFragmentMembersInjector;
        private MembersInjector<BusinessProfileDetailsFragment> businessProfileDetailsFragmentMembersInjector;
        private MembersInjector<ProfileDetailsFragment> profileDetailsFragmentMembersInjector;
        private MembersInjector<FamilyProfileDetailsFragment> familyProfileDetailsFragmentMembersInjector;

    /**
     * Rejects a null module with NullPointerException, then creates both helper modules.
     */
    private SettingsComponentImpl(SettingsModule settingsModuleParam) {
      this.settingsModule = Preconditions.checkNotNull(settingsModuleParam);
      // Both helper modules are created here, so the caller passes only the SettingsModule.
      this.profileModule = new ProfileModule();
      this.mainRiderModule = new MainRiderModule();
      initialize();
    }

    /**
     * SettingsPresenter is assigned after the place and location tag chains because it takes both
     * interactors, and the card chain comes before the two presenters that take card interactors.
     */
    private void initialize() {

      this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(provideMainRouterProvider);;
      this.profilePaymentFragmentMembersInjector = ProfilePaymentFragment_MembersInjector.create(provideMainRouterProvider);;
      this.profileInviteFragmentMembersInjector = ProfileInviteFragment_MembersInjector.create(provideMainRouterProvider);;
      // Cached profile repository and interactor for this component only; the invite, business
      // profile, report, email, details, settings and payment presenters all receive this one
      // interactor.
      this.provideProfileRepositoryProvider = DoubleCheck.provider(ProfileModule_ProvideProfileRepositoryFactory.create(profileModule, provideUserLocalDataSourceProvider, provideUserRemoteDataSourceProvider));
      this.provideProfileInteractorProvider = DoubleCheck.provider(ProfileModule_ProvideProfileInteractorFactory.create(profileModule, provideProfileRepositoryProvider, providePreferencesRepositoryProvider));
      this.provideProfileInvitePresenterProvider = SettingsModule_ProvideProfileInvitePresenterFactory.create(settingsModule, provideProfileInteractorProvider);
      this.provideEnterFullInfoBusinessProfilePresenterProvider = SettingsModule_ProvideEnterFullInfoBusinessProfilePresenterFactory.create(settingsModule, provideProfileInteractorProvider);
      this.provideSetBusinessProfileReportPresenterProvider = SettingsModule_ProvideSetBusinessProfileReportPresenterFactory.create(settingsModule, provideProfileInteractorProvider);
      // Unscoped card chain: the business profile details and profile payment presenters each get
      // a card interactor from a separate module call.
      this.provideCardRepositoryProvider = MainRiderModule_ProvideCardRepositoryFactory.create(mainRiderModule, provideApiInterfaceProvider);
      this.provideCardInteractorProvider = MainRiderModule_ProvideCardInteractorFactory.create(mainRiderModule, provideCardRepositoryProvider, providePreferencesRepositoryProvider);
      this.provideBusinessProfileDetailsPresenterProvider = SettingsModule_ProvideBusinessProfileDetailsPresenterFactory.create(settingsModule, provideProfileInteractorProvider, provideCardInteractorProvider);
      this.provideEnterEmailBusinessProfilePresenterProvider = SettingsModule_ProvideEnterEmailBusinessProfilePresenterFactory.create(settingsModule, provideProfileInteractorProvider);
      // The same place factories as in the main rider graph, but fresh instances;
      // SpecifyPlaceInteractor here is consumed only by SettingsPresenter.
      this.providePlaceDataSourceProvider = DoubleCheck.provider(MainRiderModule_ProvidePlaceDataSourceFactory.create(mainRiderModule, provideYoloDatabaseProvider));
      this.providePlaceRepositoryProvider = DoubleCheck.provider(MainRiderModule_ProvidePlaceRepositoryFactory.create(mainRiderModule, providePlaceDataSourceProvider));
      this.provideGeocoderProvider = MainRiderModule_ProvideGeocoderFactory.create(mainRiderModule, provideContextProvider);
      this.provideSpecifyPlaceInteractorProvider = DoubleCheck.provider(MainRiderModule_ProvideSpecifyPlaceInteractorFactory.create(mainRiderModule, provideGoogleApiInterfaceProvider, providePlaceRepositoryProvider, provideGeocoderProvider, providePreferencesRepositoryProvider, provideYoloProxyApiInterfaceProvider));
      this.provideLocationTagsRepositoryProvider = DoubleCheck.provider(MainRiderModule_ProvideLocationTagsRepositoryFactory.create(mainRiderModule, provideApiInterfaceProvider));
      this.provideLocationTagsInteractorProvider = DoubleCheck.provider(MainRiderModule_ProvideLocationTagsInteractorFactory.create(mainRiderModule, provideLocationTagsRepositoryProvider, providePreferencesRepositoryProvider));
      // Unscoped, so settingsPresenter() runs the module method on each call, though the three
      // interactors it receives are cached.
      this.provideSettingsPresenterProvider = SettingsModule_ProvideSettingsPresenterFactory.create(settingsModule, provideProfileInteractorProvider, provideSpecifyPlaceInteractorProvider, provideLocationTagsInteractorProvider);
      this.provideProfilePaymentPresenterProvider = SettingsModule_ProvideProfilePaymentPresenterFactory.create(settingsModule, provideCardInteractorProvider, provideProfileInteractorProvider);
      // The remaining fragment injectors each set only the MainRouter.
      this.enterEmailBusinessProfileFragmentMembersInjector = EnterEmailBusinessProfileFragment_MembersInjector.create(provideMainRouterProvider);
      this.enterFullInfoBusinessProfileFragmentMembersInjector = EnterFullInfoBusinessProfileFragment_MembersInjector.create(provideMainRouterProvider);
      this.setBusinessProfileReportFragmentMembersInjector = SetBusinessProfileReportFragment_MembersInjector.create(provideMainRouterProvider);
      this.businessProfileDetailsFragmentMembersInjector = BusinessProfileDetailsFragment_MembersInjector.create(provideMainRouterProvider);
      this.profileDetailsFragmentMembersInjector = ProfileDetailsFragment_MembersInjector.create(provideMainRouterProvider);
      this.familyProfileDetailsFragmentMembersInjector = FamilyProfileDetailsFragment_MembersInjector.create(provideMainRouterProvider);
    }

    /**
     * Sets the root MainRouter; the same applies to every inject method in this graph, none of
     * which is a no-op.
     */
    @Override
    public void inject(SettingsFragment fragment) {
      settingsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ProfilePaymentFragment fragment) {
      profilePaymentFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ProfileInviteFragment fragment) {
      profileInviteFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EnterEmailBusinessProfileFragment fragment) {
      enterEmailBusinessProfileFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EnterFullInfoBusinessProfileFragment fragment) {
      enterFullInfoBusinessProfileFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SetBusinessProfileReportFragment fragment) {
      setBusinessProfileReportFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BusinessProfileDetailsFragment fragment) {
      businessProfileDetailsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ProfileDetailsFragment fragment) {
      profileDetailsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FamilyProfileDetailsFragment fragment) {
      familyProfileDetailsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public ProfileInvitePresenter profileInvitePresenter() {
      return provideProfileInvitePresenterProvider.get();
    }

    @Override
    public EnterFullInfoBusinessProfilePresenter enterFullInfoBusinessProfilePresenter() {
      return provideEnterFullInfoBusinessProfilePresenterProvider.get();
    }

    @Override
    public SetBusinessProfileReportPresenter setBusinessProfileReportPresenter() {
      return provideSetBusinessProfileReportPresenterProvider.get();
    }

    /**
     * Returns what the business profile details factory builds, typed as ProfileDetailsPresenter;
     * uncached.
     */
    @Override
    public ProfileDetailsPresenter profileDetailsPresenter() {
      return provideBusinessProfileDetailsPresenterProvider.get();
    }

    @Override
    public EnterEmailBusinessProfilePresenter enterEmailBusinessProfilePresenter() {
      return provideEnterEmailBusinessProfilePresenterProvider.get();
    }

    @Override
    public SettingsPresenter settingsPresenter() {
      return provideSettingsPresenterProvider.get();
    }

    /**
     * Uncached like the other settings presenters, though the card and profile interactors behind
     * it follow their own scoping.
     */
    @Override
    public ProfilePaymentPresenter createProfilePaymentPresenter() {
      return provideProfilePaymentPresenterProvider.get();
    }
  }

  /**
   * Collects the two modules before building: appModule is mandatory and navigationModule
   * optional. The setters reject null immediately rather than at build time.
   */
  public static final class Builder {
        private AppModule appModule;
        private NavigationModule navigationModule;

    /**
     * Private: builders come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Fails with IllegalStateException naming AppModule when appModule was never set, and
     * otherwise fills in a default NavigationModule. The default is stored on the builder, so a
     * second build() reuses it; each build still returns a new component with its own singleton
     * caches.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Throws NullPointerException for null and returns this so calls can be chained; a later call
     * replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional: without it, build() uses a new NavigationModule; null is rejected here with
     * NullPointerException.
     */
    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }
  }
}
