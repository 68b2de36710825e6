/*
 * Stand-in for the maker's org.miritix framework, which can't be had here: only the members this
 * project calls.
 */
package org.miritix;

/**
 * Base class of the domain classes.
 */
public abstract class Dtobase {
}
