/*
 * Declares a Dagger subcomponent that builds profile-screen objects from ProfileModule and
 * MainRiderModule and hands them to fragments, views and callers. Fragments and views call the
 * matching inject method to have their injected members filled, while the presenter accessors
 * return objects straight from the graph. Any binding marked with either of the component's two
 * scopes is created once and reused for as long as one instance of this component lives.
 */
package tr.com.sydenor.yolo.di.profile;

import dagger.Subcomponent;

import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.di.map.MainRiderScope;
import tr.com.sydenor.yolo.presentation.booking.ProfilePaymentMethodLayout;
import tr.com.sydenor.yolo.presentation.booking.presenters.ProfilePaymentMethodPresenter;
import tr.com.sydenor.yolo.presentation.profile.ProfileFragment;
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
import tr.com.sydenor.yolo.presentation.promotions.presenters.OldFreeRidesPresenter;

/**
 * Carrying both scopes lets this one subcomponent hold bindings annotated with either of them; a
 * second subcomponent instance gets its own fresh set.
 */
@ProfileScope
@MainRiderScope
@Subcomponent(
        modules = {
                ProfileModule.class,
                MainRiderModule.class,
        }
)
public interface ProfileComponent {
    void inject(ProfileFragment profileFragment);

    void inject(ProfileUpdateFirstNameFragment firstNameFragment);

    void inject(ProfileUpdateLastNameFragment lastNameFragment);

    void inject(ProfileUpdateEmailFragment emailFragment);

    void inject(ProfileUpdatePasswordFragment passwordFragment);

    void inject(PromotionFreeRidesView promotionFreeRidesView);

    void inject(ProfilePaymentMethodLayout profilePaymentMethodLayout);

    OldFreeRidesPresenter createOldFreeRidesPresenter();

    // These five profile presenter accessors, down to ProfileUpdatePasswordPresenter, return the
    // same instance on every call to one component, since their providers are profile-scoped; a
    // new component gives new presenters.
    ProfilePresenter profilePresenter();

    ProfileUpdateFirstNamePresenter profileUpdateFirstNamePresenter();

    ProfileUpdateLastNamePresenter profileUpdateLastNamePresenter();

    ProfileUpdateEmailPresenter profileUpdateEmailPresenter();

    ProfileUpdatePasswordPresenter profileUpdatePasswordPresenter();

    // Its provider is unscoped, so each call builds a new presenter.
    ProfilePaymentMethodPresenter profilePaymentMethodPresenter();
}
