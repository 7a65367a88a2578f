/*
 * A booking-screen frame layout that shows the active profile's type icon and the selected card,
 * driven by a presenter through Mosby MVP. Both constructors inject from a profile subcomponent
 * before inflating, because createPresenter reads that subcomponent. Each attach to a window and
 * each profile change asks the presenter to reload, and the data comes back through showProfile
 * and showCardDetails. A tap asks the presenter whether cards exist, and the presenter answers by
 * calling showPaymentFragment or showProfileTopSheetFragment.
 */
package tr.com.sydenor.yolo.presentation.booking;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.layout.MvpFrameLayout;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.profile.ProfileComponent;
import tr.com.sydenor.yolo.di.profile.ProfileModule;
import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.model.source.remote.data.card.getcards.CardData;
import tr.com.sydenor.yolo.presentation.booking.listeners.OnProfileChangedListener;
import tr.com.sydenor.yolo.presentation.booking.presenters.ProfilePaymentMethodPresenter;
import tr.com.sydenor.yolo.presentation.booking.views.ProfilePaymentMethodView;
import tr.com.sydenor.yolo.utils.MainRouter;

public class ProfilePaymentMethodLayout extends MvpFrameLayout<ProfilePaymentMethodView, ProfilePaymentMethodPresenter> implements ProfilePaymentMethodView, OnProfileChangedListener {

    @BindView(R.id.profileTypeImageView)
    ImageView profileTypeImageView;
    @BindView(R.id.paymentMethodNameTextView)
    TextView tvCardName;
    @Inject
    MainRouter mainRouter;
    /**
     * Created in injectDependencies and reused by createPresenter, so it must exist before the
     * presenter is requested.
     */
    private ProfileComponent profileComponent;
    /**
     * Set only by the constructor that takes a ride id. It stays null when the layout is inflated
     * from XML.
     */
    private String rideId;

    public ProfilePaymentMethodLayout(@NonNull Context context, String rideId) {
        super(context);
        this.rideId = rideId;
        init();
    }

    public ProfilePaymentMethodLayout(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    /**
     * Injection runs first so profileComponent and mainRouter are ready. The layout is then
     * inflated into this frame and its views are bound.
     */
    private void init() {
        injectDependencies();
        final View view = inflate(getContext(), R.layout.layout_payment_method, this);
        ButterKnife.bind(this, view);
    }

    private void injectDependencies() {
        profileComponent = App.getComponent().plus(new ProfileModule());
        profileComponent.inject(this);
    }

    @NonNull
    @Override
    public ProfilePaymentMethodPresenter createPresenter() {
        return profileComponent.profilePaymentMethodPresenter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Reloads on every attach, so the card and icon refresh each time the view comes back on
        // screen.
        presenter.loadData();
    }

    @OnClick(R.id.mainLayout)
    public void paymentMethodCardViewOnClick() {
        presenter.isCardsAvailable();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String string) {

    }

    @Override
    public void showPaymentFragment() {
        mainRouter.showPaymentFragment();
    }

    @Override
    public void showProfileTopSheetFragment() {
        // Passes this layout as the profile-change listener, so a choice made in the sheet calls
        // onProfileChanged. rideId may be null here.
        mainRouter.showProfileTopSheetFragment(null, rideId, this);
    }

    @Override
    public void showProfile(final Profile profile) {
        profileTypeImageView.setImageResource(profile.getType().getImageResourceId());
    }

    @Override
    public void showCardDetails(final CardData card) {
        // Shows the card association, a space, then the last four digits, e.g. a card ending 1234
        // reads "<association> 1234".
        tvCardName.setText(card.getCardAssociation() + " " + card.getLastFourDigits());
    }

    @Override
    public void onProfileChanged() {
        // Reloads through the same presenter path as attaching.
        presenter.loadData();
    }
}
