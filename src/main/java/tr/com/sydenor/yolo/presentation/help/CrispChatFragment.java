/*
 * Help chat screen that fills the Crisp SDK's user and session data from the rider's profile and
 * then hosts a CrispFragment as a child. After the view is created it asks the presenter for the
 * profile; setUser, the view callback, copies email, name, phone and avatar, adds session entries
 * for platform, optional location and saved cards, and attaches the chat fragment. Dependencies
 * come from a MainRiderComponent built in injectDependencies, which also supplies the presenter.
 */
package tr.com.sydenor.yolo.presentation.help;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import im.crisp.sdk.Crisp;
import im.crisp.sdk.ui.CrispFragment;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.map.MainRiderComponent;
import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.model.source.local.data.UserHelpModel;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.help.presenters.CrispChatPresenter;
import tr.com.sydenor.yolo.presentation.help.views.CrispChatView;

public class CrispChatFragment extends BaseMvpFragment<CrispChatView, CrispChatPresenter> implements CrispChatView {

    /**
     * Tag used to find an already attached CrispFragment so it is added only once.
     */
    private static final String CRISP_FRAGMENT_TAG = "crisp_fragment";
    private MainRiderComponent mainRiderComponent;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static CrispChatFragment newInstance() {
        return new CrispChatFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crisp_chat;
    }

    @Override
    protected void injectDependencies() {
        mainRiderComponent = App.getComponent().plus(new MainRiderModule());
        mainRiderComponent.inject(this);
    }

    @NonNull
    @Override
    public CrispChatPresenter createPresenter() {
        // Reads the component set in injectDependencies, so that method has to run first or this
        // throws NullPointerException.
        return mainRiderComponent.createCrispChatPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar(toolbar, true);
        toolbar.setTitle(R.string.help);
        presenter.getProfile();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setUser(UserHelpModel helpUserModel) {
        Crisp.User.setEmail(helpUserModel.getUser().getEmail());
        Crisp.User.setNickname(helpUserModel.getUser().getFirstName() + " " + helpUserModel.getUser().getLastName());
        Crisp.User.setPhone(helpUserModel.getUser().getPhone());
        Crisp.User.setAvatar(helpUserModel.getUser().getPicture());

        // The android and yolcu strings are set as a key and value data entry here and as two
        // segments below.
        Crisp.Session.setData(getString(R.string.android), getString(R.string.yolcu));
        // The location entry is sent only when a current place exists; for cards, a list [1234,
        // 5678] is sent as 1234, 5678, and an empty list as the no_saved_card text.
        if (helpUserModel.getCurrentUserPlace() != null)
            Crisp.Session.setData(getString(R.string.location_help), helpUserModel.getCurrentUserPlace().getTitle());
        // Card list without the surrounding brackets of List.toString()
        Crisp.Session.setData(getString(R.string.cards),
                helpUserModel.getCardNumList().isEmpty() ? getString(R.string.no_saved_card)
                        : helpUserModel.getCardNumList().toString().substring(1, helpUserModel.getCardNumList().toString().length() - 1));

        Crisp.Session.setSegments(getString(R.string.android), getString(R.string.yolcu));

        showCrispFragment();
    }

    private void showCrispFragment() {

        FragmentManager fm = getChildFragmentManager();
        CrispFragment fragment = (CrispFragment) fm.findFragmentByTag(CRISP_FRAGMENT_TAG);

        // When setUser runs again, or the child is restored under this tag, no second chat
        // fragment is added; executePendingTransactions applies the add right away rather than
        // later.
        if (fragment == null) {
            CrispFragment fragment2 = new CrispFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fl_crisp_container, fragment2, CRISP_FRAGMENT_TAG);
            ft.commit();
            fm.executePendingTransactions();
        }
    }

}
