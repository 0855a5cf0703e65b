/*
 * Copies the three keys out of a result map; a null map leaves all three null.
 */
package payment;

import java.util.Map;

/**
 * The Alipay SDK's result map: resultStatus, result and memo.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
        memo = rawResult == null ? null : rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        // Example: the values s, m and r give resultStatus={s};memo={m};result={r}, and a missing
        // key prints as null.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
