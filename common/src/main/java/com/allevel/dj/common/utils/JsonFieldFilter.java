package com.allevel.dj.common.utils;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.springframework.util.StringUtils;

public class JsonFieldFilter {

    private static Map<Class, List<FieldHolder>> fieldFilterCache = new ConcurrentHashMap<>();

    /**
     * filter json object field
     *
     * @param fields allow project field
     * @param t      object need project it's field
     * @param <T>    object type
     * @return T object
     */
    public static <T> T filter(Set<String> fields, T t) {
        boolean isFieldNullOrEmpty = Objects.isNull(fields) || fields.isEmpty();
        List<FieldHolder> fieldHolders = getFields(t.getClass());
        if (Objects.isNull(fieldHolders) || fieldHolders.isEmpty()) {
            return t;
        }
        fieldHolders.forEach(fieldHolder -> {
            if (fieldHolder.isAssignable()
                    && (isFieldNullOrEmpty || !fields.contains(fieldHolder.getValue()))) {
                try {
                    Field field = fieldHolder.getField();
                    field.setAccessible(true);
                    field.set(t, null);
                } catch (IllegalAccessException e) {
                    //ignore
                }
            }
        });
        return t;

    }


    /**
     * filter json object fields
     *
     * @param fields allow project field
     * @param args   object list, each object need project it's
     * @param <T>    object type
     * @return List<T>,each obj of list also can be null
     */
    public static <T> List<T> filter(Set<String> fields, List<T> args) {
        List<T> result = new ArrayList<>(args.size());
        args.forEach(arg -> result.add(Objects.isNull(arg) ? null : filter(fields, arg)));
        return result;
    }

    /**
     * Only fields declared on clz itself are seen; inherited fields are not. An empty list is not
     * treated as cached, so classes with no fields are scanned on every call.
     */
    private static List<FieldHolder> getFields(Class clz) {
        List<FieldHolder> fieldHolders = fieldFilterCache.get(clz);
        if (Objects.isNull(fieldHolders) || fieldHolders.isEmpty()) {
            fieldHolders = Arrays.asList(clz.getDeclaredFields())
                    .stream().map(field -> {
                        Optional<Assignable> assignable = Optional.ofNullable(field.getAnnotation(Assignable.class));
                        return new FieldHolder(field, assignable.isPresent(),
                                assignable.isPresent() ? getFieldName(field) : null);
                    }).collect(Collectors.toList());
            fieldFilterCache.putIfAbsent(clz, fieldHolders);
        }
        return fieldHolders;
    }

    /**
     * judge whether field is save as .json object attribute, in any case
     * we should get the real name of attribute
     * 1. if JsonProperty is present of field
     * 2. if JsonProperty is not present
     *
     * @param field the field whose real name should be calculated
     * @return the real name
     */
    private static String getFieldName(Field field) {
        JsonProperty jsonProperty = field.getAnnotation(JsonProperty.class);
        return Objects.nonNull(jsonProperty) && !StringUtils.isEmpty(jsonProperty.value())
                ? jsonProperty.value() : field.getName();
    }

    private static class FieldHolder {
        private Field field;
        private boolean isAssignable;
        private String value;

        private FieldHolder(Field field, boolean isAssignable, String value) {
            this.field = field;
            this.isAssignable = isAssignable;
            this.value = value;
        }

        public Field getField() {
            return field;
        }

        public boolean isAssignable() {
            return isAssignable;
        }

        public String getValue() {
            return value;
        }
    }
}
