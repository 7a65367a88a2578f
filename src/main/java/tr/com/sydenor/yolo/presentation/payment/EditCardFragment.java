/*
 * Lets the user change a saved card's holder name, expiry and CVC using the add-card layout. The
 * card comes serialized in the arguments. onViewCreated locks the number field, fills it with the
 * masked number and the icon CardUtils picks for the card's association, and prefills the expiry
 * as month and two-digit year. Saving reads the fields and hands them to the presenter. When
 * cardEdited is called, the screen pops itself off the back stack.
 */
package tr.com.sydenor.yolo.presentation.payment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.map.MainRiderComponent;
import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.model.source.remote.data.card.getcards.CardData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.custom.CreditCardEditText;
import tr.com.sydenor.yolo.presentation.payment.presenters.EditCardPresenter;
import tr.com.sydenor.yolo.presentation.payment.views.EditCardView;
import tr.com.sydenor.yolo.utils.CardUtils;
import tr.com.sydenor.yolo.utils.MainRouter;

public class EditCardFragment extends BaseMvpFragment<EditCardView, EditCardPresenter> implements EditCardView {

    private static final String CREDIT_CARD = "CREDIT_CARD";

    @BindView(R.id.et_card_number)
    CreditCardEditText etCardNumber;
    @BindView(R.id.et_exp_date)
    EditText etExpDate;
    @BindView(R.id.et_cvc)
    EditText etCvc;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_holder_name)
    EditText etHolderName;

    @Inject
    MainRouter router;

    private CardData card;
    private MainRiderComponent mainRiderComponent;

    @Override
    protected int getLayoutId() {
        // Reuses the add-card layout; onViewCreated retitles the toolbar and locks the number
        // field to make it an edit form.
        return R.layout.fragment_add_payment_method;
    }

    public static EditCardFragment newInstance(CardData card) {
        EditCardFragment addCardFragment = new EditCardFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CREDIT_CARD, card);
        addCardFragment.setArguments(bundle);
        return addCardFragment;
    }

    @Override
    protected void injectDependencies() {
        mainRiderComponent = App.getComponent().plus(new MainRiderModule());
        mainRiderComponent.inject(this);
    }

    @Override
    @NonNull
    public EditCardPresenter createPresenter() {
        return mainRiderComponent.createEditCardPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);
        toolbar.setTitle(R.string.edit_card);
        if (getArguments() != null) {
            card = (CardData) getArguments().getSerializable(CREDIT_CARD);
        }

        if (card != null) {
            // The number can't be edited: the field is disabled, and its change listener is
            // detached before the masked text is written, so that text does not pass through the
            // listener.
            etCardNumber.setEnabled(false);
            etCardNumber.removeTextChangedListener();
            etCardNumber.setText(String.format(getString(R.string.card_number_mask_full), card.getLastFourDigits()));
            etCardNumber.setDrawable(getResources().getDrawable(CardUtils.getCardIconRes(card.getCardAssociation())));
            // Same format as the details screen: for year "2027", this shows "27" after the slash.
            etExpDate.setText(String.format("%s/%s", card.getExpireMonth(), card.getExpireYear().substring(2)));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Clearing after the base call empties the whole menu passed in, including items added
        // before this call, so this screen shows no options.
        menu.clear();
    }

    /**
     * The number field holds the masked number, which is sent as shown; the expiry is sent as
     * month and four-digit year. An expiry typed without a slash is read as the add form shows it
     * (1032 as 10/32); one without a year is sent without one, for the server to refuse.
     */
    @OnClick(R.id.btn_save)
    public void saveButtonOnClick() {
        // Appending a slash and splitting with limit -1 always gives at least two parts, so
        // expDate[1] exists for any input. For example, "10" becomes "10/" and splits into "10"
        // and "", and empty input splits into two empty strings. Without the -1 limit, trailing
        // empty parts would be dropped.
        String[] expDate = (etExpDate.getText().toString().replaceFirst("^(\\d{2})(?=\\d)", "$1/") + "/").split("/", -1);
        // Spaces are stripped from the number field, and a non-empty two-digit year gets "20" in
        // front, so "32" is sent as "2032".
        presenter.editCard(etHolderName.getText().toString(),
                etCardNumber.getText().toString().replace(" ", ""),
                expDate[0],
                expDate[1].isEmpty() ? "" : "20" + expDate[1],
                etCvc.getText().toString(),
                false);
    }

    @Override
    public void cardEdited() {
        // Pops through this fragment's own manager, not the router's manager that the details
        // screen uses.
        getFragmentManager().popBackStackImmediate();
    }

    @Override
    public void showLoading() {
        showOverlay();
    }

    @Override
    public void hideLoading() {
        hideOverlay();
    }
}
