/*
 * Adapts the untyped merge calls of ProtoMessageBuilder to the typed abstract merges that a
 * concrete builder supplies. Array merges delegate with offset 0 and the full array length. Every
 * public merge returns this builder so that calls can be chained.
 */
package unnamed;

public abstract class AbstractMessageBuilder<MessageType extends BaseProtoMessage<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements ProtoMessageBuilder {
    public abstract BuilderType mergeFromMessage(MessageType message);

    @Override
    public final ProtoMessageBuilder mergeFromLite(ProtoMessage message) {
        // The class of getDefaultInstance decides which messages are accepted. A null message
        // fails isInstance and ends at the exception.
        if (getDefaultInstance().getClass().isInstance(message)) {
            mergeFromMessage((MessageType) (BaseProtoMessage) message);
            return this;
        }
        throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }

    @Override
    public final ProtoMessageBuilder mergeFromArrayWithRegistry(byte[] bytes, ProtoExtensionRegistry registry) {
        mergeFromBytesWithRegistry(bytes, 0, bytes.length, registry);
        return this;
    }

    @Override
    public final ProtoMessageBuilder mergeFromArray(byte[] bytes) {
        mergeFromBytes(bytes, 0, bytes.length);
        return this;
    }

    public abstract BuilderType mergeFromBytes(byte[] bytes, int offset, int length);

    public abstract BuilderType mergeFromBytesWithRegistry(byte[] bytes, int offset, int length, ProtoExtensionRegistry registry);
}
