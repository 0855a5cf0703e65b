/*
 * Mini-program launch parameters: user name, page path and numeric program type.
 */
package wxmodel;

public class LaunchMiniProgramParams {
    public String userName;
    public String path;
    public int miniprogramType;
}
