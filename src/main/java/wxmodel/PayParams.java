/*
 * Payment request fields, all strings: app, partner and prepay ids, nonce, timestamp, package and
 * signature.
 */
package wxmodel;

public class PayParams {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
