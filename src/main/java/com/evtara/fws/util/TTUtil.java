/*
 * Holds stateless helpers for price and phone formatting, URL and location checks, limiting
 * EditText input to two decimals, trimming trailing zeros and building an image-watermark URL
 * suffix.
 */
package com.evtara.fws.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.evtara.fws.util.des3.UrlSafeBase64Utils;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class TTUtil {

    /**
     * 金额部分使用的公共方法
     *
     * @param money 金额
     * @return 正确格式显示的金额，如果为0则显示0.00
     */
    public static String formatPrice(double money){
        if (money == 0) return "0.00";
        // DecimalFormat rounds half-even. For example, 3.14159 gives "3.14" and 12.5 gives
        // "12.50".
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(money);
    }

    /**
     * 隐藏部分手机号
     * @param phone 手机号
     * @return 输出打码后的字符串
     */
    public static final String maskPhone(String phone){
        if (!isPhoneNumber(phone)) throw  new IllegalArgumentException("手机号格式不正确!");
        // Masks the first run of 11 digits, keeping 3 and 4. For example, "13812345678" gives
        // "138****5678". An 11-character string without 11 digits is returned unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 只校验长度是否为11位
     */
    public static boolean isPhoneNumber(String mobiles) {

        if (TextUtils.isEmpty(mobiles)) return false;

        // Only the length is checked, not the characters.
        return mobiles.length() == 11;
    }

    /**
     * 判断是否为Url
     * @param UrlString
     * @return boolean
     */
    public static boolean isUrl(String UrlString) {
        if (TextUtils.isEmpty(UrlString)) return false;
        String regex = "[a-zA-Z]+://[^\\s]*";
        return Pattern.compile(regex).matcher(UrlString).matches();
    }

    /**
     * 根据定位类型判断定位是否有效
     * @param location 定位的参数
     */
    public static boolean isValidLocation (AMapLocation location){
        if (location == null) return false;
        int code = location.getLocationType();
        // Only these location type codes count as valid.
        return (code == 1) ||
                (code == 5) ||
                (code == 8) ||
                (code == 4) ||
                (code == 9);
    }

    /**
     * 获取上一次定位成功的定位信息
     * @param client 当前的定位的client
     * @return 定位的信息，如果上一次定位无效，则返回null
     */
    public static AMapLocation getLastValidLocation(AMapLocationClient client){

        // client must be non-null.
        AMapLocation location = client.getLastKnownLocation();

        if (!isValidLocation(location)) return null;
        return location;
    }

    /**
     * EditText限制输入小数点后两位工具类
     */
    public static void limitDecimalInput(EditText editText){

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().contains(".")) {
                    // Cuts anything beyond two digits after the first dot. For example, "3.141"
                    // becomes "3.14". setText runs this watcher again, which then finds nothing to
                    // change.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }

                // A lone "." becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero followed by anything but a dot resets the field to "0". For
                // example, "05" becomes "0", while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 去掉金额的尾数的.00
     *
     * @param value
     * @return
     */
    public static String trimZeros(String value){
        // Applies only when the dot is not the first character. It strips trailing zeros, then a
        // trailing dot. For example, "12.500" gives "12.5", "12.00" gives "12" and "100" is
        // unchanged.
        return value.indexOf(".") > 0 ? value.replaceAll("0+?$", "").replaceAll("[.]$", "") : value;
    }

    public static String trimmedText(EditText editText){
        return editText.getText().toString().trim();
    }

    public static String trimmedText(TextView textView){
        return textView.getText().toString().trim();
    }

    public static String addWatermark(String originUrl, String water){

        // An empty URL gives an empty string instead of a bare suffix.
        if (TextUtils.isEmpty(originUrl))
            return "";

        // Appends watermark parameters to the URL. The text is URL-safe Base64 encoded, and the
        // font, size, fill, opacity, corner and offsets are fixed values.
        String suffix = String.format(
                "%s%s",
                "&watermark/2",
                "/text/" + UrlSafeBase64Utils.encode(water)
                + "/font/5a6L5L2T"
                + "/fontsize/1400"
                + "/fill/I0ZGMDAwMA=="
                + "/dissolve/85"
                + "/gravity/SouthEast"  //右下
                + "/dx/20"
                + "/dy/20");

        return originUrl + suffix;
    }
}
