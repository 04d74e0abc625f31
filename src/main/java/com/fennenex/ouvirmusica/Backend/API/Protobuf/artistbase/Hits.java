package com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

public final class Hits extends GeneratedMessageLite<Hits, Hits.Builder> implements HitsOrBuilder {
    public static final int MONTH_FIELD_NUMBER = 2;
    public static final Hits DEFAULT_INSTANCE = new Hits();
    public static volatile Parser<Hits> PARSER = null;
    public static final int TOTAL_FIELD_NUMBER = 3;
    public static final int WEEK_FIELD_NUMBER = 1;
    public MapFieldLite<String, Integer> month_ = MapFieldLite.emptyMapField();
    public MapFieldLite<String, Integer> total_ = MapFieldLite.emptyMapField();
    public MapFieldLite<String, Integer> week_ = MapFieldLite.emptyMapField();

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Hits, Builder> implements HitsOrBuilder {
        public Builder() {
            super(Hits.DEFAULT_INSTANCE);
        }

        @Override
        public boolean containsWeek(String key) {
            if (key != null) {
                return ((Hits) this.instance).getWeekMap().containsKey(key);
            }
            throw null;
        }

        @Override
        public int getWeekCount() {
            return ((Hits) this.instance).getWeekMap().size();
        }

        @Override
        @Deprecated
        public Map<String, Integer> getWeek() {
            return getWeekMap();
        }

        @Override
        public Map<String, Integer> getWeekMap() {
            return Collections.unmodifiableMap(((Hits) this.instance).getWeekMap());
        }

        @Override
        public int getWeekOrDefault(String key, int defaultValue) {
            if (key != null) {
                Map<String, Integer> map = ((Hits) this.instance).getWeekMap();
                return map.containsKey(key) ? ((Integer) map.get(key)).intValue() : defaultValue;
            } else {
                throw null;
            }
        }

        @Override
        public int getWeekOrThrow(String key) {
            if (key != null) {
                Map<String, Integer> map = ((Hits) this.instance).getWeekMap();
                if (map.containsKey(key)) {
                    return ((Integer) map.get(key)).intValue();
                }
                throw new IllegalArgumentException();
            }
            throw null;
        }

        @Override
        public int getMonthCount() {
            return ((Hits) this.instance).getMonthMap().size();
        }

        @Override
        @Deprecated
        public Map<String, Integer> getMonth() {
            return getMonthMap();
        }

        @Override
        public Map<String, Integer> getMonthMap() {
            return Collections.unmodifiableMap(((Hits) this.instance).getMonthMap());
        }

        @Override
        public boolean containsMonth(String key) {
            if (key != null) {
                return ((Hits) this.instance).getMonthMap().containsKey(key);
            }
            throw null;
        }

        @Override
        public int getMonthOrDefault(String key, int defaultValue) {
            if (key != null) {
                Map<String, Integer> map = ((Hits) this.instance).getMonthMap();
                return map.containsKey(key) ? ((Integer) map.get(key)).intValue() : defaultValue;
            } else {
                throw null;
            }
        }

        @Override
        public int getMonthOrThrow(String key) {
            if (key != null) {
                Map<String, Integer> map = ((Hits) this.instance).getMonthMap();
                if (map.containsKey(key)) {
                    return ((Integer) map.get(key)).intValue();
                }
                throw new IllegalArgumentException();
            }
            throw null;
        }

        @Override
        public int getTotalCount() {
            return ((Hits) this.instance).getTotalMap().size();
        }

        @Override
        @Deprecated
        public Map<String, Integer> getTotal() {
            return getTotalMap();
        }

        @Override
        public Map<String, Integer> getTotalMap() {
            return Collections.unmodifiableMap(((Hits) this.instance).getTotalMap());
        }

        @Override
        public boolean containsTotal(String key) {
            if (key != null) {
                return ((Hits) this.instance).getTotalMap().containsKey(key);
            }
            throw null;
        }

        @Override
        public int getTotalOrDefault(String key, int defaultValue) {
            if (key != null) {
                Map<String, Integer> map = ((Hits) this.instance).getTotalMap();
                return map.containsKey(key) ? ((Integer) map.get(key)).intValue() : defaultValue;
            } else {
                throw null;
            }
        }

        @Override
        public int getTotalOrThrow(String key) {
            if (key != null) {
                Map<String, Integer> map = ((Hits) this.instance).getTotalMap();
                if (map.containsKey(key)) {
                    return ((Integer) map.get(key)).intValue();
                }
                throw new IllegalArgumentException();
            }
            throw null;
        }

        public Builder clearWeek() {
            copyOnWrite();
            ((Hits) this.instance).getMutableWeekMap().clear();
            return this;
        }

        public Builder removeWeek(String key) {
            if (key != null) {
                copyOnWrite();
                ((Hits) this.instance).getMutableWeekMap().remove(key);
                return this;
            }
            throw null;
        }

        public Builder putWeek(String key, int value) {
            if (key != null) {
                copyOnWrite();
                ((Hits) this.instance).getMutableWeekMap().put(key, Integer.valueOf(value));
                return this;
            }
            throw null;
        }

        public Builder putAllWeek(Map<String, Integer> values) {
            copyOnWrite();
            ((Hits) this.instance).getMutableWeekMap().putAll(values);
            return this;
        }

        public Builder clearMonth() {
            copyOnWrite();
            ((Hits) this.instance).getMutableMonthMap().clear();
            return this;
        }

        public Builder removeMonth(String key) {
            if (key != null) {
                copyOnWrite();
                ((Hits) this.instance).getMutableMonthMap().remove(key);
                return this;
            }
            throw null;
        }

        public Builder putMonth(String key, int value) {
            if (key != null) {
                copyOnWrite();
                ((Hits) this.instance).getMutableMonthMap().put(key, Integer.valueOf(value));
                return this;
            }
            throw null;
        }

        public Builder putAllMonth(Map<String, Integer> values) {
            copyOnWrite();
            ((Hits) this.instance).getMutableMonthMap().putAll(values);
            return this;
        }

        public Builder clearTotal() {
            copyOnWrite();
            ((Hits) this.instance).getMutableTotalMap().clear();
            return this;
        }

        public Builder removeTotal(String key) {
            if (key != null) {
                copyOnWrite();
                ((Hits) this.instance).getMutableTotalMap().remove(key);
                return this;
            }
            throw null;
        }

        public Builder putTotal(String key, int value) {
            if (key != null) {
                copyOnWrite();
                ((Hits) this.instance).getMutableTotalMap().put(key, Integer.valueOf(value));
                return this;
            }
            throw null;
        }

        public Builder putAllTotal(Map<String, Integer> values) {
            copyOnWrite();
            ((Hits) this.instance).getMutableTotalMap().putAll(values);
            return this;
        }
    }

    public static final class MonthEntryDefaults {
        public static final MapEntryLite<String, Integer> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.UINT32, Integer.valueOf(0));
    }

    public static final class TotalEntryDefaults {
        public static final MapEntryLite<String, Integer> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.UINT32, Integer.valueOf(0));
    }

    public static final class WeekEntryDefaults {
        public static final MapEntryLite<String, Integer> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.UINT32, Integer.valueOf(0));
    }

    private MapFieldLite<String, Integer> internalGetWeek() {
        return this.week_;
    }

    private MapFieldLite<String, Integer> internalGetMutableWeek() {
        if (!this.week_.isMutable()) {
            this.week_ = this.week_.mutableCopy();
        }
        return this.week_;
    }

    private Map<String, Integer> getMutableWeekMap() {
        return internalGetMutableWeek();
    }

    @Override
    public int getWeekCount() {
        return internalGetWeek().size();
    }

    @Override
    public boolean containsWeek(String key) {
        if (key != null) {
            return internalGetWeek().containsKey(key);
        }
        throw null;
    }

    @Override
    @Deprecated
    public Map<String, Integer> getWeek() {
        return getWeekMap();
    }

    @Override
    public Map<String, Integer> getWeekMap() {
        return Collections.unmodifiableMap(internalGetWeek());
    }

    @Override
    public int getWeekOrDefault(String key, int defaultValue) {
        if (key != null) {
            MapFieldLite<String, Integer> map = internalGetWeek();
            return map.containsKey(key) ? ((Integer) map.get(key)).intValue() : defaultValue;
        } else {
            throw null;
        }
    }

    @Override
    public int getWeekOrThrow(String key) {
        if (key != null) {
            MapFieldLite<String, Integer> map = internalGetWeek();
            if (map.containsKey(key)) {
                return ((Integer) map.get(key)).intValue();
            }
            throw new IllegalArgumentException();
        }
        throw null;
    }

    private MapFieldLite<String, Integer> internalGetMonth() {
        return this.month_;
    }

    private MapFieldLite<String, Integer> internalGetMutableMonth() {
        if (!this.month_.isMutable()) {
            this.month_ = this.month_.mutableCopy();
        }
        return this.month_;
    }

    private Map<String, Integer> getMutableMonthMap() {
        return internalGetMutableMonth();
    }

    @Override
    public int getMonthCount() {
        return internalGetMonth().size();
    }

    @Override
    public boolean containsMonth(String key) {
        if (key != null) {
            return internalGetMonth().containsKey(key);
        }
        throw null;
    }

    @Override
    @Deprecated
    public Map<String, Integer> getMonth() {
        return getMonthMap();
    }

    @Override
    public Map<String, Integer> getMonthMap() {
        return Collections.unmodifiableMap(internalGetMonth());
    }

    @Override
    public int getMonthOrDefault(String key, int defaultValue) {
        if (key != null) {
            MapFieldLite<String, Integer> map = internalGetMonth();
            return map.containsKey(key) ? ((Integer) map.get(key)).intValue() : defaultValue;
        } else {
            throw null;
        }
    }

    @Override
    public int getMonthOrThrow(String key) {
        if (key != null) {
            MapFieldLite<String, Integer> map = internalGetMonth();
            if (map.containsKey(key)) {
                return ((Integer) map.get(key)).intValue();
            }
            throw new IllegalArgumentException();
        }
        throw null;
    }

    private MapFieldLite<String, Integer> internalGetTotal() {
        return this.total_;
    }

    private MapFieldLite<String, Integer> internalGetMutableTotal() {
        if (!this.total_.isMutable()) {
            this.total_ = this.total_.mutableCopy();
        }
        return this.total_;
    }

    private Map<String, Integer> getMutableTotalMap() {
        return internalGetMutableTotal();
    }

    @Override
    public int getTotalCount() {
        return internalGetTotal().size();
    }

    @Override
    public boolean containsTotal(String key) {
        if (key != null) {
            return internalGetTotal().containsKey(key);
        }
        throw null;
    }

    @Override
    @Deprecated
    public Map<String, Integer> getTotal() {
        return getTotalMap();
    }

    @Override
    public Map<String, Integer> getTotalMap() {
        return Collections.unmodifiableMap(internalGetTotal());
    }

    @Override
    public int getTotalOrDefault(String key, int defaultValue) {
        if (key != null) {
            MapFieldLite<String, Integer> map = internalGetTotal();
            return map.containsKey(key) ? ((Integer) map.get(key)).intValue() : defaultValue;
        } else {
            throw null;
        }
    }

    @Override
    public int getTotalOrThrow(String key) {
        if (key != null) {
            MapFieldLite<String, Integer> map = internalGetTotal();
            if (map.containsKey(key)) {
                return ((Integer) map.get(key)).intValue();
            }
            throw new IllegalArgumentException();
        }
        throw null;
    }

    public static Hits parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Hits) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Hits parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Hits) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Hits parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Hits) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Hits parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Hits) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Hits parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Hits) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Hits parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Hits) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Hits parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Hits) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Hits parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Hits) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Hits parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Hits) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Hits parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Hits) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Hits parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Hits) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Hits parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Hits) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Hits prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Hits();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"week_", WeekEntryDefaults.defaultEntry, "month_", MonthEntryDefaults.defaultEntry, "total_", TotalEntryDefaults.defaultEntry};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0003\u0000\u0000\u00012\u00022\u00032", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Hits> parser = PARSER;
                if (parser == null) {
                    synchronized (Hits.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Hits.class, DEFAULT_INSTANCE);
    }

    public static Hits getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Hits> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
