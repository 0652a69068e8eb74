// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which is not served here: no Alipay
// payment can be made on this host, so payV2 answers unpaid (a resultStatus other than the "9000" the app
// takes for paid) unless a test's own call has set the answer through answerNextPay.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> nextAnswer;

    public PayTask(Activity activity) {
    }

    /** Test hook: the next payV2 call returns this map instead of the unpaid answer. */
    public static synchronized void answerNextPay(Map<String, String> answer) {
        nextAnswer = answer;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            if (nextAnswer != null) {
                Map<String, String> answer = nextAnswer;
                nextAnswer = null;
                return answer;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "unpaid");
        result.put("memo", "Alipay is not available");
        result.put("result", "");
        return result;
    }
}
