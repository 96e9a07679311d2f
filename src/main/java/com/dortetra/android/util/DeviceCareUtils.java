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

import json.NullParam;
import json.ParamNumber;
import json.ParamValue;
import json.ParamsBuilder;

public final class DeviceCareUtils {
    public final Context context;
    public DeviceSecurityChecker deviceManager;

    public DeviceCareUtils(Context context) {
        this.context = context;

        System.loadLibrary("native-lib");
    }

    private native String iV();
    private native String sKey();

    public final String encryptDeviceInfo() {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        DeviceSecurityChecker deviceManager = this.deviceManager;

        String valueOf = String.valueOf(deviceManager.isRooted());
        long currentTimeMillis = System.currentTimeMillis();
        paramsBuilder.addProperty("result", valueOf);
        Long valueOf2 = Long.valueOf(currentTimeMillis);
        ParamValue timeValue = valueOf2 == null ? NullParam.INSTANCE : new ParamNumber(valueOf2);
        paramsBuilder.members.put("time", timeValue);

        String jsonObject = paramsBuilder.toString();

        try {
            Charset charSet = Charset.forName("UTF8");
            byte[] src = jsonObject.getBytes(charSet);

            // IV
            String iv = this.iV().substring(4, 20);
            Charset charSet2 = StandardCharsets.UTF_8;
            byte[] ivbytes = iv.getBytes(charSet2);
            IvParameterSpec iv_parameter_spec = new IvParameterSpec(ivbytes);

            // SK
            String secret_key = this.sKey().substring(4, 20);
            Charset charSet3 = StandardCharsets.UTF_8;
            byte[] secret_key_bytes = secret_key.getBytes(charSet3);
            SecretKeySpec secret_key_spec = new SecretKeySpec(secret_key_bytes, "AES");

            Cipher cipher = Cipher.getInstance(context.getString(R.string.pk));
            cipher.init(1, secret_key_spec, iv_parameter_spec);
            byte[] buff = cipher.doFinal(src);
            return Base64.encodeToString(buff, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
