/*
 * Shows the fare breakdown of one FareArr passed in through the argument bundle that newInstance
 * builds. onViewCreated sets up the toolbar and reads the parcel back, and setData fills the base,
 * minimum, per-minute, per-kilometre and toll labels as formatted prices. The fragment has to be
 * created with newInstance, since onViewCreated reads its FareArr from the arguments.
 */
package tr.com.sydenor.yolo.presentation.booking;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.remote.data.estimate.FareArr;
import tr.com.sydenor.yolo.presentation.base.BaseFragment;
import tr.com.sydenor.yolo.utils.Utils;

public class FeeInfoFragment extends BaseFragment {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_base_fare)
  TextView tvBaseFare;
  @BindView(R.id.tv_minimum_fare)
  TextView tvMinimumFare;
  @BindView(R.id.tv_per_minute)
  TextView tvPerMinute;
  @BindView(R.id.tv_per_kilometer)
  TextView tvPerKilometer;
  @BindView(R.id.tv_toll_fee)
  TextView tvTollFee;
  @BindView(R.id.text_toll_fee)
  TextView textFee;

  private static final String BUNDLE_FARE_ARR = "";

  private FareArr fareArr;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_fee_info;
  }

  @Override
  protected void injectDependencies() {

  }

  public static FeeInfoFragment newInstance(FareArr fareArr) {
    FeeInfoFragment fragment = new FeeInfoFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(BUNDLE_FARE_ARR, fareArr);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setToolbar(toolbar, true);
    toolbar.setTitle(R.string.fare_breakdown);
    // The FareArr is read here, after the views are bound, so setData can write straight into the
    // labels.
    fareArr = getArguments().getParcelable(BUNDLE_FARE_ARR);
    setData();
  }

  private void setData() {
    tvBaseFare.setText(Utils.getFormatedPrice(getActivity(), fareArr.getFare().getBaseFare()));
    // With no minimum fare, the label keeps its layout text.
    if (fareArr.getFare().getMinimumFare() != null) {
      tvMinimumFare.setText(Utils.getFormatedPrice(getActivity(), fareArr.getFare().getMinimumFare()));
    }
    tvPerMinute.setText(Utils.getFormatedPrice(getActivity(), fareArr.getFare().getPerMinFare()));
    tvPerKilometer.setText(Utils.getFormatedPrice(getActivity(), fareArr.getFare().getPerKmFare()));
    if (fareArr.getFare().getAppliedToll() != null) {
      // The toll amount is cut to a whole number before formatting, so 12.75 shows as the
      // formatted price of 12.0. With no applied toll, both the amount and its caption are hidden.
      tvTollFee.setText(Utils.getFormatedPrice(getActivity(), Double.valueOf(fareArr.getFare().getAppliedToll().getTollAmount().intValue())));
    } else {
      tvTollFee.setVisibility(View.GONE);
      textFee.setVisibility(View.GONE);
    }

  }
}
