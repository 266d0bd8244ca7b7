/*
 * Static lookups of device and app facts: channel, device id, local IPv4 address, version name,
 * model, OS release, stored user id and a digest of the signing certificate. Each returns a
 * String. getClientIp, getVersionName and getSign return an empty string on failure instead of
 * throwing.
 */
package com.evtara.fws.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;

import com.evtara.fws.InitApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;

/**
 * 设备与应用信息（请求参数、请求头使用）
 */
public class SystemUtil {

    //渠道号
    public static String getChannel() {
        return "android";
    }

    //设备ID
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        // Reads ANDROID_ID through the application context, so callers pass no context.
        return Settings.Secure.getString(InitApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    //本机IPv4地址，无网络时为空串
    public static String getClientIp() {
        try {
            // Returns the first non-loopback IPv4 address in interface enumeration order. IPv6
            // addresses are skipped, and any exception ends with the empty string.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    //版本名称
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    //手机型号
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    //系统版本
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    //登录用户ID
    public static String getUid() {
        // With no stored USER_UID the default 0 is used, so the result is "0".
        return SpManager.getInstance(InitApplication.getAppContext()).get("USER_UID", 0) + "";
    }

    //应用签名的MD5
    public static String getSign(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            // Only the first signature is hashed. %02x writes each byte as two lowercase hex
            // digits, negative bytes included, so the result has 32 characters.
            for (byte b : MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray())) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
