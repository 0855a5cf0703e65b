/*
 * An argument class with no fields, so any JSON maps to an empty object.
 */
package param;

public class SearchParam {
}
