/*
 * Declares an empty public class with no fields or methods.
 */
package app.result;

public class ResultBase {
}
