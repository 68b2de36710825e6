/*
 * Stand-in for the maker's org.miritix framework, which can't be had here: only the members this
 * project calls.
 */
package org.miritix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Mapper level of a domain property, put on its getter: IMapper.filter keeps the property only up
 * to this level. A property without it is always kept.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Level {
    int value();
}
