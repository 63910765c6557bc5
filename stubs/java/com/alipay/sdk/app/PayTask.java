// Stand-in for Alipay's PayTask (payment is not rebuilt): pay answers at once, unpaid, with
// "resultStatus={...};result={...};memo={...}". The status answered is resultStatus: "6001"
// (cancelled by the user) unless a test sets it to "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** The resultStatus every pay call is answered with. */
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        String status = resultStatus;
        String result = "9000".equals(status) ? orderInfo : "";
        String memo = "9000".equals(status) ? "" : "payment not completed";
        return "resultStatus={" + status + "};result={" + result + "};memo={" + memo + "}";
    }
}
