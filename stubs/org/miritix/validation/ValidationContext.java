/*
 * Stand-in for the maker's org.miritix framework, which can't be had here: only the members this
 * project calls.
 */
package org.miritix.validation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.BeanFactory;

/**
 * IValidationContext taking each registered validator, a prototype bean, from the Spring context.
 */
public class ValidationContext implements IValidationContext {
    private final BeanFactory beanFactory;
    private final Map<List<Class<?>>, Class<? extends ConstraintValidator<?>>> validators = new HashMap<>();

    public ValidationContext(BeanFactory beanFactory) {
        this.beanFactory = beanFactory;
    }

    public void register(Class<?> type, Class<?> group, Class<? extends ConstraintValidator<?>> validator) {
        validators.put(Arrays.asList(type, group), validator);
    }

    @Override
    public void assertValid(Object item, Class<?> type, Class<?> group) {
        Map<String, String> errors = new LinkedHashMap<>();
        validate(item, type, group, null, "", errors);
        if (!errors.isEmpty()) {
            throw new ValidationException(errors);
        }
    }

    @SuppressWarnings("unchecked")
    void validate(Object item, Class<?> type, Class<?> group, Object state, String prefix, Map<String, String> errors) {
        ConstraintValidator<Object> validator =
                (ConstraintValidator<Object>) beanFactory.getBean(validators.get(Arrays.asList(type, group)));
        validator.start(this, item, prefix, errors);
        validator.validate(state);
    }
}
