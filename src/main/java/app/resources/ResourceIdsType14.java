/*
 * Holds six int constants named after their own values, spread from 2131951624 to 2131952236 and
 * inlined at compile time.
 */
package app.resources;

public final class ResourceIdsType14 {
	public static final int resId2131951624 = 2131951624;
	public static final int resId2131951840 = 2131951840;
	public static final int resId2131952129 = 2131952129;
	public static final int resId2131952223 = 2131952223;
	public static final int resId2131952235 = 2131952235;
	public static final int resId2131952236 = 2131952236;
}
