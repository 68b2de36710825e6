/*
 * Stand-in for the maker's org.miritix framework, which can't be had here: only the members this
 * project calls.
 */
package org.miritix.validation;

public interface IValidationContext {

    /**
     * Runs the validator registered for type and group on item.
     * @throws ValidationException carrying every failed field with its message
     */
    void assertValid(Object item, Class<?> type, Class<?> group);
}
