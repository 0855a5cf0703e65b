/*
 * Defines a flat list of int constants, each named resId plus its own decimal value, used only as
 * compile-time constants with no behaviour. Java inlines such static final literals into every
 * reader, so edits here need the readers recompiled. A value changed without its name makes the
 * two disagree.
 */
package app.resources;

/**
 * Declared final and holding only constants. Because they are constant variables, its fields can
 * serve directly as case labels in a switch.
 */
public final class ResourceIdsType0A {
	/**
	 * For most of the list the fields come in pairs: a lower value from the 2131296327 to
	 * 2131296542 range, followed by a higher one from 2131296723 to 2131296918. The pairing is
	 * positional only, as no code here links the two.
	 */
	public static final int resId2131296327 = 2131296327;
	public static final int resId2131296725 = 2131296725;
	public static final int resId2131296328 = 2131296328;
	public static final int resId2131296730 = 2131296730;
	public static final int resId2131296329 = 2131296329;
	public static final int resId2131296729 = 2131296729;
	public static final int resId2131296332 = 2131296332;
	public static final int resId2131296732 = 2131296732;
	public static final int resId2131296333 = 2131296333;
	public static final int resId2131296731 = 2131296731;
	public static final int resId2131296335 = 2131296335;
	public static final int resId2131296734 = 2131296734;
	public static final int resId2131296339 = 2131296339;
	public static final int resId2131296736 = 2131296736;
	public static final int resId2131296341 = 2131296341;
	public static final int resId2131296735 = 2131296735;
	public static final int resId2131296342 = 2131296342;
	public static final int resId2131296760 = 2131296760;
	public static final int resId2131296345 = 2131296345;
	public static final int resId2131296742 = 2131296742;
	public static final int resId2131296347 = 2131296347;
	public static final int resId2131296781 = 2131296781;
	public static final int resId2131296380 = 2131296380;
	public static final int resId2131296763 = 2131296763;
	public static final int resId2131296416 = 2131296416;
	public static final int resId2131296782 = 2131296782;
	public static final int resId2131296417 = 2131296417;
	public static final int resId2131296898 = 2131296898;
	public static final int resId2131296425 = 2131296425;
	public static final int resId2131296733 = 2131296733;
	public static final int resId2131296426 = 2131296426;
	public static final int resId2131296431 = 2131296431;
	public static final int resId2131296723 = 2131296723;
	public static final int resId2131296432 = 2131296432;
	public static final int resId2131296724 = 2131296724;
	public static final int resId2131296465 = 2131296465;
	public static final int resId2131296911 = 2131296911;
	public static final int resId2131296474 = 2131296474;
	public static final int resId2131296897 = 2131296897;
	public static final int resId2131296502 = 2131296502;
	public static final int resId2131296912 = 2131296912;
	public static final int resId2131296513 = 2131296513;
	public static final int resId2131296914 = 2131296914;
	public static final int resId2131296518 = 2131296518;
	public static final int resId2131296918 = 2131296918;
	/**
	 * The last three values, 2131296542, 2131296587 and 2131296684, break the alternating pattern
	 * and have no higher partner after them.
	 */
	public static final int resId2131296542 = 2131296542;
	public static final int resId2131296587 = 2131296587;
	public static final int resId2131296684 = 2131296684;
}
