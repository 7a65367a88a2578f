/*
 * Connects SpecifyMyPlaceFragment to its layout. The constructor finds each required view by id,
 * casts it and assigns it to the fragment's fields. It also installs click and focus listeners
 * that forward to the fragment's handlers. A missing or wrongly typed view fails with the given
 * description text. unbind clears the fields and listeners, and may be called only once.
 */
package tr.com.sydenor.yolo.presentation.places;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;

public class SpecifyMyPlaceFragment_ViewBinding implements Unbinder {
    private SpecifyMyPlaceFragment target;

    /**
     * Kept so unbind can detach listeners from the same views after the fragment fields are
     * nulled.
     */
    private View endAddressEditTextView;
    private View doneButtonView;

    @UiThread
    public SpecifyMyPlaceFragment_ViewBinding(SpecifyMyPlaceFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source,
                tr.com.sydenor.yolo.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.progressBar = Utils.findRequiredViewAsType(source,
                R.id.progressBar, "field 'progressBar'", ToolbarProgressBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.specifyLocationImageView = Utils.findRequiredViewAsType(source,
                R.id.specifyLocationImageView, "field 'specifyLocationImageView'", ImageView.class);

        View view;
        // One lookup serves the field and both handlers, so the description names all three.
        view = Utils.findRequiredView(source,
                R.id.endAddressEditText, "field 'endAddressEditText', method " +
                        "'addressEditTextOnClick', and method 'addressEditTextOnFocusChange'");
        target.endAddressEditText = Utils.castView(view,
                R.id.endAddressEditText, "field 'endAddressEditText'", EditText.class);
        endAddressEditTextView = view;

        // The debouncing listener ignores further clicks until its reset runs on the main thread,
        // so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addressEditTextOnClick(Utils.castParam(view, "doClick", 0,
                        "addressEditTextOnClick", 0, EditText.class));
            }
        });
        // Both focus gain and loss are forwarded; the fragment acts only on gain.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.addressEditTextOnFocusChange(Utils.castParam(view,
                        "onFocusChange", 0, "addressEditTextOnFocusChange", 0,
                        EditText.class), hasFocus);
            }
        });

        view = Utils.findRequiredView(source, R.id.doneButton, "method 'done'");
        doneButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // done takes no parameter, so the view is not passed on.
                target.done();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SpecifyMyPlaceFragment target = this.target;
        // target is cleared first, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment code that runs after this sees null views, which the null checks in onCollapsed
        // and showLoading allow for.
        target.toolbar = null;
        target.progressBar = null;
        target.recyclerView = null;
        target.specifyLocationImageView = null;
        target.endAddressEditText = null;

        // Listeners are removed so the views no longer call into the old target.
        endAddressEditTextView.setOnClickListener(null);
        endAddressEditTextView.setOnFocusChangeListener(null);
        endAddressEditTextView = null;
        doneButtonView.setOnClickListener(null);
        doneButtonView = null;
    }
}
