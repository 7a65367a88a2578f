/*
 * Looks up a country by its ISO name code in the full list and checks its name code, phone code
 * and name, then checks that a code with no country gives null.
 */
package com.bribeza.countries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountryUtilsTest {

    @Test
    public void isoCodeFindsItsCountryAndAnUnknownCodeNone() {
        Context context = RuntimeEnvironment.getApplication();
        Country turkey = CountryUtils.getByNameCodeFromAllCountries(context, "TR");
        // "TR" finds a country whose name code is "tr", so the lookup does not match case exactly.
        assertEquals("tr 90 Turkey", turkey.getNameCode() + " " + turkey.getPhoneCode() + " " + turkey.getName());
        assertNull(CountryUtils.getByNameCodeFromAllCountries(context, "XQ"));
    }
}
