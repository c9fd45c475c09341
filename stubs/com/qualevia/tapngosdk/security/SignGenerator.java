// Stand-in for the Tap & Go SDK's request signer (the SDK is not served by any registry): the
// keyed hash, in hex, of the non-null fields as "key=value" joined by "&" in key order.
package com.qualevia.tapngosdk.security;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignGenerator {
    public enum HashType {
        HashTypeHMACSHA512("HmacSHA512");

        final String algorithm;

        HashType(String algorithm) {
            this.algorithm = algorithm;
        }
    }

    private final HashType hashType;
    private final String key;

    public SignGenerator(HashType hashType, String key) {
        this.hashType = hashType;
        this.key = key;
    }

    public String generateSignature(Map<String, String> fields) throws Exception {
        StringJoiner joined = new StringJoiner("&");
        for (Map.Entry<String, String> field : new TreeMap<>(fields).entrySet()) {
            if (field.getValue() != null) joined.add(field.getKey() + "=" + field.getValue());
        }
        Mac mac = Mac.getInstance(hashType.algorithm);
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), hashType.algorithm));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(joined.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
