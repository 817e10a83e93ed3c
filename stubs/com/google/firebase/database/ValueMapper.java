// Stand-in for the Firebase Realtime Database: turns the app's values into the tree's values and
// back. Stored: strings, booleans, whole numbers as Long, other numbers as Double, enums by name,
// maps, lists and arrays (as maps keyed "0", "1", ...), and objects by their public getters and
// public fields, less those marked @Exclude; nulls and empty maps are not stored, and
// ServerValue.TIMESTAMP becomes the current time. Read into a class: its no-argument constructor
// makes the object and each stored property goes to its setter, or else to the field of that name
// (a final one too); properties the class lacks are skipped.
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ValueMapper {

    private ValueMapper() {
    }

    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        // A Character is stored as a one-letter string here; the Firebase SDK refuses to serialize
        // a Character and throws DatabaseException.
        if (value instanceof Character) return value.toString();
        if (value instanceof Double || value instanceof Float) return number(((Number) value).doubleValue());
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (ServerValue.TIMESTAMP.equals(value)) return System.currentTimeMillis();
        TreeMap<String, Object> map = new TreeMap<>(Repo.KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Non-string keys are turned into strings with String.valueOf here, where the
                // Firebase SDK throws DatabaseException for a map whose keys are not strings.
                put(map, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object element : (Collection<?>) value) put(map, String.valueOf(index++), element);
        } else if (value.getClass().isArray()) {
            // Arrays are stored like lists here; the Firebase SDK throws DatabaseException when
            // asked to serialize an array.
            for (int i = 0; i < Array.getLength(value); i++) put(map, String.valueOf(i), Array.get(value, i));
        } else {
            for (Map.Entry<String, Object> property : properties(value).entrySet()) {
                put(map, property.getKey(), property.getValue());
            }
        }
        return map.isEmpty() ? null : Collections.unmodifiableMap(map);
    }

    private static void put(Map<String, Object> map, String key, Object value) {
        Object tree = toTree(value);
        if (tree != null) map.put(key, tree);
    }

    private static Object number(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 9.0E15) return (long) value;
        return value;
    }

    /**
     * Plain Java values: maps whose keys are 0..n-1 (at least half of them present) come back as
     * lists.
     */
    static Object toPlain(Object tree) {
        if (!(tree instanceof Map)) return tree;
        Map<?, ?> map = (Map<?, ?>) tree;
        int max = -1;
        boolean arrayLike = true;
        for (Object key : map.keySet()) {
            String k = (String) key;
            if (!k.matches("0|[1-9][0-9]{0,8}")) {
                arrayLike = false;
                break;
            }
            max = Math.max(max, Integer.parseInt(k));
        }
        if (arrayLike && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(toPlain(map.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> plain = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) plain.put((String) entry.getKey(), toPlain(entry.getValue()));
        return plain;
    }

    @SuppressWarnings("unchecked")
    static <T> T fromTree(Object tree, Class<T> type) {
        return (T) convert(tree, type);
    }

    private static Object convert(Object tree, Type type) {
        if (tree == null) return null;
        Class<?> raw = rawClass(type);
        if (raw == Object.class) return toPlain(tree);
        if (raw == String.class) {
            if (tree instanceof Map) throw mismatch(tree, raw);
            // Any leaf becomes a string here, so a stored 5L reads as "5", where the Firebase SDK
            // throws DatabaseException unless the stored value is already a string.
            return String.valueOf(tree);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            if (tree instanceof Boolean) return tree;
            throw mismatch(tree, raw);
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) return toNumber(tree, raw);
        if (raw.isEnum()) return toEnum(tree, raw);
        if (Map.class.isAssignableFrom(raw)) {
            if (!(tree instanceof Map)) throw mismatch(tree, raw);
            Type valueType = typeArgument(type, 1);
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) tree).entrySet()) {
                map.put((String) entry.getKey(), convert(entry.getValue(), valueType));
            }
            return map;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            // A stored map that does not look like a list is read as a list of its values here,
            // and a leaf as a one-element list, where the Firebase SDK throws DatabaseException
            // because it expected a List.
            Object plain = toPlain(tree);
            Collection<?> elements = plain instanceof List ? (List<?>) plain
                    : plain instanceof Map ? ((Map<?, ?>) plain).values() : Collections.singletonList(plain);
            Type elementType = typeArgument(type, 0);
            List<Object> list = new ArrayList<>();
            for (Object element : elements) list.add(convert(toTree(element), elementType));
            return list;
        }
        if (!(tree instanceof Map)) throw mismatch(tree, raw);
        return toBean((Map<?, ?>) tree, raw);
    }

    private static Object toNumber(Object tree, Class<?> raw) {
        Number number;
        if (tree instanceof Number) {
            number = (Number) tree;
        } else if (tree instanceof String) {
            try {
                // A numeric string such as "12" is read as a number here, and a long outside int
                // range is narrowed by intValue below, where the Firebase SDK throws
                // DatabaseException in both cases.
                number = Double.parseDouble((String) tree);
            } catch (NumberFormatException e) {
                throw mismatch(tree, raw);
            }
        } else {
            throw mismatch(tree, raw);
        }
        if (raw == Integer.class || raw == int.class) return number.intValue();
        if (raw == Long.class || raw == long.class) return number.longValue();
        if (raw == Double.class || raw == double.class) return number.doubleValue();
        if (raw == Float.class || raw == float.class) return number.floatValue();
        if (raw == Short.class || raw == short.class) return number.shortValue();
        if (raw == Byte.class || raw == byte.class) return number.byteValue();
        if (raw == Number.class) return number;
        throw mismatch(tree, raw);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object toEnum(Object tree, Class<?> raw) {
        try {
            return Enum.valueOf((Class<? extends Enum>) raw, String.valueOf(tree));
        } catch (IllegalArgumentException e) {
            throw new DatabaseException("Could not find enum value of " + raw.getName() + " for value \"" + tree + "\"");
        }
    }

    private static Object toBean(Map<?, ?> tree, Class<?> raw) {
        Object bean;
        try {
            Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + raw.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not deserialize object of class " + raw.getName(), e);
        }
        for (Map.Entry<?, ?> entry : tree.entrySet()) {
            String name = (String) entry.getKey();
            try {
                Method setter = setter(raw, name);
                if (setter != null) {
                    Object value = convert(entry.getValue(), setter.getGenericParameterTypes()[0]);
                    if (value != null || !setter.getParameterTypes()[0].isPrimitive()) setter.invoke(bean, value);
                    continue;
                }
                // Any declared field is set here, private and final ones included, where the
                // Firebase SDK sets only public fields and otherwise needs a public setter.
                Field field = field(raw, name);
                if (field == null) field = field(raw, "is" + capitalize(name));
                if (field == null || field.isAnnotationPresent(Exclude.class)) continue;
                Object value = convert(entry.getValue(), field.getGenericType());
                if (value == null && field.getType().isPrimitive()) continue;
                field.setAccessible(true);
                field.set(bean, value);
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not set property " + name + " of " + raw.getName(), e);
            }
        }
        return bean;
    }

    /**
     * The values of an object's public getters (getX, isX) and public fields, by property name.
     */
    private static Map<String, Object> properties(Object bean) {
        Map<String, Object> values = new TreeMap<>();
        Class<?> raw = bean.getClass();
        try {
            for (Field field : raw.getFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || excluded(raw, field.getName())) continue;
                values.put(field.getName(), field.get(bean));
            }
            for (Method method : raw.getMethods()) {
                String name = propertyName(method);
                if (name == null || method.isAnnotationPresent(Exclude.class) || excluded(raw, name)) continue;
                values.put(name, method.invoke(bean));
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not serialize object of class " + raw.getName(), e);
        }
        return values;
    }

    private static String propertyName(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                || method.getDeclaringClass() == Object.class || method.getReturnType() == void.class) {
            return null;
        }
        String name = method.getName();
        if (name.startsWith("get") && name.length() > 3) return decapitalize(name.substring(3));
        boolean isBoolean = method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class;
        if (isBoolean && name.startsWith("is") && name.length() > 2) return decapitalize(name.substring(2));
        return null;
    }

    private static boolean excluded(Class<?> raw, String name) {
        Field field = field(raw, name);
        return field != null && field.isAnnotationPresent(Exclude.class);
    }

    private static Method setter(Class<?> raw, String name) {
        String setterName = "set" + capitalize(name);
        for (Method method : raw.getMethods()) {
            if (method.getName().equals(setterName) && method.getParameterCount() == 1
                    && !Modifier.isStatic(method.getModifiers()) && !method.isAnnotationPresent(Exclude.class)) {
                return method;
            }
        }
        return null;
    }

    private static Field field(Class<?> raw, String name) {
        for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) return field;
            }
        }
        return null;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < arguments.length) return arguments[index];
        }
        return Object.class;
    }

    private static DatabaseException mismatch(Object tree, Class<?> raw) {
        return new DatabaseException("Failed to convert value of type " + tree.getClass().getName() + " to " + raw.getName());
    }

    private static String capitalize(String name) {
        return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    private static String decapitalize(String name) {
        return name.isEmpty() ? name : Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
