/*
 * Shows one saved card's masked number and expiry, and offers edit, delete and make-default
 * actions from the toolbar menu. newInstance serializes the card into the arguments, and
 * onViewCreated reads it back. Edit hands the whole card to the router, while make-default and
 * delete send the card id to the presenter; delete is sent only after the user confirms in a
 * bottom sheet. When cardDeleted is called, the registered OnCardDeleteListener is told and this
 * screen is popped off the back stack.
 */
package tr.com.sydenor.yolo.presentation.payment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.map.MainRiderComponent;
import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.model.source.remote.data.card.getcards.CardData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.payment.listeners.OnCardDeleteListener;
import tr.com.sydenor.yolo.presentation.payment.presenters.CardDetailsPresenter;
import tr.com.sydenor.yolo.presentation.payment.views.CardDetailsView;
import tr.com.sydenor.yolo.utils.DialogUtils;
import tr.com.sydenor.yolo.utils.MainRouter;

public class CreditCardDetailsFragment extends BaseMvpFragment<CardDetailsView, CardDetailsPresenter>
        implements CardDetailsView {

    /**
     * Argument key under which newInstance stores the card and onViewCreated reads it.
     */
    private static final String CREDIT_CARD = "CREDIT_CARD";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cardNumberTextView)
    TextView cardNumberTextView;
    @BindView(R.id.expDateTextView)
    TextView expDateTextView;

    @Inject
    MainRouter router;

    private CardData card;
    private MainRiderComponent mainRiderComponent;
    private OnCardDeleteListener onCardDeleteListener;

    public static CreditCardDetailsFragment newInstance(CardData card) {
        CreditCardDetailsFragment creditCardDetailsFragment = new CreditCardDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CREDIT_CARD, card);
        creditCardDetailsFragment.setArguments(bundle);
        return creditCardDetailsFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_credit_card_details;
    }

    @Override
    protected void injectDependencies() {
        mainRiderComponent = App.getComponent().plus(new MainRiderModule());
        mainRiderComponent.inject(this);
    }

    @Override
    @NonNull
    public CardDetailsPresenter createPresenter() {
        return mainRiderComponent.createCardDetailsPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);
        if (getArguments() != null) {
            card = (CardData) getArguments().getSerializable(CREDIT_CARD);
        }

        // With no card argument, both text views keep whatever the layout gave them.
        if (card != null) {
            // The full mask format string is filled with the card's last four digits.
            cardNumberTextView.setText(String.format(getString(R.string.card_number_mask_full), card.getLastFourDigits()));
            // Shows the month, then the last two digits of the year. For month "04" and year
            // "2027", this prints "04/27".
            expDateTextView.setText(String.format("%s/%s", card.getExpireMonth(), card.getExpireYear().substring(2)));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This fragment's menu items are inflated into the host's menu before the base call.
        inflater.inflate(R.menu.menu_credit_card_details, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Delete and edit return true here. Make-default falls through to super's result.
            case R.id.editItem:

                router.showEditCardFragment(card);
                return true;
            case R.id.deleteItem:

                showDeleteDialog();
                return true;
            case R.id.makeDefault:

                // This case asks for no confirmation and sends the request straight to the
                // presenter.
                makeDefault();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void makeDefault() {
        // Requires a card argument, because card.getId() is called without a check.
        presenter.makeCardDefault(card.getId());
    }

    private void showDeleteDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(R.layout.dialog_bottom_delete_credit_card);
        // findViewById on the dialog returns null when the layout lacks the view, so each button
        // is guarded; a missing button gets no listener.
        Button deleteButton = bottomSheetDialog.findViewById(R.id.deleteButton);
        if (deleteButton != null) {
            deleteButton.setOnClickListener(view -> {
                // The sheet closes before the delete request goes out; cardDeleted and
                // showDeleteError are the view callbacks that report the outcome.
                bottomSheetDialog.dismiss();
                presenter.deleteCard(card.getId());
            });
        }
        Button cancelButton = bottomSheetDialog.findViewById(R.id.cancelButton);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(view -> bottomSheetDialog.dismiss());
        }
        bottomSheetDialog.show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Set by whoever opens this screen. If it is left null, a deletion still closes the screen,
     * but no one is notified.
     */
    public void setOnCardDeleteListener(OnCardDeleteListener onCardDeleteListener) {
        this.onCardDeleteListener = onCardDeleteListener;
    }

    @Override
    public void cardDeleted() {
        if (onCardDeleteListener != null) {
            onCardDeleteListener.onCardDeleted();
        }
        // popBackStackImmediate performs the pop synchronously, so the previous screen is back
        // before this method returns.
        router.getFragmentManager().popBackStackImmediate();
    }

    @Override
    public void showDeleteError() {
        DialogUtils.showMessageDialog(getContext(),
                getString(R.string.error), getString(R.string.delete_error), 0, 0);
    }

    @Override
    public void showError(String message) {
        super.showError(message);
    }
}
