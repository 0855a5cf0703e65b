/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): the AVTransport action GetPositionInfo. Only the members DlnaController calls, and what makes them work.
 */
package c8;

public abstract class b_2 extends h7.a_2 {
    protected b_2(s7.n_2 service) {
        super(service, "GetPositionInfo");
    }

    /** The position info received. */
    public abstract void ˊ(l7.c_2 invocation, f8.c_2 positionInfo);

    @Override
    protected void received(l7.c_2 invocation, Object output) {
        ˊ(invocation, (f8.c_2) output);
    }
}
