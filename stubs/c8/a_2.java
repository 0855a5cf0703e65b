/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): the AVTransport action GetMediaInfo. Only the members DlnaController calls, and what makes them work.
 */
package c8;

public abstract class a_2 extends h7.a_2 {
    protected a_2(s7.n_2 service) {
        super(service, "GetMediaInfo");
    }

    /** The media info received. */
    public abstract void ˊ(l7.c_2 invocation, f8.b_2 mediaInfo);

    @Override
    protected void received(l7.c_2 invocation, Object output) {
        ˊ(invocation, (f8.b_2) output);
    }
}
