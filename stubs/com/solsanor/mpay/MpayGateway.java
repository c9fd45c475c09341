// Stand-in for the mPay payment gateway and, on the same server, the Tap & Go payment API that its
// Tap & Go orders go to: both are remote billing services that no registry serves. A small HTTP
// server on this machine: PayRequest.jsp answers each pay method's data from the posted form, and the
// Tap & Go payment API checks a request's signature and answers it unpaid unless setPaid(true).
package com.solsanor.mpay;

import com.qualevia.tapngosdk.security.SignGenerator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class MpayGateway {
    private static final String[] REQUIRED = {"merchantid", "ordernum", "amt", "currency", "paymethod", "hash"};

    private final HttpServer server;
    /** Tap & Go API key handed out for each order, by order number. */
    private final Map<String, String> apiKeys = new ConcurrentHashMap<>();
    /** The gateway's own key for the signatures it hands out. */
    private final String secret = UUID.randomUUID().toString();
    private volatile boolean paid;

    public MpayGateway() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/MPayMobi/PayRequest.jsp", exchange -> answer(exchange, () -> payRequest(readForm(exchange))));
        server.createContext("/paymentApi/payment/payAuth", exchange -> answer(exchange, () -> tapNGoPayAuth(readForm(exchange))));
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void stop() {
        server.stop(0);
    }

    private JSONObject payRequest(Map<String, String> form) throws Exception {
        for (String name : REQUIRED) {
            if (form.getOrDefault(name, "").isEmpty()) return null;
        }
        String orderNum = form.get("ordernum");
        JSONObject data = new JSONObject();
        switch (form.get("paymethod")) {
            case "42": // WeChat Pay
                Map<String, String> req = new HashMap<>();
                req.put("appId", "wx" + form.get("merchantid"));
                req.put("partnerId", form.get("merchantid"));
                req.put("prepayId", "wx" + orderNum);
                req.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
                req.put("package", "Sign=WXPay");
                req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                return new JSONObject(req).put("sign", sign(req, secret));
            case "23": // Alipay
            case "36":
                Map<String, String> order = new HashMap<>();
                order.put("out_trade_no", orderNum);
                order.put("total_amount", form.get("amt"));
                order.put("currency", form.get("currency"));
                return data.put("orderInfo", "biz_content=" + new JSONObject(order) + "&sign=" + sign(order, secret));
            case "27": // Octopus
                return data.put("octopusuri", "octopus://pay?ref=" + orderNum + "&amt=" + form.get("amt"));
            case "61": // Tap & Go
                String apiKey = UUID.randomUUID().toString();
                apiKeys.put(orderNum, apiKey);
                return data.put("appId", form.get("merchantid")).put("apiKey", apiKey).put("publicKey", "")
                        .put("callbackId", orderNum).put("merTradeNo", orderNum).put("totalPrice", form.get("amt"))
                        .put("currency", form.get("currency")).put("notifyUrl", form.get("notifyurl"))
                        .put("paymentType", "S");
            case "58": // Atome
                return data.put("merchantReferenceId", orderNum)
                        .put("appPaymentUrl", getUrl() + "/atome/pay?ref=" + orderNum);
            default:
                return null;
        }
    }

    private JSONObject tapNGoPayAuth(Map<String, String> form) throws Exception {
        String merTradeNo = form.get("merTradeNo");
        String apiKey = apiKeys.get(merTradeNo);
        String sign = form.remove("sign");
        JSONObject answer = new JSONObject().put("merTradeNo", merTradeNo);
        if (apiKey == null || !sign(form, apiKey).equals(sign)) {
            return answer.put("resultCode", "SA999");
        }
        if (!paid) return answer.put("resultCode", "SS101");
        return answer.put("resultCode", "SS100").put("tradeNo", "T" + merTradeNo).put("tradeStatus", "TRADE_FINISHED");
    }

    private static String sign(Map<String, String> fields, String key) throws Exception {
        return new SignGenerator(SignGenerator.HashType.HashTypeHMACSHA512, key).generateSignature(fields);
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private interface Answer {
        JSONObject get() throws Exception;
    }

    private static void answer(HttpExchange exchange, Answer answer) throws IOException {
        JSONObject json;
        int status;
        try {
            json = answer.get();
            status = json == null ? 400 : 200;
        } catch (Exception e) {
            json = null;
            status = 500;
        }
        byte[] body = json == null ? new byte[0] : json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
