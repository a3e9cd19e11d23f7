/*
 * Replacement for the photo upload host's tokens (see ApiServer): policy, signature and check, in
 * the form the qiniu SDK reads (access key, HMAC-SHA1 signature, URL-safe Base64 policy).
 */
package apiserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class UploadTokens {
    static String base64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    static String sign(String secret, String encodedPolicy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return base64(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** True for a token this server signed whose deadline has not passed. */
    static boolean valid(String token, String accessKey, String secret) {
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3 || !parts[0].equals(accessKey) || !parts[1].equals(sign(secret, parts[2]))) return false;
        JsonObject policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        return policy.get("deadline").getAsLong() > System.currentTimeMillis() / 1000;
    }
}
