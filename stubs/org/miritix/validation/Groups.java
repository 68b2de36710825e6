/*
 * Stand-in for the maker's org.miritix framework, which can't be had here: only the members this
 * project calls.
 */
package org.miritix.validation;

/**
 * Markers of the validation groups a validator is registered for.
 */
public class Groups {
    public interface SAVE {
    }

    public interface UPDATE {
    }

    public interface UPDATE_A {
    }

    public interface MERGE {
    }
}
