package com.privevan.axis;

/**
 * Fifth calculator step: the country, stored under Country.
 */
public class CalcFive extends CalcChoice {
    public static final String Country = "countryKey";

    public CalcFive() {
        super(R.string.country_question, R.array.countries, Country, CalcFour.class, CalcSix.class);
    }
}
