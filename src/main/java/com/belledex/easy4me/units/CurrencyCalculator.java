/*
 * Converts an amount from a chosen base currency into every listed currency, using rates read over
 * HTTP. onViewCreated fills the currency codes, sizes rates and rateDates to match, sets every
 * rate to "0" and shows rows for the default base, EUR. onCalculated parses the amount, makes the
 * spinner's selection the base and starts a ComputeTask; its computeResults fetches the rates and
 * then rebuilds the rows. rates and rateDates run parallel to units, so position i in each belongs
 * to the same currency.
 */
package com.belledex.easy4me.units;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;

import com.belledex.easy4me.Main.base.ComputeFragment;
import com.belledex.easy4me.Main.base.ComputeFragment.ComputeTask;
import com.belledex.easy4me.Main.result.ResultRow;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

public class CurrencyCalculator extends ComputeFragment {

    String baseCurrency;
    String[] rates, rateDates;
    String response;
    private double amount;

    /**
     * The base currency gets its own row first, holding the plain amount. The loop then skips the
     * base code so it does not appear twice.
     */
    private void buildRows() {
        items.add(new ResultRow(baseCurrency, baseCurrency, "", Double.toString(amount), baseCurrency));

        for (int i = 0; i < units.length; i++) {
            String result;
            try {
                // A rate that Double.parseDouble rejects is shown as raw text in place of a
                // product. With the reset value "0", every product is 0.0.
                result = Double.toString(amount * Double.parseDouble(rates[i]));
            } catch (Exception e) {
                result = rates[i];
            }

            if (!units[i].equals(baseCurrency)) {
                items.add(new ResultRow(units[i], baseCurrency + "/" + units[i], rateDates[i], result, rates[i] + "*" + baseCurrency));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Sets the StrictMode policy of the calling thread to permit all operations, network
        // access on that thread included.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        baseCurrency = "EUR";
        selectedPosition = 0;
        response = "";
        units = new String[]{
                "EUR",
                "USD",
                "AED",
                "ALL",
                "ANG",
                "AMD",
                "ARS",
                "AUD",
                "AWG",
                "BBD",
                "BDT",
                "BGN",
                "BHD",
                "BIF",
                "BMD",
                "BOB",
                "BRL",
                "BTN",
                "BYR",
                "CAD",
                "CLP",
                "CHF",
                "CNY",
                "CRC",
                "CZK",
                "DJF",
                "DKK",
                "DOP",
                "DZD",
                "ECS",
                "EGP",
                "ERN",
                "FKP",
                "FJD",
                "GBP",
                "GIP",
                "GMD",
                "GNF",
                "GTQ",
                "GYD",
                "HKD",
                "HNL",
                "HRK",
                "HTG",
                "HUF",
                "IDR",
                "ILS",
                "INR",
                "IQD",
                "IRR",
                "ISK",
                "JMD",
                "JPY",
                "KHR",
                "KMF",
                "KPW",
                "KRW",
                "KZT",
                "LAK",
                "LBP",
                "LRD",
                "LSL",
                "LTL",
                "LVL",
                "LYD",
                "MDL",
                "MKD",
                "MMK",
                "MNT",
                "MOP",
                "MRO",
                "MUR",
                "MVR",
                "MWK",
                "MXN",
                "MYR",
                "NAD",
                "NGN",
                "NIO",
                "NOK",
                "NPR",
                "NZD",
                "OMR",
                "PAB",
                "PEN",
                "PGK",
                "PHP",
                "PLN",
                "PYG",
                "QAR",
                "RON",
                "RUB",
                "RWF",
                "SAR",
                "SBD",
                "SDG",
                "SEK",
                "SGD",
                "SHP",
                "SLL",
                "SOS",
                "SVC",
                "SYP",
                "THB",
                "TOP",
                "TRY",
                "TTD",
                "TWD",
                "TZS",
                "UAH",
                "UGX",
                "UYU",
                "UZS",
                "VEF",
                "VND",
                "VUV",
                "WST",
                "XAF",
                "XAU",
                "XCD",
                "XOF",
                "XPF",
                "XPT",
                "YER",
                "ZAR",
        };

        // Both arrays must have the same length as units, because buildRows, resetRates and
        // fetchRates index all three with the same i.
        rates = new String[units.length];
        rateDates = new String[units.length];

        resetRates();
        buildRows();

        hint1 = "E1";
        title = "E1";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        try {
            amount = Double.parseDouble(value1);
        } catch (NumberFormatException e) {
            // As with a rate that is not a number, the text is shown instead of a result.
            items.add(new ResultRow(selectedUnit, selectedUnit, "", value1, selectedUnit));
            return;
        }
        // The base changes only after the amount parses. The rates are then fetched for pairs that
        // start with this code.
        baseCurrency = selectedUnit;
        new ComputeTask().execute("");
    }

    @Override
    public void computeResults() {
        fetchRates();
        buildRows();
    }

    /**
     * Every rate becomes "0" and every date becomes empty. A fetch that throws before parsing
     * therefore leaves zeros, not rates for the previous base.
     */
    public void resetRates() {
        for (int i = 0; i < units.length; i++) {
            rates[i] = "0";
            rateDates[i] = "";
        }
    }

    public void fetchRates() {
        resetRates();
        response = "";
        // One query for all pairs of the base currency with every listed currency
        String urlStr = "http://query.yahooapis.com/v1/public/yql?q=select%20%2a%20from%20yahoo.finance.xchange%20where%20pair%20in%20%28%22";
        try {
            // Each pair is the base code followed by one listed code, written as quoted,
            // comma-separated items. The last pair takes the closing part instead of a separator,
            // giving EUREUR, EURUSD, ... EURZAR for base EUR.
            for (int i = 0; i < units.length - 1; i++) {
                urlStr = urlStr + baseCurrency + units[i] + "%22,%20%22";
            }
            urlStr = urlStr + baseCurrency + units[units.length - 1] + "%22%29&env=store://datatables.org/alltableswithkeys";

            URL url = new URL(urlStr);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    response = response + line;
                }
            }
            int rateCount = 0;
            int dateCount = 0;
            int timeCount = 0;
            // Splitting on '>' leaves each element value attached to its closing tag, e.g.
            // "1.08</Rate", and removing the tag text leaves the value. Values are stored in the
            // order they appear, so the n-th rate is matched to units[n]. The count checks stop
            // extra entries from overrunning the arrays.
            String[] pieces = response.split(">");
            for (int i = 0; i < pieces.length; i++) {
                if (pieces[i].contains("</Rate") && rateCount < rates.length) {
                    rates[rateCount] = pieces[i].replace("</Rate", "");
                    rateCount++;
                }
                if (pieces[i].contains("</Date") && dateCount < rateDates.length) {
                    // A date is stored as " (date, " and is completed by the next time value.
                    rateDates[dateCount] = " (" + pieces[i].replace("</Date", "") + ", ";
                    dateCount++;
                }
                if (pieces[i].contains("</Time") && timeCount < rateDates.length) {
                    if (dateCount != 0) {
                        // Appends the time to the latest date, giving " (date, time)". The result
                        // is stored at the time's own count, so it lines up with the rate at the
                        // same position.
                        rateDates[timeCount] = rateDates[dateCount - 1] + pieces[i].replace("</Time", "") + ")";
                    }
                    timeCount++;
                }
            }
        } catch (MalformedURLException e) {
            // A failure is only logged. The rates keep what was set before it, at least the reset
            // zeros.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
