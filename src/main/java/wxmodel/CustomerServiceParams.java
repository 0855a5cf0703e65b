/*
 * Customer-service call parameters: the corp id and the service URL.
 */
package wxmodel;

public class CustomerServiceParams {
    public String corpId;
    public String url;
}
