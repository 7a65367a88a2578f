/*
 * Shows a searchable list of countries and returns the one the user taps. The launch intent
 * carries the picker's selected and default country name codes as extras. onCreate resolves those
 * codes against the full country list and passes them to the adapter for its header row. It also
 * wires the search field to refilter the adapter on each keystroke. A tap sets result code
 * RESULT_COUNTRY with the chosen name code under COUNTRY_CODE and finishes, so callers must check
 * for that code rather than RESULT_OK.
 */
package com.bribeza.countries;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

public class CountriesActivity extends AppCompatActivity {

  public static final String COUNTRY_CODE = "COUNTRY_CODE";
  public static final String SELECTED_COUNTRY_CODE = "SELECTED_COUNTRY_CODE";
  public static final String CURRENT_COUNTRY_CODE = "CURRENT_COUNTRY_CODE";

  /**
   * Result code set only when a country is chosen; leaving through back or up keeps the default
   * result with no COUNTRY_CODE extra.
   */
  public static final int RESULT_COUNTRY = 6000;

  /**
   * Opens the list for the picker, with its selected and its default country marked.
   */
  public static Intent getLaunchIntent(Context context, CountryCodePicker picker) {
    Intent intent = new Intent(context, CountriesActivity.class);
    // Each extra is added only when the picker holds that country; an absent extra reads back as
    // null in onCreate and is passed unchanged to the lookup there.
    if (picker.getSelectedCountry() != null) {
      intent.putExtra(SELECTED_COUNTRY_CODE, picker.getSelectedCountry().getNameCode());
    }
    if (picker.getDefaultCountry() != null) {
      intent.putExtra(CURRENT_COUNTRY_CODE, picker.getDefaultCountry().getNameCode());
    }
    return intent;
  }

  private RecyclerView recyclerView;
  private AppCompatEditText searchEditText;
  private AppCompatTextView noResultTextView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_countries);

    // setupUI assigns the view fields that the rest of onCreate dereferences, so it has to run
    // before them.
    setupUI();
    setupToolbar();

    List<Country> allCountries = CountryUtils.getAllCountries(this);

    Country selectedCountry = CountryUtils.getByNameCodeFromAllCountries(this,
        getIntent().getStringExtra(SELECTED_COUNTRY_CODE));

    Country currentCountry = CountryUtils.getByNameCodeFromAllCountries(this,
        getIntent().getStringExtra(CURRENT_COUNTRY_CODE));

    final CountryCodeAdapter adapter =
        new CountryCodeAdapter(selectedCountry, currentCountry, allCountries);

    // The listener builds the result from the tapped country's name code and closes the screen, so
    // a single tap ends the picker.
    adapter.setOnItemSelectListener(new CountryCodeAdapter.OnItemSelectListener() {
      @Override public void onSelect(Country selectedCountry) {
        Intent result = new Intent();
        result.putExtra(COUNTRY_CODE, selectedCountry.getNameCode());
        setResult(RESULT_COUNTRY, result);
        finish();
      }
    });

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.addItemDecoration(
        new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    recyclerView.setAdapter(adapter);

    searchEditText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole current text is reapplied on every change, not just the edited span, so the
        // adapter's state always matches the field.
        adapter.applyQuery(s.toString());
      }

      @Override public void afterTextChanged(Editable s) {
        // afterTextChanged runs after onTextChanged, so the count already reflects the new query;
        // with an empty query the header row keeps the count at one or more and the label stays
        // hidden.
        if (adapter.getItemCount() == 0) {
          noResultTextView.setVisibility(View.VISIBLE);
        } else {
          noResultTextView.setVisibility(View.GONE);
        }
      }
    });
  }

  protected void setupToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setTitle(getString(R.string.select_country));
    setSupportActionBar(toolbar);

    // The up arrow's click reaches onOptionsItemSelected as android.R.id.home.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
  }

  private void setupUI() {
    recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    searchEditText = (AppCompatEditText) findViewById(R.id.searchEditText);
    noResultTextView = (AppCompatTextView) findViewById(R.id.noResultTextView);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Up behaves like back, so the activity finishes without setting RESULT_COUNTRY.
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
