/*
 * Business-view parameters: the business type and its query string.
 */
package wxmodel;

public class OpenBusinessViewParams {
    public String businessType;
    public String query;
}
