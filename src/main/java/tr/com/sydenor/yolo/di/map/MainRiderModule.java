/*
 * Declares the Dagger bindings for the rider side. Each @Provides method builds one presenter,
 * interactor, repository or data source from its parameters, and Dagger wires them by type, so a
 * presenter's request pulls in its interactors, then their repositories, down to API interfaces
 * and the database. Place data runs from YoloDatabase to PlaceLocalDataSource to PlaceRepository
 * to SpecifyPlaceInteractor, which four presenters share. Methods marked @MainRiderScope yield one
 * cached instance per scoped component, and unmarked ones build a fresh object on every request.
 * Types consumed but not bound here, such as Context, PreferencesRepository and the API
 * interfaces, must be bound elsewhere in the component graph, or Dagger fails at compile time.
 */
package tr.com.sydenor.yolo.di.map;

import android.content.Context;
import android.location.Geocoder;

import dagger.Module;
import dagger.Provides;

import java.util.Locale;

import tr.com.sydenor.yolo.MainPresenter;
import tr.com.sydenor.yolo.model.interactors.CancelTagsInteractor;
import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.model.interactors.EstimateInteractor;
import tr.com.sydenor.yolo.model.interactors.InviteCodeInteractor;
import tr.com.sydenor.yolo.model.interactors.LocationTagsInteractor;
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
import tr.com.sydenor.yolo.model.repositories.YoloProxyRepository;
import tr.com.sydenor.yolo.model.source.local.PlaceLocalDataSource;
import tr.com.sydenor.yolo.model.source.local.YoloDatabase;
import tr.com.sydenor.yolo.model.source.remote.api.GoogleApiInterface;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;
import tr.com.sydenor.yolo.model.source.remote.api.YoloProxyApiInterface;
import tr.com.sydenor.yolo.presentation.booking.presenters.BookingPresenter;
import tr.com.sydenor.yolo.presentation.cancel.presenters.CancelTagsPresenter;
import tr.com.sydenor.yolo.presentation.help.presenters.CrispChatPresenter;
import tr.com.sydenor.yolo.presentation.initial.presenters.InitialRiderPresenter;
import tr.com.sydenor.yolo.presentation.initial.presenters.MainRiderPresenter;
import tr.com.sydenor.yolo.presentation.initial.presenters.RiderMapPresenter;
import tr.com.sydenor.yolo.presentation.payment.presenters.AddCardPresenter;
import tr.com.sydenor.yolo.presentation.payment.presenters.CardDetailsPresenter;
import tr.com.sydenor.yolo.presentation.payment.presenters.CardsPresenter;
import tr.com.sydenor.yolo.presentation.payment.presenters.EditCardPresenter;
import tr.com.sydenor.yolo.presentation.payment.presenters.PaymentPresenter;
import tr.com.sydenor.yolo.presentation.places.presenters.ChangeDestinationPresenter;
import tr.com.sydenor.yolo.presentation.places.presenters.SpecifyMyPlacePresenter;
import tr.com.sydenor.yolo.presentation.places.presenters.SpecifyStartEndPlacePresenter;
import tr.com.sydenor.yolo.presentation.promotions.presenters.OldFreeRidesPresenter;
import tr.com.sydenor.yolo.presentation.promotions.presenters.PromotionsPresenter;
import tr.com.sydenor.yolo.presentation.rate.presenters.RateDriverPresenter;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfileTopSheetPresenter;

/**
 * Main Dagger Component module.
 */

@Module
public class MainRiderModule {

    /**
     * Scoped, so every injection point inside one MainRiderScope component gets the same
     * MainPresenter. ProfileInteractor is taken from the graph, not built in this module.
     */
    @Provides
    @MainRiderScope
    MainPresenter provideMainPresenter(ProfileInteractor interactor) {
        return new MainPresenter(interactor);
    }

    /**
     * Shares the scoped YoloSocketInteractor with BookingPresenter, so both see one socket
     * interactor per component. PromocodeInteractor and InviteCodeInteractor are unscoped, but
     * because this presenter is cached they are created once, at the moment it is first built.
     */
    @Provides
    @MainRiderScope
    MainRiderPresenter provideMainRiderPresenter(ProfileInteractor profileInteractor,
                                            YoloSocketInteractor yoloSocketInteractor,
                                            PromocodeInteractor promocodeInteractor,
                                                 InviteCodeInteractor inviteCodeInteractor) {
        return new MainRiderPresenter(profileInteractor, yoloSocketInteractor, promocodeInteractor, inviteCodeInteractor);
    }

    /**
     * The DAO is read from the database only when this scoped data source is first requested.
     * Later requests reuse that data source without calling pLaceDao again.
     */
    @Provides
    @MainRiderScope
    PlaceLocalDataSource providePlaceDataSource(YoloDatabase yoloDatabase) {
        return new PlaceLocalDataSource(yoloDatabase.pLaceDao());
    }

    /**
     * One cached place repository per scope, so every place lookup in the component goes through
     * the same local data source.
     */
    @Provides
    @MainRiderScope
    PlaceRepository providePlaceRepository(PlaceLocalDataSource placeLocalDataSource) {
        return new PlaceRepository(placeLocalDataSource);
    }

    /**
     * Takes the Google and proxy API interfaces, the place repository, a Geocoder and preferences.
     * Because this binding is scoped, it keeps the first Geocoder it was handed, even though the
     * Geocoder binding itself is unscoped.
     */
    @Provides
    @MainRiderScope
    SpecifyPlaceInteractor provideSpecifyPlaceInteractor(GoogleApiInterface googleApiInterface, PlaceRepository placeRepository,
                                                         Geocoder geocoder, PreferencesRepository preferencesRepository,
                                                         YoloProxyApiInterface yoloProxyApiInterface) {
        return new SpecifyPlaceInteractor(googleApiInterface, placeRepository, geocoder, preferencesRepository, yoloProxyApiInterface);
    }

    /**
     * Shares the scoped SpecifyPlaceInteractor, SearchHistoryInteractor and LocationTagsInteractor
     * with the other place presenters in the same component.
     */
    @Provides
    @MainRiderScope
    SpecifyStartEndPlacePresenter provideSpecifyStartEndPlacePresenter(SpecifyPlaceInteractor interactor,
                                                                       SearchHistoryInteractor searchHistoryInteractor,
                                                                       LocationTagsInteractor locationTagsInteractor) {
        return new SpecifyStartEndPlacePresenter(interactor, searchHistoryInteractor, locationTagsInteractor);
    }

    /**
     * Passes the location tags interactor before search history, the reverse of the start/end
     * presenter's argument order. The two are distinct types, so a swap would fail to compile
     * rather than mix them up.
     */
    @Provides
    @MainRiderScope
    SpecifyMyPlacePresenter provideSpecifyMyPlacePresenter(SpecifyPlaceInteractor interactor,
                                                           LocationTagsInteractor locationTagsInteractor,
                                                           SearchHistoryInteractor searchHistoryInteractor) {
        return new SpecifyMyPlacePresenter(interactor, locationTagsInteractor, searchHistoryInteractor);
    }

    @Provides
    @MainRiderScope
    ChangeDestinationPresenter provideChangeDestinationPresenter(SpecifyPlaceInteractor interactor) {
        return new ChangeDestinationPresenter(interactor);
    }

    @Provides
    @MainRiderScope
    RiderMapPresenter provideRiderMapPresenter(Context context, PreferencesRepository preferencesRepository) {
        return new RiderMapPresenter(context, preferencesRepository);
    }

    /**
     * Uses the proxy API interface directly alongside four interactors. TripsInteractor is
     * unscoped, so this cached presenter keeps the instance built at its creation, separate from
     * any TripsInteractor requested later.
     */
    @Provides
    @MainRiderScope
    BookingPresenter provideBookingPresenter(YoloProxyApiInterface yoloProxyApiInterface, EstimateInteractor estimateInteractor,
                                             TripsInteractor tripsInteractor, ProfileInteractor profileInteractor,
                                             YoloSocketInteractor yoloSocketInteractor) {
        return new BookingPresenter(yoloProxyApiInterface, estimateInteractor, tripsInteractor, profileInteractor, yoloSocketInteractor);
    }

    /**
     * YoloProxyRepository is unscoped, so this presenter gets a repository instance of its own
     * rather than a shared one.
     */
    @Provides
    @MainRiderScope
    InitialRiderPresenter provideInitialRiderPresenter(PreferencesRepository preferencesRepository,
                                                       ProfileInteractor profileInteractor,
                                                       LocationTagsInteractor locationTagsInteractor,
                                                       YoloProxyRepository yoloProxyRepository) {
        return new InitialRiderPresenter(preferencesRepository, profileInteractor, locationTagsInteractor, yoloProxyRepository);
    }

    /**
     * Unscoped: each request makes a new Geocoder and reads Locale.getDefault() at that moment, so
     * a later locale change affects only Geocoders built afterwards.
     */
    @Provides
    Geocoder provideGeocoder(Context context) {
        return new Geocoder(context, Locale.getDefault());
    }

    /**
     * The one socket interactor per scope. IllegibilityRepository is unscoped, but here it is
     * built only once because this binding is cached.
     */
    @Provides
    @MainRiderScope
    YoloSocketInteractor provideYoloSocketInteractor(PreferencesRepository preferencesRepository,
                                                     ProfileRepository profileRepository,
                                                     IllegibilityRepository illegibilityRepository) {
        return new YoloSocketInteractor(preferencesRepository, profileRepository, illegibilityRepository);
    }

    @Provides
    @MainRiderScope
    EstimateInteractor provideEstimateInteractor(PreferencesRepository preferencesRepository,
                                                 RestApiInterface restApiInterface) {
        return new EstimateInteractor(preferencesRepository, restApiInterface);
    }

    /**
     * RateDriverPresenter and TagsInteractor are both scoped, so everything that rates a driver
     * within one component shares one tags interactor.
     */
    @Provides
    @MainRiderScope
    RateDriverPresenter provideRateDriverPresenter(TagsInteractor interactor) {
        return new RateDriverPresenter(interactor);
    }

    @Provides
    @MainRiderScope
    TagsInteractor provideTagsInteractor(TagsRepository tagsRepository,
                                         PreferencesRepository preferencesRepository) {
        return new TagsInteractor(tagsRepository, preferencesRepository);
    }

    /**
     * Same shape as the tags interactor but backed by LocationTagsRepository. The initial,
     * start/end and my-place presenters all share this instance.
     */
    @Provides
    @MainRiderScope
    LocationTagsInteractor provideLocationTagsInteractor(LocationTagsRepository tagsRepository,
                                         PreferencesRepository preferencesRepository) {
        return new LocationTagsInteractor(tagsRepository, preferencesRepository);
    }

    /**
     * Each repository here wraps RestApiInterface, and scoping keeps one of each per component.
     */
    @Provides
    @MainRiderScope
    TagsRepository provideTagsRepository(RestApiInterface restApiInterface) {
        return new TagsRepository(restApiInterface);
    }

    @Provides
    @MainRiderScope
    LocationTagsRepository provideLocationTagsRepository(RestApiInterface restApiInterface) {
        return new LocationTagsRepository(restApiInterface);
    }

    @Provides
    @MainRiderScope
    SearchHistoryInteractor provideSearchHistoryInteractor(SearchHistoryRepository repository) {
        return new SearchHistoryInteractor(repository);
    }

    @Provides
    @MainRiderScope
    SearchHistoryRepository provideSearchHistoryRepository(RestApiInterface restApiInterface) {
        return new SearchHistoryRepository(restApiInterface);
    }

    /**
     * From here on most bindings carry no scope, so every injection builds a new object chain; for
     * example, a TripsInteractor request also creates a new TripsRepository.
     */
    @Provides
    TripsInteractor provideTripsInteractor(TripsRepository tripsRepository) {
        return new TripsInteractor(tripsRepository);
    }

    @Provides
    TripsRepository provideTripsRepository(RestApiInterface restApiInterface) {
        return new TripsRepository(restApiInterface);
    }

    /**
     * Unscoped interactor, yet the scoped CancelTagsPresenter captures a single one when it is
     * first built.
     */
    @Provides
    CancelTagsInteractor provideCancelTagsInteractor(CancelTagsRepository cancelTagsRepository,
                                         PreferencesRepository preferencesRepository) {
        return new CancelTagsInteractor(cancelTagsRepository, preferencesRepository);
    }

    @Provides
    CancelTagsRepository provideCancelTagsRepository(RestApiInterface restApiInterface) {
        return new CancelTagsRepository(restApiInterface);
    }

    @Provides
    @MainRiderScope
    CancelTagsPresenter provideCancelTagsPresenter(CancelTagsInteractor interactor) {
        return new CancelTagsPresenter(interactor);
    }

    @Provides
    YoloProxyRepository provideYoloProxyRepository(YoloProxyApiInterface yoloProxyApiInterface) {
        return new YoloProxyRepository(yoloProxyApiInterface);
    }

    /**
     * Unscoped, so AddCardPresenter, EditCardPresenter, CardsPresenter, CardDetailsPresenter,
     * ProfileTopSheetPresenter and CrispChatPresenter each get a distinct CardInteractor and
     * CardRepository rather than shared ones.
     */
    @Provides
    CardInteractor provideCardInteractor(CardRepository cardRepository, PreferencesRepository preferencesRepository) {
        return new CardInteractor(cardRepository, preferencesRepository);
    }

    @Provides
    CardRepository provideCardRepository(RestApiInterface restApiInterface) {
        return new CardRepository(restApiInterface);
    }

    @Provides
    AddCardPresenter provideAddCardPresenter(CardInteractor cardInteractor, ProfileInteractor profileInteractor) {
        return new AddCardPresenter(cardInteractor, profileInteractor);
    }

    @Provides
    EditCardPresenter provideEditCardPresenter(CardInteractor cardInteractor) {
        return new EditCardPresenter(cardInteractor);
    }

    @Provides
    CardsPresenter provideCardsPresenter(CardInteractor cardInteractor, ProfileInteractor profileInteractor) {
        return new CardsPresenter(cardInteractor, profileInteractor);
    }

    @Provides
    PaymentPresenter providePaymentPresenter(PromocodeInteractor promocodeInteractor) {
        return new PaymentPresenter(promocodeInteractor);
    }

    @Provides
    IllegibilityRepository provideIllegibilityRepository(RestApiInterface restApiInterface) {
        return new IllegibilityRepository(restApiInterface);
    }

    @Provides
    ProfileTopSheetPresenter provideProfileTopSheetPresenter(CardInteractor cardInteractor,
                                                             ProfileInteractor profileInteractor) {
        // The constructor takes the profile interactor first, the reverse of this method's
        // parameter order. Dagger fills parameters by type, so the method's own order does not
        // matter to the graph.
        return new ProfileTopSheetPresenter(profileInteractor, cardInteractor);
    }

    @Provides
    CardDetailsPresenter provideCardDetailsPresenter(CardInteractor cardInteractor) {
        return new CardDetailsPresenter(cardInteractor);
    }

    /**
     * Feeds MainRiderPresenter, PaymentPresenter and PromotionsPresenter, each with its own
     * instance because neither this binding nor its repository is scoped.
     */
    @Provides
    PromocodeInteractor providePromocodeInteractor(PromocodeRepository promocodeRepository) {
        return new PromocodeInteractor(promocodeRepository);
    }

    @Provides
    PromocodeRepository providePromocodeRepository(RestApiInterface restApiInterface) {
        return new PromocodeRepository(restApiInterface);
    }

    @Provides
    InviteCodeInteractor provideInviteCodeInteractor(InviteCodeRepository inviteCodeRepository) {
        return new InviteCodeInteractor(inviteCodeRepository);
    }

    @Provides
    InviteCodeRepository provideInviteCodeRepository(RestApiInterface restApiInterface) {
        return new InviteCodeRepository(restApiInterface);
    }

    /**
     * Mixes scopes: SpecifyPlaceInteractor is the shared scoped instance, while ProfileInteractor
     * comes from the graph and the CardInteractor is built fresh for each chat presenter.
     */
    @Provides
    CrispChatPresenter provideCrispChatPresenter(ProfileInteractor profileInteractor,
                                                 SpecifyPlaceInteractor placeInteractor,
                                                 CardInteractor cardInteractor) {
        return new CrispChatPresenter(profileInteractor, placeInteractor, cardInteractor);
    }

    /**
     * Dagger binds by return type, so this method answers every PromotionsPresenter request
     * regardless of its name.
     */
    @Provides
    PromotionsPresenter provideFreeRidesPresenter(PromocodeInteractor promocodeInteractor) {
        return new PromotionsPresenter(promocodeInteractor);
    }

    @Provides
    OldFreeRidesPresenter provideOldFreeRidesPresenter(ProfileInteractor profileInteractor) {
        return new OldFreeRidesPresenter(profileInteractor);
    }

}
