/*
 * Shows a screen where the rider scores a driver with a star bar, picks tags from a two-column
 * grid and types a comment, then passes all three to the presenter. Injection builds a
 * MainRiderComponent, and the presenter is created from that same component, so injectDependencies
 * must run before createPresenter. onViewCreated sets up the toolbar, the grid and the rating
 * listener, then asks the presenter for tags. The tags come back through setRatingTags into the
 * adapter. A successful send ends in closeRateFragment.
 */
package tr.com.sydenor.yolo.presentation.rate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.map.MainRiderComponent;
import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.model.source.remote.data.tag.TagData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;
import tr.com.sydenor.yolo.presentation.rate.adapters.RatingTagsAdapter;
import tr.com.sydenor.yolo.presentation.rate.presenters.RateDriverPresenter;
import tr.com.sydenor.yolo.presentation.rate.views.RateDriverView;
import tr.com.sydenor.yolo.utils.MainRouter;

public class RateDriverFragment extends BaseMvpFragment<RateDriverView, RateDriverPresenter> implements RateDriverView, RatingBar.OnRatingBarChangeListener {

    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.progressBar)
    ToolbarProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_tags)
    RecyclerView rvTags;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.rb_driver)
    RatingBar rbDriver;

    @Inject
    MainRouter router;

    /**
     * Kept after injection because createPresenter reads it; it is null until injectDependencies
     * runs.
     */
    private MainRiderComponent mainRiderComponent;
    /**
     * Created in initRecyclerView; setRatingTags and sendClick both use it, so they rely on
     * onViewCreated having run first.
     */
    private RatingTagsAdapter ratingTagsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rate_driver;
    }

    public static RateDriverFragment newInstance() {
        return new RateDriverFragment();
    }


    @Override
    protected void injectDependencies() {
        mainRiderComponent = App.getComponent().plus(new MainRiderModule());
        mainRiderComponent.inject(this);
    }

    @NonNull
    @Override
    public RateDriverPresenter createPresenter() {
        return mainRiderComponent.createRateDriverPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar(toolbar, true);
        toolbar.setTitle(R.string.rating);
        initRecyclerView();
        rbDriver.setOnRatingBarChangeListener(this);
        presenter.getRatingTags();

    }

    private void initRecyclerView() {
        // Two columns; the span lookup below decides whether an item fills one of them or both.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvTags.setLayoutManager(mLayoutManager);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items repeat in groups of three: remainders 0 and 1 share a row with one span
                // each, and remainder 2 takes the full width. For example, position 4 gives 4 % 3
                // = 1, so span 1, and position 5 gives 2, so span 2.
                return (position % 3 == 0 || position % 3 == 1) ? 1 : 2;
            }
        });
        ratingTagsAdapter = new RatingTagsAdapter(getActivity());
        rvTags.setAdapter(ratingTagsAdapter);
    }


    @Override
    public void showLoading() {
        progressBar.start();
    }

    @Override
    public void hideLoading() {
        progressBar.stop();
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float value, boolean b) {
        // Maps the star value to a label in bands whose upper ends are inclusive: 1.0 reads very
        // bad, 1.5 and 2.0 read bad, and 4.5 reads very good. A negative value matches no branch
        // and leaves the text as it was.
        if (value >= 0 && value <= 1)
            tvRating.setText(R.string.very_bad);
        else if (value > 1 && value <= 2)
            tvRating.setText(R.string.bad);
        else if (value > 2 && value <= 3)
            tvRating.setText(R.string.so_so);
        else if (value > 3 && value <= 4)
            tvRating.setText(R.string.good);
        else if (value > 4)
            tvRating.setText(R.string.very_good);
    }

    @Override
    public void setRatingTags(List<TagData> tags) {
        ratingTagsAdapter.setTags(tags);
    }

    @OnClick(R.id.send_text_view)
    protected void sendClick() {
        // Reads the star value, the comment text and the names of the selected tags at the moment
        // of the click; nothing is checked before the presenter gets them.
        presenter.rateDriver(rbDriver.getRating(), etComment.getText().toString(), ratingTagsAdapter.getSelectedTags());
    }

    @Override
    public void closeRateFragment() {
        // Leaves the screen by the same path as a back press on the host activity.
        getActivity().onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pans the window for the keyboard while this screen is showing; onPause restores resizing
        // when it goes.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
