/*
 * Derives an IPv4 netmask, wildcard, network address, first and last host, broadcast address and
 * host count from four decimal octets and a prefix length. Each result is shown in decimal and as
 * 8-bit binary strings. All values live in per-octet String fields: onCalculated computes them and
 * addResultRows joins them with dots into rows. onCalculated first sets every field to "0", then
 * works in binary. It pads each octet to 8 bits, builds the mask as a run of ones and gets the
 * network by zeroing the host bits.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Calculator for subnet related parameter of a known IP address.
 */
public class SubnetCalculator extends CalculationFragment {

    private String netmaskOctet1;
    private String netmaskOctet2;
    private String netmaskOctet3;
    private String netmaskOctet4;

    private String networkOctet1;
    private String networkOctet2;
    private String networkOctet3;
    private String networkOctet4;

    private String wildcardOctet1;
    private String wildcardOctet2;
    private String wildcardOctet3;
    private String wildcardOctet4;

    /**
     * Only the last octet of the first and last host is stored. addResultRows takes octets 1 to 3
     * from the network address for the first host and from the broadcast address for the last
     * host.
     */
    private String hostMinOctet;
    private String hostMaxOctet;

    private String broadcastOctet1;
    private String broadcastOctet2;
    private String broadcastOctet3;
    private String broadcastOctet4;

    private String ipBinary1;
    private String ipBinary2;
    private String ipBinary3;
    private String ipBinary4;

    private String netmaskBinary1;
    private String netmaskBinary2;
    private String netmaskBinary3;
    private String netmaskBinary4;

    private String networkBinary1;
    private String networkBinary2;
    private String networkBinary3;
    private String networkBinary4;

    private String wildcardBinary1;
    private String wildcardBinary2;
    private String wildcardBinary3;
    private String wildcardBinary4;

    private String hostMinBinary;
    private String hostMaxBinary;

    private String broadcastBinary1;
    private String broadcastBinary2;
    private String broadcastBinary3;
    private String broadcastBinary4;

    /**
     * Holds all 32 address bits joined, then the same bits with the host part zeroed. It is split
     * into networkBinary1 to networkBinary4.
     */
    private String networkBits;

    /**
     * hostCount is 2^(32 - prefixLength) - 2, for example 62 for /26. resetValues resets neither
     * it nor prefixLength, so rows show their last values.
     */
    private int hostCount;

    private int prefixLength;

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        // addResultRows joins these value fields into the address row, so they start as "0" for
        // the first display.
        value7 = "0";
        value5 = "0";
        value4 = "0";
        value2 = "0";
        value1 = "0";
        // Must run before addResultRows so every row shows "0" rather than "null" from
        // concatenating unset String fields.
        resetValues();
        addResultRows();

        title = "a1";
        subtitle = "a2";
        footer = "b";

        hint1 = getString(R.string.IPAdresse) + " (___.xxx.xxx.xxx)";
        hint2 = getString(R.string.IPAdresse) + " (xxx.___.xxx.xxx)";
        hint4 = getString(R.string.IPAdresse) + " (xxx.xxx.___.xxx)";
        hint5 = getString(R.string.IPAdresse) + " (xxx.xxx.xxx.___)";
        hint7 = getString(R.string.Laenge) + " ("
                + getString(R.string.Netzmaske) + ") [bit]";

        // These are number-only keyboards for the four octets and the prefix length.
        // Integer.parseInt in onCalculated still throws NumberFormatException on text that is not
        // an integer, such as empty text.
        input1.setInputType(InputType.TYPE_CLASS_NUMBER);
        input2.setInputType(InputType.TYPE_CLASS_NUMBER);
        input4.setInputType(InputType.TYPE_CLASS_NUMBER);
        input5.setInputType(InputType.TYPE_CLASS_NUMBER);
        input7.setInputType(InputType.TYPE_CLASS_NUMBER);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        // Resetting first keeps results from an earlier address from mixing with this run's
        // results, including when this run stops early.
        resetValues();

        readInputs();

        // String to int
        prefixLength = Integer.parseInt(value7);

        // Conditions
        if (prefixLength >= 31 || prefixLength <= 1) {
            // Only prefix lengths 2 to 30 get past this check; any other value returns without
            // adding rows.
            return;
        }

        // IP address in 4x8 bit, binary representation
        ipBinary1 = toBinary8(value1);
        // toBinary8 turns "77" into "01001101". The third and fourth octets come from value4 and
        // value5, matching hint4 and hint5.
        ipBinary2 = toBinary8(value2);
        ipBinary3 = toBinary8(value4);
        ipBinary4 = toBinary8(value5);
        // An octet above 255 has no 8-bit form; like a bad prefix length, it adds no rows.
        if ((ipBinary1 + ipBinary2 + ipBinary3 + ipBinary4).length() > 32)
            return;

        // Netmask, calculated from CIDR notation
        if (prefixLength >= 24) {
            // Each branch writes 255 for octets the prefix covers fully and 0 for octets past it,
            // and builds the one partial octet from the bits left after those full octets.
            // Example: /26 makes buildNetmaskBits(24) return "11000000", so the mask is
            // 255.255.255.192. A prefix on an octet boundary makes the partial octet all zeros, so
            // /16 gives 255.255.0.0.
            netmaskOctet1 = "255";
            netmaskOctet2 = "255";
            netmaskOctet3 = "255";
            netmaskOctet4 = toDecimal(buildNetmaskBits(24));
            netmaskBinary1 = "11111111";
            netmaskBinary2 = "11111111";
            netmaskBinary3 = "11111111";
            netmaskBinary4 = buildNetmaskBits(24);
        } else if (prefixLength < 24 && prefixLength >= 16) {
            netmaskOctet1 = "255";
            netmaskOctet2 = "255";
            netmaskOctet3 = toDecimal(buildNetmaskBits(16));
            netmaskOctet4 = "0";
            netmaskBinary1 = "11111111";
            netmaskBinary2 = "11111111";
            netmaskBinary3 = buildNetmaskBits(16);
            netmaskBinary4 = "00000000";
        } else if (prefixLength < 16 && prefixLength >= 8) {
            netmaskOctet1 = "255";
            netmaskOctet2 = toDecimal(buildNetmaskBits(8));
            netmaskOctet3 = "0";
            netmaskOctet4 = "0";
            netmaskBinary1 = "11111111";
            netmaskBinary2 = buildNetmaskBits(8);
            netmaskBinary3 = "00000000";
            netmaskBinary4 = "00000000";
        } else {
            netmaskOctet1 = toDecimal(buildNetmaskBits(0));
            netmaskOctet2 = "0";
            netmaskOctet3 = "0";
            netmaskOctet4 = "0";
            netmaskBinary1 = buildNetmaskBits(0);
            netmaskBinary2 = "00000000";
            netmaskBinary3 = "00000000";
            netmaskBinary4 = "00000000";
        }

        // Wildcard is reverse netmask
        wildcardOctet1 = Integer.toString(255 - Integer.parseInt(netmaskOctet1));
        // Each wildcard octet is 255 minus the mask octet, so /26 gives 0.0.0.63.
        wildcardOctet2 = Integer.toString(255 - Integer.parseInt(netmaskOctet2));
        wildcardOctet3 = Integer.toString(255 - Integer.parseInt(netmaskOctet3));
        wildcardOctet4 = Integer.toString(255 - Integer.parseInt(netmaskOctet4));
        wildcardBinary1 = toBinary8(wildcardOctet1);
        wildcardBinary2 = toBinary8(wildcardOctet2);
        wildcardBinary3 = toBinary8(wildcardOctet3);
        wildcardBinary4 = toBinary8(wildcardOctet4);

        // Network is IP combined with netmask
        try {
            networkBits = ipBinary1 + ipBinary2 + ipBinary3 + ipBinary4;
            networkBits = networkBits.substring(0, prefixLength)
                    + networkBits.substring(prefixLength, 32).replace("1", "0");
            networkBinary1 = networkBits.substring(0, 8);
            networkBinary2 = networkBits.substring(8, 16);
            networkBinary3 = networkBits.substring(16, 24);
            networkBinary4 = networkBits.substring(24, 32);

            networkOctet1 = toDecimal(networkBinary1);
            networkOctet2 = toDecimal(networkBinary2);
            networkOctet3 = toDecimal(networkBinary3);
            networkOctet4 = toDecimal(networkBinary4);

            // Min host IP
            hostMinOctet = Integer.toString(Integer.parseInt(networkOctet4) + 1);
            // The first host adds 1 to the network's last octet. The last host adds the wildcard
            // minus 1, so /26 from .64 gives .65 and 64 + 63 - 1 = .126. Under /24 the last octets
            // are 0 and 255, giving .1 and .254.
            hostMinBinary = toBinary8(hostMinOctet);

            // Max host IP
            hostMaxOctet = Integer.toString(Integer.parseInt(networkOctet4) + Integer.parseInt(wildcardOctet4) - 1);
            hostMaxBinary = toBinary8(hostMaxOctet);


            // Broadcast IP
            broadcastOctet1 = Integer.toString(Integer.parseInt(networkOctet1) + Integer.parseInt(wildcardOctet1));
            broadcastOctet2 = Integer.toString(Integer.parseInt(networkOctet2) + Integer.parseInt(wildcardOctet2));
            broadcastOctet3 = Integer.toString(Integer.parseInt(networkOctet3) + Integer.parseInt(wildcardOctet3));
            broadcastOctet4 = Integer.toString(Integer.parseInt(networkOctet4) + Integer.parseInt(wildcardOctet4));
            broadcastBinary1 = toBinary8(broadcastOctet1);
            broadcastBinary2 = toBinary8(broadcastOctet2);
            broadcastBinary3 = toBinary8(broadcastOctet3);
            broadcastBinary4 = toBinary8(broadcastOctet4);
        } catch (Exception e) {
        }

        // Number of hosts
        hostCount = (int) Math.pow(2, 32 - prefixLength) - 2;

        // Bind changes
        addResultRows();
    }

    /**
     * Binds all parameter to the user interface.
     */
    private void addResultRows() {
        // Every row's formula argument is empty, unlike the other calculators, because these
        // values come from bit operations rather than arithmetic on the rows.
        items.add(new ResultRow("a", getString(R.string.IPAdresse), "",
                value1 + "." + value2 + "." + value4 + "." + value5, ""));
        items.add(new ResultRow("b", getString(R.string.Netzmaske)
                + " (" + Integer.toString(prefixLength) + " bit)", "",
                netmaskOctet1 + "." + netmaskOctet2 + "." + netmaskOctet3 + "." + netmaskOctet4, ""));
        items.add(new ResultRow("c", getString(R.string.Wildcard), "",
                wildcardOctet1 + "." + wildcardOctet2 + "." + wildcardOctet3 + "." + wildcardOctet4, ""));
        items.add(new ResultRow("d", getString(R.string.Netzwerk), "",
                networkOctet1 + "." + networkOctet2 + "." + networkOctet3 + "." + networkOctet4, ""));
        items.add(new ResultRow("e", getString(R.string.Host) + " (min)", "",
                networkOctet1 + "." + networkOctet2 + "." + networkOctet3 + "." + hostMinOctet, ""));
        items.add(new ResultRow("f", getString(R.string.Host) + " (max)", "",
                broadcastOctet1 + "." + broadcastOctet2 + "." + broadcastOctet3 + "." + hostMaxOctet, ""));
        items.add(new ResultRow("g", getString(R.string.Broadcast), "",
                broadcastOctet1 + "." + broadcastOctet2 + "." + broadcastOctet3 + "." + broadcastOctet4, ""));
        items.add(new ResultRow("h", getString(R.string.Hosts) + " (" + getString(R.string.Anzahl) + ")", "",
                Integer.toString(hostCount), ""));
        items.add(new ResultRow("i", getString(R.string.IPAdresse) + " (" + getString(R.string.Binaer) + ")", "",
                ipBinary1 + "." + ipBinary2 + "." + ipBinary3 + "." + ipBinary4, ""));
        items.add(new ResultRow("j", getString(R.string.Netzmaske)
                + " (" + Integer.toString(prefixLength) + " bit) ("
                + getString(R.string.Binaer) + ")", "",
                netmaskBinary1 + "." + netmaskBinary2 + "." + netmaskBinary3 + "." + netmaskBinary4, ""));
        items.add(new ResultRow("k", getString(R.string.Wildcard) + " (" + getString(R.string.Binaer) + ")", "",
                wildcardBinary1 + "." + wildcardBinary2 + "." + wildcardBinary3 + "." + wildcardBinary4, ""));
        items.add(new ResultRow("l", getString(R.string.Netzwerk) + " (" + getString(R.string.Binaer) + ")", "",
                networkBinary1 + "." + networkBinary2 + "." + networkBinary3 + "." + networkBinary4, ""));
        items.add(new ResultRow("m", getString(R.string.Host) + " (min) (" + getString(R.string.Binaer) + ")", "",
                networkBinary1 + "." + networkBinary2 + "." + networkBinary3 + "." + hostMinBinary, ""));
        items.add(new ResultRow("n", getString(R.string.Host) + " (max) (" + getString(R.string.Binaer) + ")", "",
                broadcastBinary1 + "." + broadcastBinary2 + "." + broadcastBinary3 + "." + hostMaxBinary, ""));
        items.add(new ResultRow("o", getString(R.string.Broadcast) + " (" + getString(R.string.Binaer) + ")", "",
                broadcastBinary1 + "." + broadcastBinary2 + "." + broadcastBinary3 + "." + broadcastBinary4, ""));
    }

    /**
     * Resets all values in binary and decimal to 0.
     */
    public void resetValues() {
        // Sets every string field that addResultRows reads, other than the value inputs, to "0". A
        // first display or a calculation cut short then shows zeros rather than null or octets
        // from an earlier run.
        ipBinary1 = "0";
        ipBinary2 = "0";
        ipBinary3 = "0";
        ipBinary4 = "0";
        netmaskBinary1 = "0";
        netmaskBinary2 = "0";
        netmaskBinary3 = "0";
        netmaskBinary4 = "0";
        wildcardBinary1 = "0";
        wildcardBinary2 = "0";
        wildcardBinary3 = "0";
        wildcardBinary4 = "0";
        networkBinary1 = "0";
        networkBinary2 = "0";
        networkBinary3 = "0";
        networkBinary4 = "0";
        hostMinBinary = "0";
        hostMaxBinary = "0";
        broadcastBinary1 = "0";
        broadcastBinary2 = "0";
        broadcastBinary3 = "0";
        broadcastBinary4 = "0";

        netmaskOctet1 = "0";
        netmaskOctet2 = "0";
        netmaskOctet3 = "0";
        netmaskOctet4 = "0";
        wildcardOctet1 = "0";
        wildcardOctet2 = "0";
        wildcardOctet3 = "0";
        wildcardOctet4 = "0";
        networkOctet1 = "0";
        networkOctet2 = "0";
        networkOctet3 = "0";
        networkOctet4 = "0";
        hostMinOctet = "0";
        hostMaxOctet = "0";
        broadcastOctet1 = "0";
        broadcastOctet2 = "0";
        broadcastOctet3 = "0";
        broadcastOctet4 = "0";

        networkBits = "0.0.0.0";
    }

    /**
     * Converts to binary and ensures that is has at least 8 bits.
     *
     * @param octet String
     * @return binary octet with 8 bits
     */
    public String toBinary8(String octet) {
        // Parses base 10, prints base 2, then pads zeros on the left: "5" becomes "101" and then
        // "00000101". Values above 255 stay longer than 8 bits, which onCalculated uses to reject
        // them. Text that is not an integer throws NumberFormatException.
        String binary = Integer.toString(Integer.parseInt(octet, 10), 2);

        if (binary.length() < 8) {
            do {
                binary = "0" + binary;
            } while (binary.length() < 8);
        }
        return binary;
    }

    /**
     * Converts to decimal.
     *
     * @param octet Binary octet.
     * @return Decimal octet.
     */
    public String toDecimal(String octet) {
        // Parses the bit string as base 2 and returns base 10 text, so "11000000" gives "192".
        String binary = Integer.toString(Integer.parseInt(octet, 2), 10);
        return binary;
    }

    /**
     * Builds the netmask bits of one octet, padded with "0" to 8 bits.
     *
     * @param pattern Number of prefix bits already covered by the preceding octets
     * @return Exemplary a bit string "11100000"
     */
    public String buildNetmaskBits(int pattern) {
        // Writes prefixLength - pattern ones, then pads with zeros to 8. Every caller passes the
        // bits already covered by full octets, so the count of ones stays between 0 and 7.
        // Example: prefix 20 with pattern 16 gives "1111", then "11110000", which is 240.
        String bit = "";
        for (int i = 0; i < prefixLength - pattern; i++)
            bit += "1";
        if (bit.length() < 8) {
            do {
                bit += "0";
            } while (bit.length() < 8);
        }
        return bit;
    }
}
