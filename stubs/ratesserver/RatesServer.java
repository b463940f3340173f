/*
 * Serves each currency pair from fixed per-euro rates in rates.properties, so, unlike live quotes,
 * a pair's rate stays the same from call to call while the file is unchanged, and the date and
 * time it gives are those of the request, not of a quote.
 */
package ratesserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the public rates service that CurrencyCalculator asks (a YQL query of the
 * yahoo.finance.xchange table at query.yahooapis.com), written for this project. An HTTP server on
 * loopback: the app keeps its URL and reaches this server as its proxy (-Dhttp.proxyHost=127.0.0.1
 * -Dhttp.proxyPort=PORT). For each pair the query names, in request order, it answers the cross
 * rate rate(to) / rate(from) from the reference rates per euro in rates.properties, with the
 * server's current date and time; a pair with a currency missing from that table is answered N/A.
 * Usage: java -cp target/classes ratesserver.RatesServer PORT
 */
public class RatesServer {

    private static final Pattern PAIR = Pattern.compile("\"([A-Za-z]{3})([A-Za-z]{3})\"");

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("Rates server on 127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on loopback; port 0 takes a free port (see getAddress()). */
    public static HttpServer start(int port) throws IOException {
        Properties rates = new Properties();
        // From the classpath if the build copied it there, else from the source folder.
        InputStream in = RatesServer.class.getResourceAsStream("rates.properties");
        if (in == null) in = new FileInputStream("stubs/ratesserver/rates.properties");
        try (InputStream stream = in) {
            rates.load(stream);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/public/yql", exchange -> answer(exchange, rates));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Properties rates) throws IOException {
        String query = "";
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String param : (rawQuery == null ? "" : rawQuery).split("&")) {
            if (param.startsWith("q=")) query = URLDecoder.decode(param.substring(2), StandardCharsets.UTF_8);
        }
        int code = 200;
        StringBuilder results = new StringBuilder();
        int count = 0;
        if (!query.toLowerCase(Locale.ROOT).contains("from yahoo.finance.xchange")) {
            code = 400;
        } else {
            LocalDateTime now = LocalDateTime.now();
            String date = now.format(DateTimeFormatter.ofPattern("M/d/yyyy", Locale.US));
            String time = now.format(DateTimeFormatter.ofPattern("h:mma", Locale.US)).toLowerCase(Locale.ROOT);
            Matcher pair = PAIR.matcher(query);
            while (pair.find()) {
                String from = pair.group(1).toUpperCase(Locale.ROOT);
                String to = pair.group(2).toUpperCase(Locale.ROOT);
                String name = from + "/" + to, rate = "N/A", rateDate = "N/A", rateTime = "N/A";
                if (rates.containsKey(from) && rates.containsKey(to)) {
                    double cross = Double.parseDouble(rates.getProperty(to)) / Double.parseDouble(rates.getProperty(from));
                    rate = new BigDecimal(cross, new MathContext(6)).stripTrailingZeros().toPlainString();
                    rateDate = date;
                    rateTime = time;
                } else {
                    name = "N/A";
                }
                results.append("<rate id=\"").append(from).append(to).append("\"><Name>").append(name)
                        .append("</Name><Rate>").append(rate).append("</Rate><Date>").append(rateDate)
                        .append("</Date><Time>").append(rateTime).append("</Time></rate>");
                count++;
            }
        }
        String body = code != 200 ? "<error><description>Query is not a yahoo.finance.xchange query</description></error>"
                : "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<query yahoo:count=\"" + count
                + "\" xmlns:yahoo=\"http://www.yahooapis.com/v1/base.rng\"><results>" + results + "</results></query>";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
