/*
 * Read-only view of the baseEvent field, implemented by both UserSubscribeEvent and its Builder,
 * so callers can read either one.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.MessageLite;

public  interface UserSubscribeEventOrBuilder {

  MessageLite getDefaultInstanceForType();

  boolean isInitialized();

  /**
   * <code>Event baseEvent = 1;</code>
   */
  boolean hasBaseEvent();
  /**
   * <code>Event baseEvent = 1;</code>
   */
  Event getBaseEvent();
}
