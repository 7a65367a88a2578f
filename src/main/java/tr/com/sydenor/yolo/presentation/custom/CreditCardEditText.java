/*
 * Card-number edit text that rewrites every change into space-separated groups of four digits,
 * detects the card type from those digits, shows that type's drawable on the left, and caps the
 * length to fit the type's digits plus spaces. The watcher built in init drives all of this and
 * stores the detected type. isValid checks that type against the digit count, and
 * removeTextChangedListener detaches the watcher.
 */
package tr.com.sydenor.yolo.presentation.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tr.com.sydenor.yolo.model.source.local.data.CreditCardType;

@SuppressWarnings("unused")
public class CreditCardEditText extends AppCompatEditText {

    private TextWatcher textWatcher;

    private CreditCardType creditCardType;

    private InputFilter.LengthFilter lengthFilter;

    public CreditCardEditText(Context context) {
        super(context);

        init();
    }

    public CreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public CreditCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the widget's whole current text rather than s, then strips everything but
                // digits.
                String source = getText().toString();
                String eachBlockText;

                String digitsOnly = source.replaceAll("\\D", "");
                // The lookahead adds a space only when another digit follows, so "12345678"
                // becomes "1234 5678" with no trailing space.
                eachBlockText = digitsOnly.replaceAll("(\\d{4})(?=\\d)", "$1 ");
                CreditCardType tmpCreditCardType = matchRegexCardType(digitsOnly);

                // The filter is rebuilt only on the first pass or when the detected type's maximum
                // length changes.
                if (creditCardType == null || creditCardType.getMaxLength() != tmpCreditCardType.getMaxLength()) {
                    // Digits plus one space between each group of four: a maximum of 16 gives 16 +
                    // 4 - 1 = 19, and 15 gives 15 + 4 - 1 = 18.
                    int len = tmpCreditCardType.getMaxLength() + (int)Math.ceil(tmpCreditCardType.getMaxLength() / 4.0) - 1;
                    lengthFilter = new InputFilter.LengthFilter(len);
                    setFilters(new InputFilter[]{lengthFilter});
                }

                creditCardType = tmpCreditCardType;

                // setText runs this watcher again. On that pass the source already equals the
                // formatted text, so the recursion stops.
                if (!source.equals(eachBlockText)) {
                    setText(eachBlockText);
                    try {
                        setSelection(getText().length());
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        addTextChangedListener(textWatcher);
    }

    /**
     * The first non-UNDEFINED type in enum order whose regex finds a match anywhere in the digits
     * wins; if none does, UNDEFINED is used. Setting the drawable is a side effect of every call.
     */
    private CreditCardType matchRegexCardType(String eachBlockText) {
        CreditCardType card = CreditCardType.UNDEFINED;

        for (CreditCardType type : CreditCardType.values()) {
            Pattern pattern = Pattern.compile(type.getRegex());
            Matcher matcher = pattern.matcher(eachBlockText);

            if (matcher.find() && type != CreditCardType.UNDEFINED) {
                card = type;
                break;
            }
        }

        setDrawable(getResources().getDrawable(card.getDrawableId()));

        return card;
    }

    public void setDrawable(Drawable drawable) {
        if (drawable != null) {
            // Bounds are required because setCompoundDrawables draws with the bounds it is given.
            // Only the left slot is replaced; the other three are kept.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            setCompoundDrawables(drawable, getCompoundDrawables()[1],
                    getCompoundDrawables()[2], getCompoundDrawables()[3]);
        }
    }

    /**
     * Returns false until the watcher has run at least once, because creditCardType starts as
     * null.
     */
    public boolean isValid() {
        String text = getText().toString().replaceAll("\\D", "");
        return creditCardType != null && creditCardType.isValid(text.length());
    }

    public void removeTextChangedListener() {
        removeTextChangedListener(textWatcher);
    }
}
