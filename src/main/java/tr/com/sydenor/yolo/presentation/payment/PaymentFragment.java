/*
 * Builds a MainRiderComponent, injects the router and creates the presenter from it; on view
 * creation it sets the toolbar and puts a card list into a child container. Promo codes go from a
 * dialog to the presenter, which answers through promocodeAdded or promocodeAddFailure. Only
 * success closes the dialog; a failure shows an error message and leaves the dialog as it was.
 */
package tr.com.sydenor.yolo.presentation.payment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.map.MainRiderComponent;
import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.payment.presenters.PaymentPresenter;
import tr.com.sydenor.yolo.presentation.payment.views.PaymentView;
import tr.com.sydenor.yolo.presentation.promotions.dialogs.AddPromocodeDialog;
import tr.com.sydenor.yolo.utils.MainRouter;

/**
 * The rider's payment methods: every card of the rider, with adding a card, a card's details, and
 * a promo code entry.
 */
public class PaymentFragment extends BaseMvpFragment<PaymentView, PaymentPresenter> implements PaymentView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    MainRouter mainRouter;

    /**
     * Set in injectDependencies and read by createPresenter, so injection must come first.
     */
    private MainRiderComponent mainRiderComponent;
    /**
     * The most recent dialog, kept so promocodeAdded can close it; null until the promo row is
     * first tapped.
     */
    private AddPromocodeDialog addPromocodeDialog;

    public static PaymentFragment newInstance() {
        return new PaymentFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment;
    }

    @Override
    protected void injectDependencies() {
        mainRiderComponent = App.getComponent().plus(new MainRiderModule());
        mainRiderComponent.inject(this);
    }

    @Override
    public PaymentPresenter createPresenter() {
        return mainRiderComponent.createPaymentPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);

        setCardsFragment();
    }

    /**
     * No profile is given, so the list holds all of the rider's cards. A tap opens the card, and
     * deleting it there reloads the list. replace keeps a single list when the view is made again.
     */
    private void setCardsFragment() {
        CardsFragment cardsFragment = CardsFragment.newInstance(null, null);
        // The card list is passed along with the tapped card, so the details screen can act on
        // that same list.
        cardsFragment.setOnCardItemClickListener(card -> mainRouter.showCreditCardDetailsFragment(card, cardsFragment));

        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_cards_container, cardsFragment)
                .commit();
    }

    @OnClick(R.id.promoCodeLayout)
    public void promoCodeLayoutOnClick() {
        // A fresh dialog on each tap replaces the one the field held before.
        addPromocodeDialog = new AddPromocodeDialog(getActivity());
        addPromocodeDialog.setOnPromocodeAddButtonClickListener(
                promocode -> presenter.addPromocode(promocode)
        );
        addPromocodeDialog.show();
    }

    @Override
    public void promocodeAdded() {
        // The null and showing checks cover a success that arrives after the dialog was closed or
        // was never opened.
        if (addPromocodeDialog != null && addPromocodeDialog.isShowing()) {
            addPromocodeDialog.dismiss();
        }
        showMessageDialog(getString(R.string.success),
                getString(R.string.promo_successfully_added),
                0,
                getResources().getColor(R.color.green));
    }

    @Override
    public void promocodeAddFailure(String message) {
        showMessageDialog(getString(R.string.error),
                message,
                0,
                getResources().getColor(R.color.red));
    }

    @Override
    public void showLoading() {
        // Unlike the sign-in screens, this screen has no button progress bar; only the overlay
        // shows.
        showOverlay();
    }

    @Override
    public void hideLoading() {
        hideOverlay();
    }
}
