/*
 * Holds the messages validators attach to failed checks. Several messages repeat a bound that
 * validators pass separately, for example 2 and 50 in mustHaveLengthBetween, so changing a bound
 * means changing its message too.
 */
package org.miritix.example.knockout.validation;

public class Errors {
	public static String MUST_BE_EMPTY = "must be empty";
	public static String REQUIRED = "is required";
	public static String LENGTH_2_AND_50 = "must be between 2 and 50 characters";
	public static String LENGTH_5_AND_50 = "must be between 5 and 50 characters";
	/**
	 * Used with mustHaveLengthBetween(5, 5) for shipZip, so the length must be exactly 5.
	 */
	public static String LENGTH_ZIP = "must be 5 characters";
	public static String GREATER_ZERO = "must be greater than zero";
	public static String WRONG_FORMAT = "wrong format";
	public static String WRONG_COUNT = "is wrong count";
	public static String EMAIL = "must be valid email";
	public static String MUST_BE_MONEY = "must be numeric amount of money";
	public static String MUST_BE_ID = "must be numeric ID value";
	public static String MUST_BE_NUMBER = "must be number";	
}
