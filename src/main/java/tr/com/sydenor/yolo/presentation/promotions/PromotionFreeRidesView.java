/*
 * Custom frame layout that shows the user's promo code and lets them copy or share it. Each
 * constructor runs init, which builds a ProfileComponent, inflates the layout into this view and
 * binds its widgets. The component must exist before the Mosby base asks createPresenter for the
 * presenter. When the view is attached, the presenter loads data and answers through
 * showPromoCode. The click handlers work on whatever text the code field currently holds.
 */
package tr.com.sydenor.yolo.presentation.promotions;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.layout.MvpFrameLayout;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.profile.ProfileComponent;
import tr.com.sydenor.yolo.di.profile.ProfileModule;
import tr.com.sydenor.yolo.presentation.promotions.presenters.OldFreeRidesPresenter;
import tr.com.sydenor.yolo.presentation.promotions.views.OldFreeRidesView;
import tr.com.sydenor.yolo.utils.Utils;

public class PromotionFreeRidesView extends
        MvpFrameLayout<OldFreeRidesView, OldFreeRidesPresenter> implements OldFreeRidesView {

    @BindView(R.id.promoCodeTextView) TextView promoCodeTextView;

    public PromotionFreeRidesView(@NonNull Context context) {
        super(context);
        // All four constructors end in init, so injection and binding happen however the view is
        // created.
        init();
    }

    public PromotionFreeRidesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PromotionFreeRidesView(@NonNull Context context, @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PromotionFreeRidesView(@NonNull Context context, @Nullable AttributeSet attrs,
                                  int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * It is set by injectDependencies and read by createPresenter, so it must be assigned before
     * the presenter is requested.
     */
    private ProfileComponent profileComponent;

    private void injectDependencies() {
        profileComponent = App.getComponent().plus(new ProfileModule());
        profileComponent.inject(this);
    }

    @Override
    public OldFreeRidesPresenter createPresenter() {
        return profileComponent.createOldFreeRidesPresenter();
    }

    /**
     * Injection comes first because the presenter is built from the component. Since this view is
     * passed as the root, inflate attaches the layout as a child and returns this view, and
     * binding then resolves the ids against it.
     */
    private void init() {
        injectDependencies();
        View view = inflate(getContext(), R.layout.layout_promotion_free_rides, this);
        ButterKnife.bind(this, view);

    }

    @Override
    protected void onAttachedToWindow() {
        // The presenter is used only after super runs, because that is where the Mosby base
        // attaches the view and presenter.
        super.onAttachedToWindow();
        presenter.loadData();
    }

    @Override
    public void showPromoCode(String code) {
        promoCodeTextView.setText(code);
    }

    /**
     * Loading and error callbacks are no-ops here, so they cause no visible change.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @OnClick(R.id.howInvitesWorkTextView)
    public void howInvitesWorkTextViewOnClick(){
        App.getComponent().mainRouter().showFreeRidesHowWorkFragment();
    }

    @OnClick(R.id.promoCodeLayout)
    public void promoCodeLayoutOnClick(){
        // This copies the text currently shown. Before showPromoCode runs, that is the layout's
        // initial text.
        Utils.copyToClipboard(getContext(), promoCodeTextView.getText().toString());
    }

    @OnClick(R.id.sendInvitesButton)
    public void sendInvitesButtonOnClick(){
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The code is put into the promo_code_sharing format string. The intent goes through a
        // chooser titled with share_your_code, so the user picks the app.
        String shareBody = String.format(getContext().getString(R.string.promo_code_sharing), promoCodeTextView.getText());
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        getContext().startActivity(Intent.createChooser(sharingIntent, getContext().getString(R.string.share_your_code)));
    }
}
