/*
 * Puts the device's rooted status and the current time into a small JSON object and AES-encrypts
 * it into Base64 text. The IV and key come from two native methods and the cipher transformation
 * from a string resource. deviceManager must be assigned before encryptDeviceInfo is called.
 */
package com.dortetra.android.util;

import android.content.Context;
import android.util.Base64;

import com.dortetra.android.R;

import app.core.DeviceSecurityChecker;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class DeviceCareUtils {
    public final Context context;
    public DeviceSecurityChecker deviceManager;

    public DeviceCareUtils(Context context) {
        this.context = context;

        // Loaded in the constructor so iV() and sKey() are bound before any encryption.
        System.loadLibrary("native-lib");
    }

    private native String iV();
    private native String sKey();

    public final String encryptDeviceInfo() {
        JsonObject paramsBuilder = new JsonObject();
        DeviceSecurityChecker deviceManager = this.deviceManager;

        // Called outside the try block, so a null deviceManager throws instead of giving the null
        // return.
        String valueOf = String.valueOf(deviceManager.isRooted());
        long currentTimeMillis = System.currentTimeMillis();
        paramsBuilder.addProperty("result", valueOf);
        Long valueOf2 = Long.valueOf(currentTimeMillis);
        JsonElement timeValue = valueOf2 == null ? JsonNull.INSTANCE : new JsonPrimitive(valueOf2);
        paramsBuilder.add("time", timeValue);

        // The JSON looks like {"result":"true","time":<millis>}, with the root flag stored as a
        // string.
        String jsonObject = paramsBuilder.toString();

        try {
            Charset charSet = Charset.forName("UTF8");
            byte[] src = jsonObject.getBytes(charSet);

            // IV
            String iv = this.iV().substring(4, 20);
            Charset charSet2 = StandardCharsets.UTF_8;
            // Characters 4 to 19 of the native string, 16 in all, form the IV; a string shorter
            // than 20 characters throws and ends in the null return.
            byte[] ivbytes = iv.getBytes(charSet2);
            IvParameterSpec iv_parameter_spec = new IvParameterSpec(ivbytes);

            // SK
            String secret_key = this.sKey().substring(4, 20);
            Charset charSet3 = StandardCharsets.UTF_8;
            // The key is likewise 16 characters, which become 16 bytes when they are single-byte
            // UTF-8, the size of an AES-128 key.
            byte[] secret_key_bytes = secret_key.getBytes(charSet3);
            SecretKeySpec secret_key_spec = new SecretKeySpec(secret_key_bytes, "AES");

            Cipher cipher = Cipher.getInstance(context.getString(R.string.pk));
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, secret_key_spec, iv_parameter_spec);
            byte[] buff = cipher.doFinal(src);
            // Flag 0 is Base64.DEFAULT, which also inserts line breaks into long output.
            return Base64.encodeToString(buff, 0);
        } catch (Exception e) {
            // Any failure in charset lookup, key setup or encryption is logged, and the caller
            // gets null.
            e.printStackTrace();
            return null;
        }
    }
}
