/*
 * Stand-in for the maker's org.miritix framework, which can't be had here: only the members this
 * project calls.
 */
package org.miritix.validation;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Base of the validators: field() makes the current field, and each failed check records its
 * message on it; a field keeps its first message. Checks other than those of presence let null
 * pass.
 */
public abstract class ConstraintValidator<T> {
    private ValidationContext context;
    private T target;
    private String prefix;
    private Map<String, String> errors;
    private String field;
    private Object value;
    private boolean stopped;

    void start(ValidationContext context, T target, String prefix, Map<String, String> errors) {
        this.context = context;
        this.target = target;
        this.prefix = prefix;
        this.errors = errors;
    }

    public abstract void validate(Object state);

    public T getTarget() {
        return target;
    }

    public void field(String name, Object value) {
        this.field = name;
        this.value = value;
        this.stopped = false;
    }

    public boolean isAssigned() {
        return value != null;
    }

    public boolean isNull() {
        return value == null;
    }

    public void mustBeAssigned(String msg) {
        check(value != null, msg);
    }

    public void mustBeNotAssigned(String msg) {
        check(value == null, msg);
    }

    public void mustBeNotNull(String msg) {
        check(value != null, msg);
    }

    /**
     * Fails for a float or double that is NaN or infinite.
     */
    public void mustBeValidFormat(String msg) {
        check(!(value instanceof Float || value instanceof Double) || Double.isFinite(((Number) value).doubleValue()), msg);
    }

    public void mustRegexpr(String pattern, String msg) {
        check(value == null || Pattern.matches(pattern, value.toString()), msg);
    }

    public void mustHaveLengthBetween(int min, int max, String msg) {
        check(value == null || between(value.toString().length(), min, max), msg);
    }

    public void mustBeGreaterThan(Number number, String msg) {
        check(value == null || ((Number) value).doubleValue() > number.doubleValue(), msg);
    }

    public void mustHaveCountBetween(int min, int max, String msg) {
        check(value == null || between(((Collection<?>) value).size(), min, max), msg);
    }

    /**
     * Once the current field has failed, skips its further checks until the next field().
     */
    public void stop() {
        stopped = errors.containsKey(prefix + field);
    }

    /**
     * Validates each element of the current list field with the validator registered for type and
     * group; an element's fields are reported as field[index].name.
     */
    public void nestedList(Class<?> type, Class<?> group, Object state) {
        if (stopped || value == null) {
            return;
        }
        List<?> items = (List<?>) value;
        for (int i = 0; i < items.size(); i++) {
            context.validate(items.get(i), type, group, state, prefix + field + "[" + i + "].", errors);
        }
    }

    private static boolean between(int number, int min, int max) {
        return number >= min && number <= max;
    }

    private void check(boolean passed, String msg) {
        if (!passed && !stopped) {
            errors.putIfAbsent(prefix + field, msg);
        }
    }
}
