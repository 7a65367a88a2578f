/*
 * Shows a profile's saved cards as a vertical list and keeps that list current. newInstance stores
 * the profile type and id in the fragment arguments, and onViewCreated reads them back. It then
 * builds the list around a PaymentMethodAdapter and asks the presenter for the cards of that id;
 * setCards, the view method, replaces the adapter's rows. The add button opens the add-card screen
 * with this fragment as the callback target, and both onCardAdded and onCardDeleted reload the
 * list for the same id.
 */
package tr.com.sydenor.yolo.presentation.payment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.map.MainRiderComponent;
import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.model.source.remote.data.card.getcards.CardData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.payment.listeners.OnCardDeleteListener;
import tr.com.sydenor.yolo.presentation.payment.presenters.CardsPresenter;
import tr.com.sydenor.yolo.presentation.payment.views.CardsView;
import tr.com.sydenor.yolo.presentation.settings.OnCardItemClickListener;
import tr.com.sydenor.yolo.utils.MainRouter;

public class CardsFragment extends BaseMvpFragment<CardsView, CardsPresenter>
        implements CardsView, OnCardAddedListener, OnCardDeleteListener {

    public static final String TAG = CardsFragment.class.getSimpleName();

    /**
     * Argument keys that newInstance writes and onViewCreated reads back.
     */
    public static final String BUNDLE_PROFILE_TYPE = "profile_type";
    public static final String BUNDLE_PROFILE_ID = "profile_id";

    @BindView(R.id.rv_cards)
    RecyclerView rvCards;

    @Inject
    MainRouter router;

    private String profileType;
    private String profileId;

    private PaymentMethodAdapter paymentMethodAdapter;
    private MainRiderComponent mainRiderComponent;
    private OnCardItemClickListener onCardItemClickListener;

    public static CardsFragment newInstance(String profileType, String profileId) {

        CardsFragment fragment = new CardsFragment();
        Bundle bundle = new Bundle();

        bundle.putString(BUNDLE_PROFILE_TYPE, profileType);
        bundle.putString(BUNDLE_PROFILE_ID, profileId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_methods;
    }

    @Override
    protected void injectDependencies() {
        // The component is kept in a field because createPresenter draws the presenter from it, so
        // createPresenter would hit a null field if it ran before this method.
        mainRiderComponent = App.getComponent().plus(new MainRiderModule());
        mainRiderComponent.inject(this);
    }

    @Override
    @NonNull
    public CardsPresenter createPresenter() {
        return mainRiderComponent.createCardsPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments both profile fields stay null, and the fetch below then runs with a
        // null id.
        if (getArguments() != null) {
            profileType = getArguments().getString(BUNDLE_PROFILE_TYPE);
            profileId = getArguments().getString(BUNDLE_PROFILE_ID);
        }

        // The adapter has to exist before the fetch, since setCards writes into it.
        initList();
        presenter.getCards(profileId);
    }

    private void initList() {
        rvCards.setLayoutManager(new LinearLayoutManager(getContext()));
        paymentMethodAdapter = new PaymentMethodAdapter(getContext());
        // The click listener is copied into the adapter only here, so setOnCardItemClickListener
        // reaches the list only when it is called before the view is created.
        paymentMethodAdapter.setOnItemClickListener(onCardItemClickListener);
        rvCards.setAdapter(paymentMethodAdapter);
    }

    @OnClick(R.id.cv_add_method)
    public void addCardClick() {
        // This fragment is passed as the OnCardAddedListener, so its onCardAdded can reload the
        // list.
        App.getComponent().mainRouter().showAddCardFragment(profileType, profileId, this);
    }

    @Override
    public void showLoading() {
        showOverlay();
    }

    @Override
    public void hideLoading() {
        hideOverlay();
    }

    public void setOnCardItemClickListener(OnCardItemClickListener onCardItemClickListener) {
        this.onCardItemClickListener = onCardItemClickListener;
    }

    @Override
    public void setCards(List<CardData> cards) {
        paymentMethodAdapter.setData(cards);
    }

    /**
     * Instead of patching the adapter, this asks for the whole list again for the stored
     * profileId.
     */
    public void updateCardList() {
        presenter.getCards(profileId);
    }

    @Override
    public void onCardAdded() {
        updateCardList();
    }

    @Override
    public void onCardDeleted() {
        updateCardList();
    }
}
