/*
 * Stand-in for the maker's org.miritix framework, which can't be had here: only the members this
 * project calls.
 */
package org.miritix;

import java.util.List;

/**
 * Copies domain objects property by property.
 */
public interface IMapper {

    /**
     * Readies a new object for saving: the elements of its lists get their back-reference set to it.
     */
    void map(Object item, Class<?> type);

    /**
     * Copies the properties that are not null in source onto target; lists are merged by id.
     */
    void mapTo(Object source, Object target, Class<?> type);

    /**
     * Returns a new object holding only the properties up to the given level.
     */
    <T> T filter(T item, Class<T> type, byte level);

    <T> List<T> filterList(List<T> items, Class<T> type, byte level);
}
