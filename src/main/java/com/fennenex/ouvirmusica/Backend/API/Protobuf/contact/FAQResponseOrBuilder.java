/*
 * Read-only view shared by FAQResponse and its Builder: the repeated topics field (number 1) as a
 * whole list, one element by index, or a count.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.contact;

import com.google.protobuf.MessageLite;

import java.util.List;

public interface FAQResponseOrBuilder {

  /**
   * For FAQResponse this is its registered default instance, whose topics list is empty.
   */
  MessageLite getDefaultInstanceForType();

  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
   */
  List<FAQTopic>
      getTopicsList();
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
   */
  FAQTopic getTopics(int index);
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
   */
  int getTopicsCount();

  boolean isInitialized();
}
