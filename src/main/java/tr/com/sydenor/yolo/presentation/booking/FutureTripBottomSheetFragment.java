/*
 * Lets the rider pick a future date and time for a trip in a bottom sheet and passes the result
 * on. newInstance stores a starting time in the arguments, and onCreateDialog reads it into
 * calendar; a nonzero time switches on edit mode. Tapping the date or time label opens a platform
 * picker. DateUtils checks each pick against calendarCurrent before it is written into calendar,
 * and a rejected pick disables the set button. The set button sends calendar's milliseconds to the
 * registered listener; a new trip with no listener opens the start/end place screen instead.
 */
package tr.com.sydenor.yolo.presentation.booking;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.Date;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.places.SpecifyStartEndPlaceFragment;
import tr.com.sydenor.yolo.utils.DateUtils;
import tr.com.sydenor.yolo.utils.DialogUtils;

public class FutureTripBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Argument key for the initial time, stored as epoch milliseconds.
     */
    private static final String BUNDLE_TIME = "time";
    private DatePickerDialog datePickerDialog;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    /**
     * Working selection. An accepted date pick changes only year, month and day, and an accepted
     * time pick changes only hour and minute, so the two picks combine into one instant.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Taken when the fragment is created and never refreshed. It is the reference instant passed
     * to every validation, however long the sheet stays open.
     */
    private Calendar calendarCurrent = Calendar.getInstance();
    @BindView(R.id.btn_set)
    Button btnSet;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private TimePickerDialog timePickerDialog;
    /**
     * True only when a nonzero time came in the arguments. It decides the title, the button text,
     * and whether a missing listener falls back to navigation.
     */
    private boolean editMode;

    private OnSetButtonClickListener onSetButtonClickListener;


    /**
     * time must not be null, because its milliseconds are read at once. A Date at epoch zero is
     * read back as no time, so the sheet opens as a new trip.
     */
    public static FutureTripBottomSheetFragment newInstance(Date time) {
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_TIME, time.getTime());

        FutureTripBottomSheetFragment fragment = new FutureTripBottomSheetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final View view = View.inflate(getContext(), R.layout.dialog_bottom_sheet_future_trip, null);

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), getTheme());
        bottomSheetDialog.setContentView(view);

        ButterKnife.bind(this, view);

        // getLong returns 0 for a missing key, so an absent time and a zero time both take the
        // new-trip branch. With no arguments at all, editMode stays false and calendar keeps the
        // instant the fragment was created.
        if (getArguments() != null) {
            final Long time = getArguments().getLong(BUNDLE_TIME);
            if (time != 0) {
                editMode = true;
                calendar.setTimeInMillis(time);
            } else {
                editMode = false;
                calendar.setTime(new Date());
            }
        }

        // Fills both labels from the initial selection before the user picks anything.
        setDate(calendar.getTime());
        setTime(calendar.getTime());

        if (!editMode) {
            // New trip: a registered listener takes priority. Otherwise the sheet replaces the
            // main rider container with the place screen for the chosen time, and the transaction
            // is added to the back stack so Back returns here.
            btnSet.setOnClickListener(v -> {
                bottomSheetDialog.dismiss();
                if (onSetButtonClickListener != null) {
                    onSetButtonClickListener.onSetButtonClicked(calendar.getTimeInMillis());
                } else {
                    getFragmentManager()
                            .beginTransaction()
                            .replace(R.id.mainRiderFragmentContainer, SpecifyStartEndPlaceFragment.newInstance(calendar.getTime()))
                            .addToBackStack(null)
                            .commit();
                }
            });
        } else {
            // Edit mode changes the title and button text. Here a press with no listener only
            // dismisses the sheet.
            tvTitle.setText(R.string.edit_pickup_time);
            btnSet.setText(R.string.update);
            btnSet.setOnClickListener(v -> {
                bottomSheetDialog.dismiss();
                if (onSetButtonClickListener != null) {
                    onSetButtonClickListener.onSetButtonClicked(calendar.getTimeInMillis());
                }
            });
        }

        return bottomSheetDialog;
    }

    private void setDate(final Date date) {
        // Pattern "E, MMM d" gives a short weekday, a short month and the day, e.g. "Mon, Jan 5"
        // in English.
        tvStartDate.setText(DateFormat.format("E, MMM d", date));
    }

    private void setTime(final Date date) {
        // 24-hour "HH:mm", e.g. 14:05, matching the 24-hour picker opened in timeOnClick.
        tvStartTime.setText(String.format("%s", DateFormat.format("HH:mm", date)));
    }

    public void setOnSetButtonClickListener(OnSetButtonClickListener onSetButtonClickListener) {
        this.onSetButtonClickListener = onSetButtonClickListener;
    }

    /**
     * Built from calendar, so it reflects every pick that passed validation.
     */
    public Date getDate() {
        return calendar.getTime();
    }

    @OnClick(R.id.tv_start_date)
    protected void startDateClick() {

        // The picker opens on the current selection, and its result goes through
        // validateSelectedDate rather than straight into calendar.
        datePickerDialog = new DatePickerDialog(getContext(), (datePicker, year, monthOfYear, dayOfMonth) -> validateSelectedDate(year, monthOfYear, dayOfMonth), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Days before the moment of the tap cannot be chosen in the picker.
        datePickerDialog.getDatePicker().setMinDate(new Date().getTime());

        datePickerDialog.show();
    }

    @OnClick(R.id.tv_start_time)
    protected void startTimeClick() {
        timeOnClick();
    }

    private void timeOnClick() {
        // The last argument, true, opens the picker in 24-hour mode. Its result is routed to
        // validateSelectedTime.
        timePickerDialog = new TimePickerDialog(getContext(), (timePicker, hourOfDay, minute) -> validateSelectedTime(hourOfDay, minute), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

    private void validateSelectedTime(int hourOfDay, int minute) {
        // The new hour and minute are applied only when DateUtils accepts them for the date
        // already in calendar. Otherwise calendar keeps its old time, an error dialog appears, and
        // set stays disabled until a later pick is accepted.
        if (DateUtils.validateFutureTime(calendarCurrent, calendar, hourOfDay, minute)) {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            setTime(calendar.getTime());
            btnSet.setEnabled(true);
        } else {
            showFutureTripTimeSelectionError();
            btnSet.setEnabled(false);
        }
    }

    private void validateSelectedDate(int year, int monthOfYear, int dayOfMonth) {
        // Same rule for the date: on rejection calendar keeps its old day and the set button is
        // disabled.
        if (DateUtils.validateFutureDate(calendarCurrent, calendar, year, monthOfYear, dayOfMonth)) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            setDate(calendar.getTime());
            btnSet.setEnabled(true);
        } else {
            showFutureTripTimeSelectionError();
            btnSet.setEnabled(false);
        }
    }

    private void showFutureTripTimeSelectionError() {
        DialogUtils.showMessageDialog(getActivity(), getString(R.string.error), getString(R.string.future_trip_time_selection_error));
    }

    /**
     * Receives the chosen instant as epoch milliseconds.
     */
    public interface OnSetButtonClickListener {
        void onSetButtonClicked(long time);
    }
}
