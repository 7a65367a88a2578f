/*
 * Lists the user's profiles in a TopSheetDialog so one can be chosen. The presenter loads profiles
 * and fills ProfilesAdapter through showProfiles. A tap asks the presenter to select that profile,
 * with the ride id when one was given. profileSwitched notifies the optional listener and
 * dismisses the dialog. Any dismissal is also forwarded to an optional DialogInterface listener.
 */
package tr.com.sydenor.yolo.presentation.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.map.MainRiderComponent;
import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.presentation.base.BaseMvpDialogFragment;
import tr.com.sydenor.yolo.presentation.booking.listeners.OnProfileChangedListener;
import tr.com.sydenor.yolo.presentation.custom.dialogs.TopSheetDialog;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfileTopSheetPresenter;
import tr.com.sydenor.yolo.presentation.settings.views.ProfileTopSheetView;

public class ProfileTopSheetFragment extends BaseMvpDialogFragment<ProfileTopSheetView, ProfileTopSheetPresenter>
        implements ProfileTopSheetView {

    /**
     * Argument keys shared by both newInstance overloads and onViewCreated.
     */
    private static final String BUNDLE_TITLE = "title";
    private static final String BUNDLE_RIDE_ID = "rideId";

    /**
     * Created in injectDependencies and needed by createPresenter.
     */
    private MainRiderComponent mainRiderComponent;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    private ProfilesAdapter profilesAdapter;

    private DialogInterface.OnDismissListener onDismissListener;
    private OnProfileChangedListener onProfileChangedListener;

    /**
     * Null when no ride id was given; it decides which selectProfile overload a tap uses.
     */
    private String rideId;

    /**
     * Omits the ride id, so getString returns null for it and taps use the one-argument
     * selectProfile.
     */
    public static ProfileTopSheetFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_TITLE, title);

        ProfileTopSheetFragment fragment = new ProfileTopSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passing a null rideId here behaves the same as the one-argument overload.
     */
    public static ProfileTopSheetFragment newInstance(String title, String rideId) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_TITLE, title);
        args.putString(BUNDLE_RIDE_ID, rideId);

        ProfileTopSheetFragment fragment = new ProfileTopSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_top_sheet_profile;
    }

    @Override
    protected void injectDependencies() {
        mainRiderComponent = App.getComponent().plus(new MainRiderModule());
        mainRiderComponent.inject(this);
    }

    @Override
    public ProfileTopSheetPresenter createPresenter() {
        return mainRiderComponent.createProfileTopSheetPresenter();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds its own dialog from the layout rather than using the fragment's view, so the
        // views must be bound and set up here.
        final Dialog dialog = new TopSheetDialog(getContext(), getTheme());
        View contentView = View.inflate(getContext(), getLayoutId(), null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Views are bound just above, so titleTextView and recyclerView are non-null when
        // onViewCreated runs during dialog creation.
        onViewCreated(contentView, savedInstanceState);

        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // The title view is made visible only when a title was passed; otherwise it keeps the
            // layout's visibility.
            if (getArguments().getString(BUNDLE_TITLE) != null) {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(getArguments().getString(BUNDLE_TITLE));
            }

            // A missing ride id leaves rideId null, so the selection is not tied to a ride.
            if (getArguments().getString(BUNDLE_RIDE_ID) != null) {
                rideId = getArguments().getString(BUNDLE_RIDE_ID);
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        profilesAdapter = new ProfilesAdapter(getContext(), true);
        // rideId is read when the tap happens, not when the listener is created.
        profilesAdapter.setOnItemClickListener(profile -> {
            if (rideId != null) {
                presenter.selectProfile(profile, rideId);
            } else {
                presenter.selectProfile(profile);
            }
        });
        recyclerView.setAdapter(profilesAdapter);
        // Runs after the adapter is created and attached, so showProfiles always has an adapter to
        // fill.
        presenter.loadData();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal runs first, then the optional listener receives the same dialog.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setOnProfileChangedListener(OnProfileChangedListener onProfileChangedListener) {
        this.onProfileChangedListener = onProfileChangedListener;
    }

    /**
     * The loading callbacks are empty, so no progress indicator appears while profiles load or
     * switch.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {
        // Errors appear as a short toast tied to the host activity.
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProfiles(List<Profile> profileList) {
        // Hands the whole list to the adapter on each call.
        profilesAdapter.setProfiles(profileList);
    }

    @Override
    public void profileSwitched() {
        // The listener hears of the change before the dialog closes.
        if (onProfileChangedListener != null) {
            onProfileChangedListener.onProfileChanged();
        }
        dismiss();
    }
}
