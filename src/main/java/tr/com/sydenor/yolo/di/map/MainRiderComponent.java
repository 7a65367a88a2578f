/*
 * Declares a Dagger subcomponent that joins the bindings of MainRiderModule and ProfileModule and
 * exposes them in two ways: inject methods that fill the @Inject members of the activity,
 * messaging service or fragment handed in, and no-argument methods that return ready presenters.
 * Bindings scoped to MainRiderScope or ProfileScope are held once per component instance. Objects
 * injected from, and presenters obtained from, the same instance therefore share them. As a
 * subcomponent it is created through a parent component and can also use that parent's bindings.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.Subcomponent;

import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.MainPresenter;
import tr.com.sydenor.yolo.di.profile.ProfileModule;
import tr.com.sydenor.yolo.di.profile.ProfileScope;
import tr.com.sydenor.yolo.fcm.MyFirebaseMessagingService;
import tr.com.sydenor.yolo.presentation.booking.BookingFragment;
import tr.com.sydenor.yolo.presentation.booking.presenters.BookingPresenter;
import tr.com.sydenor.yolo.presentation.cancel.CancelTagsFragment;
import tr.com.sydenor.yolo.presentation.cancel.presenters.CancelTagsPresenter;
import tr.com.sydenor.yolo.presentation.help.CrispChatFragment;
import tr.com.sydenor.yolo.presentation.help.presenters.CrispChatPresenter;
import tr.com.sydenor.yolo.presentation.initial.InitialRiderFragment;
import tr.com.sydenor.yolo.presentation.initial.MainRiderFragment;
import tr.com.sydenor.yolo.presentation.initial.RiderMapFragment;
import tr.com.sydenor.yolo.presentation.initial.presenters.InitialRiderPresenter;
import tr.com.sydenor.yolo.presentation.initial.presenters.MainRiderPresenter;
import tr.com.sydenor.yolo.presentation.initial.presenters.RiderMapPresenter;
import tr.com.sydenor.yolo.presentation.payment.AddCardFragment;
import tr.com.sydenor.yolo.presentation.payment.CardsFragment;
import tr.com.sydenor.yolo.presentation.payment.CreditCardDetailsFragment;
import tr.com.sydenor.yolo.presentation.payment.EditCardFragment;
import tr.com.sydenor.yolo.presentation.payment.PaymentFragment;
import tr.com.sydenor.yolo.presentation.payment.presenters.AddCardPresenter;
import tr.com.sydenor.yolo.presentation.payment.presenters.CardDetailsPresenter;
import tr.com.sydenor.yolo.presentation.payment.presenters.CardsPresenter;
import tr.com.sydenor.yolo.presentation.payment.presenters.EditCardPresenter;
import tr.com.sydenor.yolo.presentation.payment.presenters.PaymentPresenter;
import tr.com.sydenor.yolo.presentation.places.ChangeDestinationFragment;
import tr.com.sydenor.yolo.presentation.places.SpecifyMyPlaceFragment;
import tr.com.sydenor.yolo.presentation.places.SpecifyStartEndPlaceFragment;
import tr.com.sydenor.yolo.presentation.places.presenters.ChangeDestinationPresenter;
import tr.com.sydenor.yolo.presentation.places.presenters.SpecifyMyPlacePresenter;
import tr.com.sydenor.yolo.presentation.places.presenters.SpecifyStartEndPlacePresenter;
import tr.com.sydenor.yolo.presentation.promotions.PromotionsFragment;
import tr.com.sydenor.yolo.presentation.promotions.presenters.PromotionsPresenter;
import tr.com.sydenor.yolo.presentation.rate.RateDriverFragment;
import tr.com.sydenor.yolo.presentation.rate.presenters.RateDriverPresenter;
import tr.com.sydenor.yolo.presentation.settings.ProfileTopSheetFragment;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfileTopSheetPresenter;

/**
 * Both scope annotations sit on this one component, so bindings marked with either scope in the
 * two listed modules live exactly as long as one component instance, and Dagger rejects bindings
 * here that carry any other scope.
 */
@MainRiderScope
@ProfileScope
@Subcomponent( modules = { MainRiderModule.class, ProfileModule.class })
public interface MainRiderComponent {

  /**
   * Injects required dependencies into the specified MainActivity.
   * @param mainActivity MainActivity in which to inject the dependencies
   */
  void inject(MainActivity mainActivity);

  // The messaging service is injected from the same graph as the screens, so it sees the same
  // scoped instances only when the same component instance injects it.
  void inject(MyFirebaseMessagingService messagingService);

  // Each overload is chosen by the argument's static type at compile time, and members injection
  // fills only the @Inject members of that type and its supertypes, so pass a reference typed as
  // the concrete fragment class.
  void inject(InitialRiderFragment initialRiderFragment);

  void inject(PaymentFragment paymentFragment);

  void inject(RiderMapFragment riderMapFragment);

  void inject(MainRiderFragment mainRiderFragment);

  void inject(CardsFragment cardsFragment);

  void inject(AddCardFragment addCardFragment);

  void inject(EditCardFragment editCardFragment);

  void inject(CreditCardDetailsFragment cardDetailsFragment);

  void inject(BookingFragment bookingFragment);

  void inject(SpecifyMyPlaceFragment specifyMyPlaceFragment);

  void inject(SpecifyStartEndPlaceFragment specifyStartEndPlaceFragment);

  void inject(PromotionsFragment promotionsFragment);

  void inject(RateDriverFragment rateDriverFragment);

  void inject(ChangeDestinationFragment changeDestinationFragment);

  void inject(ProfileTopSheetFragment profileTopSheetFragment);

  void inject(CancelTagsFragment cancelTagsFragment);

  void inject(CrispChatFragment crispChatFragment);

  // Each no-argument method returns a presenter built from the module bindings, and repeated calls
  // give the same object only when that binding is scoped to this component.
  SpecifyMyPlacePresenter specifyMyPlacePresenter();

  SpecifyStartEndPlacePresenter specifyStartEndPlacePresenter();

  MainRiderPresenter mainRiderPresenter();

  MainPresenter mainPresenter();

  // The create prefix does not change behaviour: Dagger treats every no-argument method returning
  // a type as a lookup, and a fresh object results only when the binding is unscoped.
  InitialRiderPresenter createInitialRiderPresenter();

  PaymentPresenter createPaymentPresenter();

  RiderMapPresenter riderMapPresenter();

  CardsPresenter createCardsPresenter();

  AddCardPresenter createAddCardPresenter();

  EditCardPresenter createEditCardPresenter();

  CardDetailsPresenter createCardDetailsPresenter();

  BookingPresenter createBookingPresenter();

  ChangeDestinationPresenter changeDestinationPresenter();

  PromotionsPresenter createPromotionsPresenter();

  RateDriverPresenter createRateDriverPresenter();

  ProfileTopSheetPresenter createProfileTopSheetPresenter();

  CancelTagsPresenter createCancelTagsPresenter();

  // Like every method here, this is checked when the graph is built at compile time, so a
  // presenter whose dependencies cannot be satisfied fails the build rather than failing at
  // runtime.
  CrispChatPresenter createCrispChatPresenter();
}
