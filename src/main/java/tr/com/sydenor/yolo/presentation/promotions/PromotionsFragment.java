/*
 * Lists the rider's promotions and lets them add or choose a promo code. injectDependencies builds
 * a MainRiderComponent, which createPresenter then uses. onViewCreated sets up the toolbar and the
 * list before asking the presenter for promotions, so the adapter exists when results arrive.
 * Adding goes through a dialog: success closes it, shows a message and reloads the list, while
 * failure only shows the error message. Tapping a list item reaches the presenter through onClick
 * and promocodeChosen.
 */
package tr.com.sydenor.yolo.presentation.promotions;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.map.MainRiderComponent;
import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.model.source.remote.data.promotion.PromotionData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.promotions.adapters.PromotionOnClick;
import tr.com.sydenor.yolo.presentation.promotions.adapters.PromotionsAdapter;
import tr.com.sydenor.yolo.presentation.promotions.dialogs.AddPromocodeDialog;
import tr.com.sydenor.yolo.presentation.promotions.presenters.PromotionsPresenter;
import tr.com.sydenor.yolo.presentation.promotions.views.PromotionsView;

public class PromotionsFragment extends BaseMvpFragment<PromotionsView, PromotionsPresenter> implements PromotionsView, PromotionOnClick {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_promotions)
    RecyclerView rvPromotions;
    @BindView(R.id.tv_empty_list)
    TextView tvEmptyList;

    private PromotionsAdapter promotionsAdapter;
    private MainRiderComponent mainRiderComponent;
    /**
     * It holds the most recently opened dialog, and each click replaces it.
     */
    private AddPromocodeDialog addPromocodeDialog;

    public static PromotionsFragment newInstance() {
        return new PromotionsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_promotions;
    }

    @Override
    protected void injectDependencies() {
        // createPresenter relies on this component, so this must run before the presenter is
        // requested.
        mainRiderComponent = App.getComponent().plus(new MainRiderModule());
        mainRiderComponent.inject(this);
    }

    @Override
    public PromotionsPresenter createPresenter() {
        return mainRiderComponent.createPromotionsPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);
        toolbar.setTitle(R.string.promotions);
        initRecyclerView();
        // This comes after initRecyclerView because showPromotions writes to promotionsAdapter.
        presenter.getPromotions();
    }

    private void initRecyclerView() {
        rvPromotions.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        promotionsAdapter = new PromotionsAdapter(getActivity(), this);
        rvPromotions.setAdapter(promotionsAdapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showPromotions(List<PromotionData> promotions) {
        // On an empty list the adapter is cleared and the empty label is shown.
        if (promotions.isEmpty()) {
            tvEmptyList.setVisibility(View.VISIBLE);
        } else {
            tvEmptyList.setVisibility(View.GONE);
        }
        // A null list would throw at isEmpty before this point.
        promotionsAdapter.setData(promotions);
    }

    /**
     * Only the label is shown here, and the adapter keeps its current rows.
     */
    @Override
    public void showListEmpty() {
        tvEmptyList.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_add_promo)
    public void addPromotionTextViewOnClick() {
        showAddPromocodeDialog();
    }

    /**
     * A new dialog is built on every click. The promo code entered there is passed straight to the
     * presenter.
     */
    private void showAddPromocodeDialog() {
        addPromocodeDialog = new AddPromocodeDialog(getActivity());
        addPromocodeDialog.setOnPromocodeAddButtonClickListener(
                promocode -> presenter.addPromocode(promocode)
        );
        addPromocodeDialog.show();
    }

    @Override
    public void promocodeAdded() {
        // The dialog is checked for null and showing, because it may never have been opened or may
        // already be closed.
        if (addPromocodeDialog != null && addPromocodeDialog.isShowing()) {
            addPromocodeDialog.dismiss();
        }
        showMessageDialog(getString(R.string.success),
                getString(R.string.promo_successfully_added),
                0,
                getResources().getColor(R.color.green));
        // The list is reloaded so the new code appears.
        presenter.getPromotions();
    }

    @Override
    public void promocodeAddFailure(String errorMessage) {
        // The dialog is left open, so the user can correct the code and try again.
        showMessageDialog(getString(R.string.error),
                errorMessage,
                0,
                getResources().getColor(R.color.red));
    }

    @Override
    public void promocodeChosen(String id) {
        presenter.promocodeSelected(id);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Item taps from the adapter are routed through promocodeChosen to the presenter.
     */
    @Override
    public void onClick(String id) {
        promocodeChosen(id);
    }
}
