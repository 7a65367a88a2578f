/*
 * Shows the cancellation reasons for a ride, lets the rider pick one and submits it. newInstance
 * packs the ride id and ETA into the arguments, and onViewCreated reads them back, sets up the
 * list and asks the presenter for the tags. The presenter hands tags to the adapter through
 * setCancelTags. The adapter reports selection changes, which enable or disable the submit button.
 * A successful submit pops this fragment off the back stack through the injected router.
 */
package tr.com.sydenor.yolo.presentation.cancel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.map.MainRiderComponent;
import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.model.source.local.data.EtaModel;
import tr.com.sydenor.yolo.model.source.remote.data.canceltag.CancelTagsData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.base.OnBackPressedListener;
import tr.com.sydenor.yolo.presentation.cancel.adapters.CancelTagsAdapter;
import tr.com.sydenor.yolo.presentation.cancel.presenters.CancelTagsPresenter;
import tr.com.sydenor.yolo.presentation.cancel.views.CancelTagsView;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;
import tr.com.sydenor.yolo.utils.MainRouter;

public class CancelTagsFragment extends BaseMvpFragment<CancelTagsView, CancelTagsPresenter>
        implements CancelTagsView, OnBackPressedListener, CancelTagsAdapter.OnCancelTagSelectedListener {

    private static final String BUNDLE_RIDE_ID = "ride_id";
    private static final String BUNDLE_ETA = "eta";

    @BindView(R.id.rv_tags)
    RecyclerView rvTags;
    @Inject
    MainRouter router;
    @BindView(R.id.progressBar)
    ToolbarProgressBar progressBar;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private CancelTagsAdapter cancelTagsAdapter;
    private MainRiderComponent mainRiderComponent;

    private String rideId;
    private EtaModel eta;

    /**
     * Values go into the arguments bundle rather than fields so they survive the framework
     * recreating the fragment; both are read again in onViewCreated.
     */
    public static CancelTagsFragment newInstance(String rideId, EtaModel eta) {
        CancelTagsFragment fragment = new CancelTagsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_RIDE_ID, rideId);
        bundle.putParcelable(BUNDLE_ETA, eta);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cancel_tags;
    }

    @Override
    protected void injectDependencies() {
        // The sub-component is kept in a field because createPresenter takes the presenter from
        // this same component, so injection has to run before createPresenter or the field is
        // still null.
        mainRiderComponent = App.getComponent().plus(new MainRiderModule());
        mainRiderComponent.inject(this);
    }

    @NonNull
    @Override
    public CancelTagsPresenter createPresenter() {
        return mainRiderComponent.createCancelTagsPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is used without a null check, which holds when the fragment was created
        // through newInstance.
        rideId = getArguments().getString(BUNDLE_RIDE_ID);
        eta = getArguments().getParcelable(BUNDLE_ETA);

        initRecyclerView();
        presenter.getCancelTags();
    }

    private void initRecyclerView() {
        rvTags.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        cancelTagsAdapter = new CancelTagsAdapter(getActivity());
        cancelTagsAdapter.setOnCancelTagSelectedListener(this);
        rvTags.setAdapter(cancelTagsAdapter);
    }

    @Override
    public void showLoading() {
        progressBar.start();
    }

    @Override
    public void hideLoading() {
        progressBar.stop();
    }

    @OnClick(R.id.btn_submit)
    protected void submitClick() {
        // getSelectedTag returns null when no tag is selected; this class changes the button's
        // enabled state only in onCancelTagSelectionChanged.
        presenter.sendCancelTag(cancelTagsAdapter.getSelectedTag(), rideId, eta);
    }

    @Override
    public void setCancelTags(List<CancelTagsData> tags) {
        cancelTagsAdapter.setTags(tags);
    }

    @Override
    public void closeCancelTagsFragment() {
        // Pops immediately so the previous screen returns as soon as the presenter reports a
        // successful submit.
        router.getFragmentManager().popBackStackImmediate();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so this fragment does not claim the back press.
        return false;
    }

    @Override
    public void onCancelTagSelectionChanged() {
        // Re-checked after every tap, so tapping the selected tag again clears the selection and
        // disables the button.
        btnSubmit.setEnabled(cancelTagsAdapter.isAnyTagSelected());
    }
}
