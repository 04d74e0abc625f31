/*
 * Read-only access to two int IDs, shared by GetTimelinePostPayload and its Builder.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLite;

public interface GetTimelinePostPayloadOrBuilder {

    int getUserID();

    int getPostID();

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
