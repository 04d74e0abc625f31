/*
 * A protobuf-lite style message with a type, name, config payload and three boolean flags.
 * Presence of some fields is tracked as bits in bitField0. invokeMethod is the single dispatch
 * point the WireFormat base calls to create instances, builders, message info, the default
 * instance and the parser. The builder changes the message it wraps through the message's own
 * setters. A static default instance is registered when the class loads.
 */
package unnamed;

public final class ConfigMessage extends WireFormat<ConfigMessage, ConfigMessage.ConfigMessageBuilder> implements ProtoMessageOrBuilder {
    public static final ConfigMessage DEFAULT_INSTANCE;
    public static volatile MessageParser<ConfigMessage> PARSER = null;

    /**
     * Presence bits used by the shown code are 1 for type, 2 for name and 32 for verified.
     */
    public int bitField0;
    public int type;
    public String name;
    public ConfigPayload config;
    public boolean enabled;
    public boolean active;
    public boolean verified;

    public ConfigMessage() {
        name = "";
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setName(String value) {
        // Calling getClass forces a NullPointerException for a null value before the presence bit
        // or the field is changed.
        value.getClass();
        this.bitField0 |= 2;
        this.name = value;
    }

    public final boolean hasType() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getType() {
        return this.type;
    }

    public final String getName() {
        return this.name;
    }

    public final ConfigPayload getConfig() {
        // Never returns null, because an unset config falls back to the payload's shared default
        // instance.
        return this.config == null ? ConfigPayload.getDefaultInstance() : this.config;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean hasVerified() {
        return (this.bitField0 & 32) != 0;
    }

    public final boolean isVerified() {
        return this.verified;
    }

    @Override
    public final Object invokeMethod(int methodToInvoke, Object arg0, Object arg1) {
        // methodToInvoke is 1-based, because the lookup subtracts one before indexing. Any mapped
        // value outside 1 to 7 throws UnsupportedOperationException.
        switch(ConfigMessageMethods.index[methodToInvoke - 1]) {
            case 1:
                return new ConfigMessage();
            case 2:
                return new ConfigMessageBuilder();
            case 3:
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER creates at most one parser, and
                // later calls skip the lock.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized(ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new WireFormat.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case 6:
                return (byte)1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Creates and registers the default instance at class load, before newBuilder or
        // getDefaultInstance can hand it out.
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefault(ConfigMessage.class, defaultInstance);
    }

    public static final class ConfigMessageBuilder extends WireFormat.Builder<ConfigMessage, ConfigMessageBuilder> implements ProtoMessageOrBuilder {
        public ConfigMessageBuilder() {
            super(ConfigMessage.getDefaultInstance());
        }

        public final ConfigMessageBuilder setName(String value) {
            // Once the builder has been built, copyOnWrite runs and the flag is cleared before the
            // wrapped instance is changed.
            if (this.isBuilt) {
                this.copyOnWrite();
                this.isBuilt = false;
            }

            ((ConfigMessage) this.instance).setName(value);
            return this;
        }

    }
}
