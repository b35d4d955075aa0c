/*
 * Declares an empty public class with no members.
 */
package de.mn77.ttlinks.convert;

public class Lib_Convert {

}
