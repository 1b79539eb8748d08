/*
 * Declares an empty public class with no fields or methods.
 */
package app.Network.VideoUtils;

public class Custom {
}
