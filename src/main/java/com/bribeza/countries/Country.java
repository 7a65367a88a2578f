package com.bribeza.countries;

/**
 * One country: its ISO 3166 alpha-2 code (kept in lower case, e.g. "tr"), its calling code without
 * the plus (e.g. "90") and its English name.
 */
public class Country {

  private String nameCode;
  private String phoneCode;
  private String name;

  public Country(String nameCode, String phoneCode, String name) {
    this.nameCode = nameCode.toLowerCase();
    this.phoneCode = phoneCode;
    this.name = name;
  }

  public String getNameCode() {
    return nameCode;
  }

  public String getPhoneCode() {
    return phoneCode;
  }

  public String getName() {
    return name;
  }

  /**
   * Flags are not shipped; every country shows the same placeholder.
   */
  public int getFlagDrawableResId() {
    return R.drawable.flag_placeholder;
  }

  /**
   * A country matches when its name contains the query, its code equals it, or its calling code
   * starts with it; case is ignored. An empty query matches every country.
   */
  public boolean isEligibleForQuery(String query) {
    query = query.toLowerCase();
    return name.toLowerCase().contains(query)
        || nameCode.equals(query)
        || phoneCode.startsWith(query);
  }
}
