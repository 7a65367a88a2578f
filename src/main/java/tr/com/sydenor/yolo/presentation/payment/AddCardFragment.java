/*
 * Screen for entering a payment card's holder name, number, expiry date and CVC. Every edit in any
 * field reruns validateInputs, which enables the save button only when all four checks pass. The
 * expiry watcher also reformats its text into MM/YY. On save the fields become a digits-only
 * number, a month and a four-digit year, which go to the presenter together with the profile type
 * and id from the arguments. When the presenter reports cardAdded, the optional listener is told
 * and the fragment pops itself off the back stack.
 */
package tr.com.sydenor.yolo.presentation.payment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.map.MainRiderComponent;
import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.custom.CreditCardEditText;
import tr.com.sydenor.yolo.presentation.payment.presenters.AddCardPresenter;
import tr.com.sydenor.yolo.presentation.payment.views.AddCardView;
import tr.com.sydenor.yolo.utils.MainRouter;
import tr.com.sydenor.yolo.utils.Utils;

public class AddCardFragment extends BaseMvpFragment<AddCardView, AddCardPresenter> implements AddCardView {

    /**
     * Keys shared by newInstance and onViewCreated, so changing either key on one side only would
     * leave the profile fields null.
     */
    private static final String BUNDLE_PROFILE_TYPE = "profile_type";
    private static final String BUNDLE_PROFILE_ID = "profile_id";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.til_holder_name)
    TextInputLayout tilHolderName;
    @BindView(R.id.et_holder_name)
    EditText etHolderName;
    @BindView(R.id.til_card_number)
    TextInputLayout tilCardNumber;
    @BindView(R.id.et_card_number)
    CreditCardEditText etCardNumber;
    @BindView(R.id.til_exp_date)
    TextInputLayout tilExpDate;
    @BindView(R.id.et_exp_date)
    EditText etExpDate;
    @BindView(R.id.til_cvc)
    TextInputLayout tilCvc;
    @BindView(R.id.et_cvc)
    EditText etCvc;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Inject MainRouter router;

    /**
     * Built in injectDependencies and then asked for the presenter, so injection must run before
     * createPresenter.
     */
    private MainRiderComponent mainRiderComponent;
    /**
     * Optional: cardAdded checks it for null, so a fragment without a listener still closes after
     * saving.
     */
    private OnCardAddedListener onCardAddedListener;

    /**
     * Read from the arguments in onViewCreated and left null when there are none. Both are passed
     * unchanged to the presenter on save.
     */
    private String profileType;
    private String profileId;

    /**
     * Values travel in the arguments bundle, which Android restores when the fragment is
     * recreated.
     */
    public static AddCardFragment newInstance(String profileType, String profileId) {
        AddCardFragment fragment = new AddCardFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_PROFILE_TYPE, profileType);
        args.putString(BUNDLE_PROFILE_ID, profileId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_payment_method;
    }

    @Override
    protected void injectDependencies() {
        mainRiderComponent = App.getComponent().plus(new MainRiderModule());
        mainRiderComponent.inject(this);
    }

    @NonNull
    @Override
    public AddCardPresenter createPresenter() {
        return mainRiderComponent.createAddCardPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar(toolbar, true);
        toolbar.setTitle(R.string.add_card);

        if (getArguments() != null) {
            profileType = getArguments().getString(BUNDLE_PROFILE_TYPE);
            profileId = getArguments().getString(BUNDLE_PROFILE_ID);
        }

        // Runs before any typing, so an empty form starts with the save button disabled and faded.
        validateInputs();
        setListeners();
        // The presenter replies through setHolderName. Because the holder-name watcher is already
        // in place by then, filling the name reruns validation.
        presenter.getCurrentUserName();
    }

    /**
     * The name, number and CVC watchers act only in onTextChanged, and each change rechecks the
     * whole form rather than just one field.
     */
    private void setListeners() {
        setHolderNameListener();
        setCardNumberListener();
        setExpirationDateListener();
        setCVCListener();
    }

    private void setHolderNameListener() {
        etHolderName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateInputs();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void setCardNumberListener() {
        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateInputs();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void setExpirationDateListener() {
        etExpDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateInputs();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typed digits 0927 become 09/27. A slash follows two digits only
                // when another digit comes after them, so 12 stays 12 until a third digit gives
                // 12/3.
                String initial = s.toString();
                // remove non-digits
                String processed = initial.replaceAll("\\D", "");

                // insert a slash after the first 2 digits.
                processed = processed.replaceAll("(\\d{2})(?=\\d)", "$1/");

                // prevent string update loop
                if (!initial.equals(processed)) {
                    // setSelection puts the cursor back at the end after setText, so typing
                    // continues after the inserted slash.
                    etExpDate.setText(processed);
                    etExpDate.setSelection(processed.length());
                }
            }
        });
    }

    private void setCVCListener() {
        etCvc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateInputs();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * The && chain stops at the first failing check. So the expiry check, which also sets or
     * clears its error text, runs only once a holder name is present.
     */
    private void validateInputs() {
        boolean isValid = validateHolderName()
            && validateExpDate()
            && validateCardNumber()
            && validateCvv();
        if (isValid) {
            btnSave.setEnabled(true);
            btnSave.setAlpha(1f);
        } else {
            btnSave.setEnabled(false);
            btnSave.setAlpha(.5f);
        }
    }

    private boolean validateHolderName() {
        String input = etHolderName.getText().toString();
        return !TextUtils.isEmpty(input);
    }

    private boolean validateCardNumber() {
        return etCardNumber.isValid();
    }

    /**
     * Only the length is checked, so any 3 or 4 characters pass.
     */
    private boolean validateCvv() {
        String input = etCvc.getText().toString();
        return input.length() == 3 || input.length() == 4;
    }

    /**
     * A month outside 1 to 12 shows an error once two characters are typed. A complete date must be
     * exactly 5 characters, such as 09/27. Only the month is range-checked.
     */
    private boolean validateExpDate() {
        String input = etExpDate.getText().toString();
        boolean isValid = true;
        // The leading-slash test comes first because || stops there, and splitting /27 would give
        // an empty month that Integer.valueOf cannot parse. A single character such as 1 skips the
        // month check entirely.
        if (input.length() > 1 && (input.startsWith("/")
            || Integer.valueOf(input.split("/")[0]) > 12
            || Integer.valueOf(input.split("/")[0]) < 1)) {
            isValid = false;
            tilExpDate.setError(getString(R.string.invalid_format));
        } else if (input.length() > 1) {
            // Clears an earlier month error once the month is from 1 to 12.
            tilExpDate.setErrorEnabled(false);
        }
        // This is the only check touching the year. It runs even after a month error, so 09/2
        // passes the month test but still fails here.
        if (input.length() != 5) {
            isValid = false;
        }
        return isValid;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus goes to the card number, and the keyboard is shown on every resume and hidden on
        // every pause.
        etCardNumber.requestFocus();
        Utils.showKeyboard(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.hideKeyboard(getActivity());
    }

    @OnClick(R.id.btn_save)
    public void saveButtonOnClick() {
        // Spaces are stripped from the card number, so 4111 1111 is sent as 41111111.
        presenter.addCard(etHolderName.getText().toString(),
            etCardNumber.getText().toString().replace(" ", ""),
            getExpMonth(),
            getExpYear(),
            etCvc.getText().toString(),
            true,
            profileType,
            profileId);
    }

    /**
     * Drops one leading zero: 09 gives 9 and 12 stays 12.
     */
    private String getExpMonth() {
        String month = etExpDate.getText().toString().split("/")[0];
        if (month.startsWith("0")) {
            month = month.substring(1);
        }
        return month;
    }

    /**
     * Puts 20 before the two-digit year, so 09/27 gives 2027. Index 1 needs a slash in the text,
     * which the watcher's formatting and the five-character rule give before save is enabled.
     */
    private String getExpYear() {
        return new StringBuilder("20")
            .append(etExpDate.getText().toString().split("/")[1])
            .toString();
    }

    @Override
    public void setHolderName(String name) {
        // Setting the text fires the holder-name watcher, so the form is revalidated with the new
        // name.
        etHolderName.setText(name);
    }

    @Override
    public void cardAdded() {
        if (onCardAddedListener != null) {
            onCardAddedListener.onCardAdded();
        }
        // Pops the top back-stack entry at once instead of scheduling it, so the screen is gone
        // when this method returns.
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

    public void setOnCardAddedListener(
        OnCardAddedListener onCardAddedListener) {
        this.onCardAddedListener = onCardAddedListener;
    }
}
