/*
 * Declares fifteen int constants named after their own values, which callers read as inlined
 * compile-time literals.
 */
package app.resources;

public final class ResourceIdsType13 {
	public static final int resId2131886081 = 2131886081;
	public static final int resId2131886084 = 2131886084;
	/**
	 * From here the values are consecutive up to 2131886097. The value 2131886085 is skipped
	 * before this field, and 2131886098 to 2131886100 are skipped before the last one.
	 */
	public static final int resId2131886086 = 2131886086;
	public static final int resId2131886087 = 2131886087;
	public static final int resId2131886088 = 2131886088;
	public static final int resId2131886089 = 2131886089;
	public static final int resId2131886090 = 2131886090;
	public static final int resId2131886091 = 2131886091;
	public static final int resId2131886092 = 2131886092;
	public static final int resId2131886093 = 2131886093;
	public static final int resId2131886094 = 2131886094;
	public static final int resId2131886095 = 2131886095;
	public static final int resId2131886096 = 2131886096;
	public static final int resId2131886097 = 2131886097;
	public static final int resId2131886101 = 2131886101;
}
