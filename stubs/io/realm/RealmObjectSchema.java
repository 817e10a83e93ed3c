// Stand-in for Realm: one class of a schema, its fields and their attributes, as a migration edits
// them. Fields of object types are nullable unless made required; primitive fields are required.
package io.realm;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {

    private final String className;
    private final Map<String, FieldInfo> fields = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Realm rejects field types it cannot store and a second PRIMARY_KEY field in one class. This
     * stub accepts any Class and any number of primary keys. Only a duplicate field name is
     * refused, in add, and only the type's simple name is kept.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        Set<FieldAttribute> set = EnumSet.noneOf(FieldAttribute.class);
        for (FieldAttribute attribute : attributes) set.add(attribute);
        boolean nullable = !fieldType.isPrimitive() && !set.contains(FieldAttribute.REQUIRED)
                && !set.contains(FieldAttribute.PRIMARY_KEY);
        return add(fieldName, new FieldInfo(fieldType.getSimpleName(), nullable, set));
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, new FieldInfo(nameOf(objectSchema), true, EnumSet.noneOf(FieldAttribute.class)));
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, new FieldInfo("RealmList<" + nameOf(objectSchema) + ">", false,
                EnumSet.noneOf(FieldAttribute.class)));
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        return add(fieldName, new FieldInfo("RealmList<" + primitiveType.getSimpleName() + ">", false,
                EnumSet.noneOf(FieldAttribute.class)));
    }

    public RealmObjectSchema removeField(String fieldName) {
        field(fieldName);
        fields.remove(fieldName);
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        if (fields.containsKey(newFieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + newFieldName);
        }
        field(currentFieldName);
        Map<String, FieldInfo> renamed = new LinkedHashMap<>();
        for (Map.Entry<String, FieldInfo> entry : fields.entrySet()) {
            renamed.put(entry.getKey().equals(currentFieldName) ? newFieldName : entry.getKey(), entry.getValue());
        }
        fields.clear();
        fields.putAll(renamed);
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        field(fieldName).nullable = nullable;
        return this;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        return setNullable(fieldName, !required);
    }

    public boolean isNullable(String fieldName) {
        return field(fieldName).nullable;
    }

    public boolean isRequired(String fieldName) {
        return !field(fieldName).nullable;
    }

    private RealmObjectSchema add(String fieldName, FieldInfo info) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fields.put(fieldName, info);
        return this;
    }

    private FieldInfo field(String fieldName) {
        FieldInfo info = fields.get(fieldName);
        if (info == null) {
            throw new IllegalArgumentException("Field does not exist in '" + className + "': " + fieldName);
        }
        return info;
    }

    private static String nameOf(RealmObjectSchema schema) {
        if (schema == null) throw new IllegalArgumentException("The linked class is not in the schema");
        return schema.className;
    }

    private static final class FieldInfo {
        final String type;
        final Set<FieldAttribute> attributes;
        boolean nullable;

        FieldInfo(String type, boolean nullable, Set<FieldAttribute> attributes) {
            this.type = type;
            this.nullable = nullable;
            this.attributes = attributes;
        }
    }
}
