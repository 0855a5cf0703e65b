/*
 * Holds a fixed table of int constants, each named resId followed by the decimal digits of its own
 * value, with no methods, state or logic. Every field is static final and set from a literal, so
 * the Java compiler treats it as a constant and copies the number into any class that reads it. A
 * changed value therefore takes effect elsewhere only after those classes are recompiled, and a
 * value changed without its name makes the two disagree.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed. Reading a field does not load or initialize this
 * class, because constant reads are inlined, and the fields can serve directly as switch case
 * labels.
 */
public final class ResourceIdsType04 {
	/**
	 * The fields are not in numeric order: for most of the list they alternate between values near
	 * 2130968583 and values near 2130969147. No field depends on another, so reordering changes
	 * nothing.
	 */
	public static final int resId2130968583 = 2130968583;
	public static final int resId2130968992 = 2130968992;
	public static final int resId2130968584 = 2130968584;
	public static final int resId2130969147 = 2130969147;
	public static final int resId2130968586 = 2130968586;
	public static final int resId2130968998 = 2130968998;
	public static final int resId2130968588 = 2130968588;
	public static final int resId2130969292 = 2130969292;
	public static final int resId2130968589 = 2130968589;
	public static final int resId2130969291 = 2130969291;
	public static final int resId2130968590 = 2130968590;
	public static final int resId2130969530 = 2130969530;
	public static final int resId2130968591 = 2130968591;
	public static final int resId2130969554 = 2130969554;
	public static final int resId2130968593 = 2130968593;
	public static final int resId2130969552 = 2130969552;
	public static final int resId2130968605 = 2130968605;
	public static final int resId2130969581 = 2130969581;
	public static final int resId2130968609 = 2130968609;
	public static final int resId2130969580 = 2130969580;
	public static final int resId2130968612 = 2130968612;
	public static final int resId2130969704 = 2130969704;
	public static final int resId2130968613 = 2130968613;
	public static final int resId2130969626 = 2130969626;
	public static final int resId2130968625 = 2130968625;
	public static final int resId2130969783 = 2130969783;
	public static final int resId2130968626 = 2130968626;
	public static final int resId2130969848 = 2130969848;
	public static final int resId2130968627 = 2130968627;
	public static final int resId2130969509 = 2130969509;
	public static final int resId2130968645 = 2130968645;
	public static final int resId2130968733 = 2130968733;
	public static final int resId2130968965 = 2130968965;
	public static final int resId2130968763 = 2130968763;
	public static final int resId2130968988 = 2130968988;
	public static final int resId2130968774 = 2130968774;
	public static final int resId2130968828 = 2130968828;
	public static final int resId2130969847 = 2130969847;
	public static final int resId2130968830 = 2130968830;
	public static final int resId2130968832 = 2130968832;
	public static final int resId2130968833 = 2130968833;
	public static final int resId2130968834 = 2130968834;
	public static final int resId2130968860 = 2130968860;
	public static final int resId2130968883 = 2130968883;
}
