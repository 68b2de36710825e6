/*
 * Stand-in for the maker's org.miritix framework, which can't be had here: only the members this
 * project calls.
 */
package org.miritix;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * IMapper by reflection on the getters and setters of the given type.
 */
public class Mapper implements IMapper {

    @Override
    public void map(Object item, Class<?> type) {
        for (PropertyDescriptor property : properties(type)) {
            Object value = get(item, property);
            if (value instanceof List) {
                PropertyDescriptor owner = property(elementType(property), p -> p.getPropertyType() == type);
                for (Object element : (List<?>) value) {
                    set(element, owner, item);
                }
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void mapTo(Object source, Object target, Class<?> type) {
        for (PropertyDescriptor property : properties(type)) {
            Object value = get(source, property);
            if (value instanceof List) {
                merge((List<?>) value, (List<Object>) get(target, property), elementType(property), target, type);
            } else if (value != null) {
                set(target, property, value);
            }
        }
    }

    /**
     * Maps each source element onto the target element of the same id, adds the ones without id
     * and removes the target elements that source no longer holds.
     */
    private void merge(List<?> source, List<Object> target, Class<?> elementType, Object owner, Class<?> ownerType) {
        PropertyDescriptor id = property(elementType, p -> p.getName().equals("id"));
        List<Object> ids = new ArrayList<>();
        for (Object element : source) {
            ids.add(get(element, id));
        }
        target.removeIf(element -> !ids.contains(get(element, id)));
        for (Object element : source) {
            Object key = get(element, id);
            if (key == null) {
                set(element, property(elementType, p -> p.getPropertyType() == ownerType), owner);
                target.add(element);
            } else {
                for (Object existing : target) {
                    if (key.equals(get(existing, id))) {
                        mapTo(element, existing, elementType);
                    }
                }
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T filter(T item, Class<T> type, byte level) {
        if (item == null) {
            return null;
        }
        T result;
        try {
            result = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (PropertyDescriptor property : properties(type)) {
            Level propertyLevel = property.getReadMethod().getAnnotation(Level.class);
            if (propertyLevel != null && propertyLevel.value() > level) {
                continue;
            }
            Object value = get(item, property);
            if (value instanceof Dtobase) {
                value = filter(value, (Class<Object>) property.getPropertyType(), level);
            } else if (value instanceof List) {
                value = filterList((List<Object>) value, (Class<Object>) elementType(property), level);
            }
            set(result, property, value);
        }
        return result;
    }

    @Override
    public <T> List<T> filterList(List<T> items, Class<T> type, byte level) {
        List<T> result = new ArrayList<>();
        for (T item : items) {
            result.add(filter(item, type, level));
        }
        return result;
    }

    private static PropertyDescriptor[] properties(Class<?> type) {
        try {
            return Introspector.getBeanInfo(type, Dtobase.class).getPropertyDescriptors();
        } catch (IntrospectionException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static PropertyDescriptor property(Class<?> type, Predicate<PropertyDescriptor> test) {
        for (PropertyDescriptor property : properties(type)) {
            if (test.test(property)) {
                return property;
            }
        }
        return null;
    }

    private static Class<?> elementType(PropertyDescriptor property) {
        return (Class<?>) ((ParameterizedType) property.getReadMethod().getGenericReturnType()).getActualTypeArguments()[0];
    }

    private static Object get(Object item, PropertyDescriptor property) {
        try {
            return property.getReadMethod().invoke(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object item, PropertyDescriptor property, Object value) {
        try {
            property.getWriteMethod().invoke(item, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
