/*
 * Subscribe-message parameters: the template id and a numeric scene.
 */
package wxmodel;

public class SubscribeParams {
    public String templateId;
    public int scene;
}
