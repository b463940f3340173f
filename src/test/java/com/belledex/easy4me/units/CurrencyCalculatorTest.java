/*
 * Runs the currency calculator, id 232, against a local rates server reached as an HTTP proxy. It
 * checks every converted row against the server's per-euro rates file, then stops the server and
 * checks that the rows fall back to zero. The server and proxy properties are set up before each
 * test and undone after it.
 */
package com.belledex.easy4me.units;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.belledex.easy4me.Main.Activities.CalculatorsTest;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import ratesserver.RatesServer;

@RunWith(RobolectricTestRunner.class)
public class CurrencyCalculatorTest {

    private HttpServer server;

    @Before
    public void startRatesServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the proxy setting.
        server = RatesServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
    }

    @After
    public void stopRatesServer() {
        server.stop(0);
        // Cleared so that later tests in the JVM do not send requests to a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void convertsAtTheServersCrossRatesAndLeavesZerosWithoutTheServer() throws Exception {
        Properties perEuro = new Properties();
        try (InputStream in = new FileInputStream("stubs/ratesserver/rates.properties")) {
            perEuro.load(in);
        }
        CalculationFragment calc = CalculatorsTest.open(232, false);
        Spinner spinner = calc.getActivity().findViewById(R.id.S1);
        List<String> units = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            units.add(spinner.getAdapter().getItem(i).toString());
        }

        // The first input is USD's position in the spinner, as text.
        List<ResultRow> rows = CalculatorsTest.compute(calc, Integer.toString(units.indexOf("USD")), "100");
        assertEquals(units.size(), rows.size());
        assertEquals("USD", rows.get(0).getLabel());
        assertEquals("100.0", rows.get(0).getValue());
        double usdPerEuro = Double.parseDouble(perEuro.getProperty("USD"));
        // Rows after the first follow the spinner order with USD left out, so a unit at position i
        // before USD is row i+1.
        assertEquals(100 / usdPerEuro, Double.parseDouble(rows.get(units.indexOf("EUR") + 1).getValue()), 1e-3);
        int missing = 0;
        int row = 1;
        for (String unit : units) {
            if (unit.equals("USD")) continue;
            ResultRow r = rows.get(row++);
            assertEquals("USD/" + unit, r.getLabel());
            if (perEuro.containsKey(unit)) {
                // Rates are per euro, so 100 USD is 100/usdPerEuro euros. With USD at 1.25 and a
                // unit at 0.8, that gives 100*0.8/1.25 = 64.
                double expected = 100 * Double.parseDouble(perEuro.getProperty(unit)) / usdPerEuro;
                assertEquals(unit, expected, Double.parseDouble(r.getValue()), expected * 1e-5);
                // The unit text is a space and a parenthesised timestamp: two slash-separated
                // numbers, a four-digit year, then hours:minutes with am or pm.
                assertTrue(unit + r.getUnit(), r.getUnit().matches(" \\(\\d{1,2}/\\d{1,2}/\\d{4}, \\d{1,2}:\\d\\d[ap]m\\)"));
            } else {
                assertEquals(unit, "N/A", r.getValue());
                missing++;
            }
        }
        assertTrue(missing > 0);

        // Without the server the rates of the previous request are cleared, so every row shows 0.
        server.stop(0);
        rows = CalculatorsTest.compute(calc, "", "100");
        assertEquals(units.size(), rows.size());
        for (ResultRow r : rows.subList(1, rows.size())) {
            assertEquals(r.getLabel(), "0.0", r.getValue());
            assertEquals("", r.getUnit());
        }
    }
}
