/*
 * Lets Moshi read polymorphic JSON. A RuntimeType, made through its Builder and registered on the
 * factory, names a base class, the field holding the label, and the label of each subclass. When
 * Moshi asks for that base class, create returns a RuntimeTypeAdapter that reads the object, picks
 * the subclass by label and delegates to Moshi's adapter for it. JsonContentType supplies the
 * feed's labels to a builder.
 */
package com.alroren.platform.util;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Moshi factory for abstract base types whose JSON objects name their concrete class in a label
 * field, e.g. {"type":"news", ...}. The label stays in the object, so the subclass can keep it too.
 */
public class RuntimeTypeJsonAdapterFactory implements JsonAdapter.Factory {

    /**
     * Searched in registration order; if two entries share a base class, the first one wins.
     */
    private final List<RuntimeType<?>> mRuntimeTypes = new ArrayList<>();

    public RuntimeTypeJsonAdapterFactory() {
    }

    public RuntimeTypeJsonAdapterFactory registerRuntimeType(RuntimeType<?> runtimeType) {
        mRuntimeTypes.add(runtimeType);
        return this;
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        // Qualified requests (with annotations) are left to other factories.
        if (!annotations.isEmpty()) {
            return null;
        }
        // Only the base type itself; the subtypes get Moshi's own adapters.
        Class<?> rawType = Types.getRawType(type);
        for (RuntimeType<?> runtimeType : mRuntimeTypes) {
            // Exact class identity, so the subclasses never match here; that keeps the delegation
            // in fromJson from coming back to this factory and recursing.
            if (runtimeType.mBaseType == rawType) {
                // nullSafe makes a JSON null read as null instead of failing the object check in
                // fromJson.
                return new RuntimeTypeAdapter<>(runtimeType, moshi).nullSafe();
            }
        }
        return null;
    }

    public static class RuntimeType<T> {
        private final Class<T> mBaseType;
        private final String mLabelKey;
        /**
         * Maps each label to its subclass; a label absent from this map fails the read.
         */
        private final Map<String, Class<? extends T>> mSubtypes;

        private RuntimeType(Class<T> baseType, String labelKey, Map<String, Class<? extends T>> subtypes) {
            mBaseType = baseType;
            mLabelKey = labelKey;
            mSubtypes = subtypes;
        }

        public static <T> Builder<T> of(Class<T> baseType, String labelKey) {
            return new Builder<>(baseType, labelKey);
        }

        public static class Builder<T> {
            private final Class<T> mBaseType;
            private final String mLabelKey;
            private final Map<String, Class<? extends T>> mSubtypes = new LinkedHashMap<>();

            private Builder(Class<T> baseType, String labelKey) {
                mBaseType = baseType;
                mLabelKey = labelKey;
            }

            public Builder<T> registerSubtype(Class<? extends T> subtype, String label) {
                // Registering the same label twice keeps the later subclass.
                mSubtypes.put(label, subtype);
                return this;
            }

            public RuntimeType<T> build() {
                // Copies the map, so further registerSubtype calls on this builder do not change a
                // RuntimeType already built.
                return new RuntimeType<>(mBaseType, mLabelKey, new LinkedHashMap<>(mSubtypes));
            }
        }
    }

    /**
     * The section types of the home feed and the label each carries in its "type" field.
     */
    public enum JsonContentType {
        AD("ad"),
        NEWS("news"),
        PODCAST("podcast"),
        STREAM("stream"),
        UTILITIES("utilities");

        private final String mDataType;

        JsonContentType(String dataType) {
            mDataType = dataType;
        }

        public <T> void addSubtypeToBuilder(RuntimeType.Builder<T> builder, Class<? extends T> subtype) {
            builder.registerSubtype(subtype, mDataType);
        }

        /**
         * A null type gives false.
         */
        public boolean isDataType(String type) {
            return mDataType.equals(type);
        }

        public String getDataType() {
            return mDataType;
        }
    }

    private static final class RuntimeTypeAdapter<T> extends JsonAdapter<T> {
        private final RuntimeType<T> mRuntimeType;
        private final Moshi mMoshi;

        RuntimeTypeAdapter(RuntimeType<T> runtimeType, Moshi moshi) {
            mRuntimeType = runtimeType;
            mMoshi = moshi;
        }

        @Override
        public T fromJson(JsonReader reader) throws IOException {
            // Reads the whole value into plain maps, lists, strings, numbers and booleans first,
            // so the label can be found wherever it sits in the object.
            Object value = reader.readJsonValue();
            if (!(value instanceof Map)) {
                throw new JsonDataException("Expected an object for " + mRuntimeType.mBaseType.getSimpleName() + " at " + reader.getPath());
            }
            Object label = ((Map<?, ?>) value).get(mRuntimeType.mLabelKey);
            // A missing label looks up null and fails below; a numeric label such as 1 arrives as
            // the Double 1.0 and does not match a string label either.
            Class<? extends T> subtype = mRuntimeType.mSubtypes.get(label);
            if (subtype == null) {
                throw new JsonDataException("Unknown " + mRuntimeType.mLabelKey + " '" + label + "' at " + reader.getPath());
            }
            // For example, {"type":"news",...} with NEWS registered finds the news subclass, and
            // Moshi's class adapter converts the same tree, label field included.
            return mMoshi.adapter(subtype).fromJsonValue(value);
        }

        /**
         * The feed is only read.
         */
        @Override
        public void toJson(JsonWriter writer, T value) {
            throw new UnsupportedOperationException("Writing " + mRuntimeType.mBaseType.getSimpleName() + " is not supported");
        }
    }
}
