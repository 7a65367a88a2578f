/*
 * Static fragment that only inflates its layout and sets up the toolbar. It has no presenter or
 * injected dependencies, which is why injectDependencies is empty.
 */
package tr.com.sydenor.yolo.presentation.promotions;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.base.BaseFragment;

public class FreeRidesHowWorkFragment extends BaseFragment {

    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_free_rides_how_work;
    }

    @Override
    protected void injectDependencies() {
    }

    /**
     * It takes no arguments, so the bundle carries nothing.
     */
    public static FreeRidesHowWorkFragment newInstance(){
        return new FreeRidesHowWorkFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);
        // The title is set after setToolbar, on the bound toolbar.
        toolbar.setTitle(R.string.free_rides);
    }
}
