/*
 * Groups fifteen int constants whose values all lie between 2131165193 and 2131166028, each named
 * after its own value and inlined into callers at compile time.
 */
package app.resources;

public final class ResourceIdsType06 {
	public static final int resId2131165193 = 2131165193;
	public static final int resId2131165194 = 2131165194;
	public static final int resId2131165206 = 2131165206;
	public static final int resId2131165207 = 2131165207;
	public static final int resId2131165225 = 2131165225;
	public static final int resId2131165226 = 2131165226;
	public static final int resId2131165238 = 2131165238;
	public static final int resId2131165239 = 2131165239;
	public static final int resId2131165243 = 2131165243;
	public static final int resId2131165244 = 2131165244;
	public static final int resId2131165245 = 2131165245;
	/**
	 * Values jump here from 2131165245 to 2131166024, a gap of 779 between the two runs.
	 */
	public static final int resId2131166024 = 2131166024;
	public static final int resId2131166025 = 2131166025;
	public static final int resId2131166027 = 2131166027;
	public static final int resId2131166028 = 2131166028;
}
