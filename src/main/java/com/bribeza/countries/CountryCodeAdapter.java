/*
 * Supplies the country rows to a RecyclerView. The master list is sorted by name once, and a
 * filtered view of it is rebuilt for each query. When no query is active, an extra header row at
 * position 0 shows the selected and current countries, and getItemCount, getItemViewType and
 * onBindViewHolder all use isFiltering to shift item positions by one. groupingMap caches where
 * each first letter's run starts so only that row shows a section label. A click on a row, or on
 * the header's current country, updates selectedCountry and reports it through
 * OnItemSelectListener.
 */
package com.bribeza.countries;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CountryCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int TYPE_HEADER = 0;
  private static final int TYPE_ITEM = 1;

  private Country currentCountry;
  /**
   * The caller's list object itself, sorted in place by the constructor, so the caller's copy is
   * reordered too.
   */
  private List<Country> masterCountries;
  private List<Country> filteredCountries;
  /**
   * Reused buffer: after the first filter filteredCountries is this same object, so each new query
   * overwrites its contents in place.
   */
  private List<Country> tempCountries;
  /**
   * True while the typed text is non-empty; it hides the header and removes the one-row offset.
   */
  private boolean isFiltering;
  /**
   * First letter to the first list index of that letter's run, filled lazily while rows are bound.
   */
  private Map<String, Integer> groupingMap = new TreeMap<>();
  private Country selectedCountry;
  private OnItemSelectListener onItemSelectListener;

  public CountryCodeAdapter(Country selectedCountry, Country currentCountry,
      List<Country> countries) {
    this.selectedCountry = selectedCountry;
    this.currentCountry = currentCountry;
    this.masterCountries = countries;
    // String.compareTo orders by character value and is case-sensitive; section detection below
    // relies on names sharing a first letter being adjacent after this sort.
    Collections.sort(masterCountries, new Comparator<Country>() {
      @Override public int compare(Country country1, Country country2) {
        return country1.getName().compareTo(country2.getName());
      }
    });
    this.filteredCountries = getFilteredCountries();
  }

  public void applyQuery(String query) {
    // Cached section starts refer to the old list positions, so they are discarded before the list
    // changes.
    groupingMap.clear();
    // Lower-cased before filtering, and a leading '+' is dropped, so "+44" is filtered as "44".
    // isFiltering is decided before the strip, so "+" alone hides the header while filtering with
    // an empty query.
    query = query.toLowerCase();
    if (query.length() > 0) {
      if (query.charAt(0) == '+') {
        query = query.substring(1);
      }
      isFiltering = true;
    } else {
      isFiltering = false;
    }
    filteredCountries = getFilteredCountries(query);
    notifyDataSetChanged();
  }

  private List<Country> getFilteredCountries() {
    return getFilteredCountries("");
  }

  private List<Country> getFilteredCountries(String query) {
    // The buffer is created once and cleared afterwards, never replaced.
    if (tempCountries == null) {
      tempCountries = new ArrayList<>();
    } else {
      tempCountries.clear();
    }
    for (Country country : masterCountries) {

      if (country.isEligibleForQuery(query)) {
        tempCountries.add(country);
      }
    }
    return tempCountries;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflate = LayoutInflater.from(parent.getContext());
    if (viewType == TYPE_HEADER) {
      return new HeaderViewHolder(inflate.inflate(R.layout.item_countries_header, parent, false));
    } else {
      return new CountryCodeViewHolder(inflate.inflate(R.layout.item_country, parent, false));
    }
  }

  @Override public int getItemCount() {
    // Unfiltered, the header adds one row: 3 countries give 4 rows, and while filtering they give
    // 3. Zero matches while filtering give 0, which the activity uses to show its no-result label.
    return !isFiltering ? filteredCountries.size() + 1 : filteredCountries.size();
  }

  @Override public int getItemViewType(int position) {
    return (position == 0 && !isFiltering) ? TYPE_HEADER : TYPE_ITEM;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    if (holder instanceof HeaderViewHolder) {
      HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
      // When a country is null its header views keep whatever the layout inflated.
      if (selectedCountry != null) {
        headerViewHolder.selectedCountryNameTextView.setText(selectedCountry.getName());
        headerViewHolder.selectedFlagImageView.setImageResource(selectedCountry.getFlagDrawableResId());
      }
      if (currentCountry != null) {
        headerViewHolder.currentCountryNameTextView.setText(currentCountry.getName());
        headerViewHolder.currentFlagImageView.setImageResource(currentCountry.getFlagDrawableResId());
        headerViewHolder.currentCountryLayout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            if (onItemSelectListener != null) {
              // The header's current country becomes the selection and is reported like any row.
              selectedCountry = currentCountry;
              onItemSelectListener.onSelect(selectedCountry);
            }
          }
        });
      }
    } else if (holder instanceof CountryCodeViewHolder) {
      // Converts adapter position to list index: unfiltered, position 1 is index 0 because the
      // header takes position 0.
      int position = isFiltering ? i : (i - 1);
      final Country country = filteredCountries.get(position);
      CountryCodeViewHolder itemHolder = (CountryCodeViewHolder) holder;
      final String firstAlphabet = country.getName().substring(0, 1);
      // Records the first position of each letter's section. The label appears only on the row at
      // that recorded position.
      if (!groupingMap.containsKey(firstAlphabet)) {
        // Walks back while the previous name shares the first letter. If indexes 5, 6 and 7 start
        // with "B" and 7 binds first, start goes 7, 6, 5 and 5 is stored, so scrolling upward
        // still labels the true first row.
        int start = position;
        while (start > 0
            && filteredCountries.get(start - 1).getName().startsWith(firstAlphabet)) {
          start--;
        }
        groupingMap.put(firstAlphabet, start);
      }
      // The stored Integer is unboxed and compared with the index; only the run's first row shows
      // the letter.
      if (groupingMap.get(firstAlphabet) == position) {
        itemHolder.groupTextView.setVisibility(View.VISIBLE);
        itemHolder.groupTextView.setText(firstAlphabet);
      } else {
        itemHolder.groupTextView.setVisibility(View.GONE);
        // Holders are recycled, so the label is cleared explicitly or a reused view would keep an
        // old letter.
        itemHolder.groupTextView.setText(null);
      }
      itemHolder.setCountry(country);

      // The click handler looks up the country in filteredCountries by this index at click time.
      final int finalPosition = position;
      itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (onItemSelectListener != null) {
            selectedCountry = filteredCountries.get(finalPosition);
            onItemSelectListener.onSelect(selectedCountry);
          }
        }
      });
    }
  }

  class CountryCodeViewHolder extends RecyclerView.ViewHolder {
    TextView groupTextView;
    TextView countryNameTextView;
    ImageView flagImageView;

    CountryCodeViewHolder(View itemView) {
      super(itemView);
      groupTextView = (TextView) itemView.findViewById(R.id.groupTextView);
      countryNameTextView = (TextView) itemView.findViewById(R.id.countryNameTextView);
      flagImageView = (ImageView) itemView.findViewById(R.id.flagImageView);
    }

    /**
     * A null country hides the name and flag rather than showing stale values from a recycled
     * view.
     */
    public void setCountry(Country country) {
      if (country != null) {
        countryNameTextView.setVisibility(View.VISIBLE);
        flagImageView.setVisibility(View.VISIBLE);
        countryNameTextView.setText(country.getName());
        flagImageView.setImageResource(country.getFlagDrawableResId());
      } else {
        countryNameTextView.setVisibility(View.GONE);
        flagImageView.setVisibility(View.GONE);
      }
    }
  }

  class HeaderViewHolder extends RecyclerView.ViewHolder {
    TextView selectedCountryNameTextView;
    ImageView selectedFlagImageView;
    TextView currentCountryNameTextView;
    ImageView currentFlagImageView;
    ViewGroup currentCountryLayout;

    HeaderViewHolder(View itemView) {
      super(itemView);
      currentCountryLayout = (ViewGroup) itemView.findViewById(R.id.currentCountryLayout);
      selectedCountryNameTextView = (TextView) itemView.findViewById(R.id.selectedCountryNameTextView);
      selectedFlagImageView = (ImageView) itemView.findViewById(R.id.selectedFlagImageView);
      currentCountryNameTextView = (TextView) itemView.findViewById(R.id.currentCountryNameTextView);
      currentFlagImageView = (ImageView) itemView.findViewById(R.id.currentFlagImageView);
    }
  }

  public void setOnItemSelectListener(
      OnItemSelectListener onItemSelectListener) {
    this.onItemSelectListener = onItemSelectListener;
  }

  public interface OnItemSelectListener {
    void onSelect(Country country);
  }
}
