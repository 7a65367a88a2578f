package com.bribeza.countries;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the country list from the raw resource countries.txt: one country a line, as the ISO
 * code, the calling code and the English name, separated by single spaces (the name may hold
 * spaces), e.g. "TR 90 Turkey". The list is read once and kept.
 */
public class CountryUtils {

  private static List<Country> allCountries;

  /**
   * Returns a new list on each call, so a caller may sort or change it.
   */
  public static List<Country> getAllCountries(Context context) {
    return new ArrayList<>(loadCountries(context));
  }

  /**
   * Looks a country up by its ISO code, ignoring case ("TR" and "tr" both give Turkey). Returns
   * null for a null or unknown code.
   */
  public static Country getByNameCodeFromAllCountries(Context context, String nameCode) {
    if (nameCode == null) {
      return null;
    }
    for (Country country : loadCountries(context)) {
      if (country.getNameCode().equalsIgnoreCase(nameCode)) {
        return country;
      }
    }
    return null;
  }

  private static synchronized List<Country> loadCountries(Context context) {
    if (allCountries == null) {
      List<Country> countries = new ArrayList<>();
      InputStream inputStream = context.getResources().openRawResource(R.raw.countries);
      try {
        BufferedReader reader =
            new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")));
        String line;
        while ((line = reader.readLine()) != null) {
          String[] parts = line.trim().split(" ", 3);
          if (parts.length == 3) {
            countries.add(new Country(parts[0], parts[1], parts[2]));
          }
        }
      } catch (IOException e) {
        throw new IllegalStateException("Cannot read the country list", e);
      } finally {
        try {
          inputStream.close();
        } catch (IOException e) {
          // Nothing more to read.
        }
      }
      allCountries = Collections.unmodifiableList(countries);
    }
    return allCountries;
  }
}
