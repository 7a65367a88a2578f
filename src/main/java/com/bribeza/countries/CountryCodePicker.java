/*
 * A compound view showing the chosen country's flag and dialing code, which can be linked to a
 * phone number EditText. init inflates the layout, looks up the device locale's country as the
 * default and selects it. setCountryForNameCode and setPhoneNumberEditText each replace the
 * field's formatting watcher with one for the selected country and refresh an example mobile
 * number hint through libphonenumber. getPhoneNumber parses the field's text against the selected
 * country's ISO code, and getNumber and isValid build on it. SavedState carries only the country
 * name code across view state saving.
 */
package com.bribeza.countries;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.Locale;

public class CountryCodePicker extends RelativeLayout {

  private static String TAG = CountryCodePicker.class.getSimpleName();
  private RelativeLayout mainLayout;
  private AppCompatTextView selectedCountryTextView;
  private AppCompatImageView arrowImage;
  private AppCompatImageView flagImageView;

  /**
   * Stays null when the locale's country is not found in the list; the displayed views then keep
   * their inflated content.
   */
  private Country mSelectedCountry;
  private Country mDefaultCountry;

  private EditText phoneNumberEditText;
  private PhoneNumberUtil mPhoneUtil;
  private TextWatcher mPhoneNumberWatcher;

  /**
   * ISO country of the default locale, read when the view is constructed.
   */
  private final String DEFAULT_COUNTRY = Locale.getDefault().getCountry();
  private boolean mIsClickable = true;
  private boolean mIsHintEnabled = true;

  public CountryCodePicker(Context context) {
    super(context);
    init();
  }

  public CountryCodePicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    // Enables the save/restore callbacks below; Android saves view state only for views that also
    // have an id.
    setSaveEnabled(true);
    LayoutInflater mInflater = LayoutInflater.from(getContext());
    View mViewHolder = mInflater.inflate(R.layout.layout_code_picker, this, true);

    selectedCountryTextView = (AppCompatTextView) mViewHolder.findViewById(R.id.selectedCountryTextView);
    arrowImage = (AppCompatImageView) mViewHolder.findViewById(R.id.arrowImageView);
    flagImageView = (AppCompatImageView) mViewHolder.findViewById(R.id.flagImageView);
    mainLayout = (RelativeLayout) mViewHolder.findViewById(R.id.mainLayout);
    // One instance serves hint, parse, format and validation calls.
    mPhoneUtil = PhoneNumberUtil.createInstance(getContext());

    mDefaultCountry =
        CountryUtils.getByNameCodeFromAllCountries(getContext(), DEFAULT_COUNTRY);
    // No phone field is linked yet, so the hint is skipped here and applied later in
    // setPhoneNumberEditText.
    setSelectedCountry(mDefaultCountry);
  }

  @Override public Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    SavedState state = new SavedState(superState);
    // Only the name code is stored; restoring looks the country up again and falls back to the
    // default if it is not found.
    state.countryCode = mSelectedCountry.getNameCode();
    return state;
  }

  @Override public void onRestoreInstanceState(Parcelable parcelable) {
    SavedState state = (SavedState) parcelable;
    super.onRestoreInstanceState(state.getSuperState());
    // Going through setCountryForNameCode also rebuilds the formatting watcher if a phone field
    // was linked before restore.
    setCountryForNameCode(state.countryCode);
  }

  private static class SavedState extends BaseSavedState {
    String countryCode;

    SavedState(Parcelable superState) {
      super(superState);
    }

    private SavedState(Parcel in) {
      super(in);
      countryCode = in.readString();
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeString(countryCode);
    }

    public static final Parcelable.Creator<SavedState> CREATOR =
        new Parcelable.Creator<SavedState>() {
          public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
          }

          public SavedState[] newArray(int size) {
            return new SavedState[size];
          }
        };
  }

  @Override public void setOnClickListener(OnClickListener onClickListener) {
    // Listeners go to the inner mainLayout, the view the user taps, so setClickable can detach
    // them there.
    mainLayout.setOnClickListener(onClickListener);
  }

  private void setSelectedCountry(Country selectedCountry) {
    // The field keeps the argument even when null while the display falls back to the default, so
    // getSelectedCountry can return null while the default is shown.
    mSelectedCountry = selectedCountry;
    if (selectedCountry == null) {
      selectedCountry = mDefaultCountry;
    }
    if (selectedCountry == null) {
      return;
    }
    selectedCountryTextView.setText(getContext().getString(R.string.phone_code, selectedCountry.getPhoneCode()));
    flagImageView.setImageResource(selectedCountry.getFlagDrawableResId());
    if (mIsHintEnabled) {
      setPhoneNumberHint();
    }
  }

  public void setCountryForNameCode(String countryNameCode) {
    Country selectedCountry =
        CountryUtils.getByNameCodeFromAllCountries(getContext(), countryNameCode);

    if (selectedCountry == null) {
      setSelectedCountry(mDefaultCountry);
    } else {
      setSelectedCountry(selectedCountry);
    }

    if (phoneNumberEditText != null) {
      phoneNumberEditText.removeTextChangedListener(mPhoneNumberWatcher);
      // Removing before adding keeps exactly one formatter on the field; the watcher and
      // libphonenumber expect upper-case ISO region codes.
      mPhoneNumberWatcher = new PhoneNumberFormattingTextWatcher(mSelectedCountry.getNameCode().toUpperCase());
      phoneNumberEditText.addTextChangedListener(mPhoneNumberWatcher);
    }
  }

  /**
   * Without a selected country the field is stored but gets no watcher or hint until a country is
   * set.
   */
  public void setPhoneNumberEditText(EditText phoneNumberEditText) {
    this.phoneNumberEditText = phoneNumberEditText;
    if (mSelectedCountry == null) {
      return;
    }
    phoneNumberEditText.removeTextChangedListener(mPhoneNumberWatcher);
    mPhoneNumberWatcher = new PhoneNumberFormattingTextWatcher(mSelectedCountry.getNameCode().toUpperCase());
    phoneNumberEditText.addTextChangedListener(mPhoneNumberWatcher);
    if (mIsHintEnabled) {
      setPhoneNumberHint();
    }
  }

  public boolean isClickable() {
    return mIsClickable;
  }

  public void setClickable(boolean clickable) {
    mIsClickable = clickable;
    // Disabling clears the click listener and re-enabling does not restore it, so callers must
    // call setOnClickListener again afterwards.
    if (!clickable) {
      arrowImage.setVisibility(GONE);
      mainLayout.setOnClickListener(null);
      mainLayout.setClickable(false);
      mainLayout.setEnabled(false);

    } else {
      arrowImage.setVisibility(VISIBLE);
      mainLayout.setClickable(true);
      mainLayout.setEnabled(true);
    }
  }

  /**
   * The hint is the library's example mobile number for the region in national format; when no
   * example exists the previous hint stays.
   */
  private void setPhoneNumberHint() {
    if (phoneNumberEditText != null && mSelectedCountry != null &&
        mSelectedCountry.getNameCode() != null) {

      Phonenumber.PhoneNumber phoneNumber =mPhoneUtil.getExampleNumberForType(mSelectedCountry.getNameCode()
          .toUpperCase(), PhoneNumberUtil.PhoneNumberType.MOBILE);

      if(phoneNumber != null) {
        phoneNumberEditText.setHint(mPhoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
      }
    }
  }

  /**
   * Returns the number in E.164 form, or null when there is no linked field or the text does not
   * parse.
   */
  public String getNumber() {
    String formattedNumber = null;
    Phonenumber.PhoneNumber parsedPhoneNumber = getPhoneNumber();
    if (parsedPhoneNumber != null) {
      if (phoneNumberEditText == null) {
        Log.w(TAG, getContext().getString(R.string.error_unregister_carrier_number));
      } else {
        formattedNumber = mPhoneUtil.format(parsedPhoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
      }
    }
    return formattedNumber;
  }

  public Phonenumber.PhoneNumber getPhoneNumber() {
    Phonenumber.PhoneNumber parsedPhoneNumber = null;
    try {
      // With no selected country the region stays null, and libphonenumber then parses only
      // numbers written in international form with a leading '+'.
      String countryIso = null;
      if (mSelectedCountry != null) {
        countryIso = mSelectedCountry.getNameCode().toUpperCase();
      }
      if (phoneNumberEditText == null) {
        Log.w(TAG, getContext().getString(R.string.error_unregister_carrier_number));
      } else {
        parsedPhoneNumber =
            mPhoneUtil.parse(phoneNumberEditText.getText().toString(), countryIso);
      }
    } catch (NumberParseException e) {
      // Unparseable input yields null.
    }
    return parsedPhoneNumber;
  }

  /**
   * A number must both parse and pass the library's metadata check for its region.
   */
  public boolean isValid() {
    Phonenumber.PhoneNumber phoneNumber = getPhoneNumber();
    return (phoneNumber != null && mPhoneUtil.isValidNumber(phoneNumber));
  }

  public Country getSelectedCountry() {
    return mSelectedCountry;
  }

  public Country getDefaultCountry() {
    return mDefaultCountry;
  }
}
