/*
 * Wraps a raw payment result map and keeps only its resultStatus, result and memo entries.
 * getOutTradeNo reads the order number out of the JSON stored in result.
 */
package com.evtara.fws.mvp.model.entity;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayResult {
    public String resultStatus;
    public String result;
    public String memo;

    /**
     * A null map leaves all three fields null. Keys other than the three names are ignored, and
     * TextUtils.equals compares the keys without failing on null.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    /**
     * @method 获取 Out_trade_no 订单号
     */
    public String getOutTradeNo() {
        if (TextUtils.isEmpty(result)) {
            return "";
        }
        // For example, a result of {"alipay_trade_app_pay_response":{"out_trade_no":"123"}} yields
        // "123". A missing nested object or malformed JSON throws a JSONException, which is
        // printed, and the method returns an empty string. A missing out_trade_no key also returns
        // an empty string.
        try {
            JSONObject jsonObject = new JSONObject(result).getJSONObject("alipay_trade_app_pay_response");
            if (jsonObject.has("out_trade_no")) {
                return jsonObject.getString("out_trade_no");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
