package com.fennenex.ouvirmusica.Backend.API.Protobuf.contact;

import com.google.protobuf.MessageLite;

import java.util.List;

import com.google.protobuf.ByteString;

/**
 * Implemented by FAQTopic and its Builder. Only the Builder wraps the entries list as
 * unmodifiable; getTitleBytes encodes the title to UTF-8 again on each call.
 */
public interface FAQTopicOrBuilder {

  MessageLite getDefaultInstanceForType();

  /**
   * <pre>
   * Nome do tópico
   * </pre>
   *
   * <code>string title = 1;</code>
   */
  String getTitle();
  /**
   * <pre>
   * Nome do tópico
   * </pre>
   *
   * <code>string title = 1;</code>
   */
  ByteString
      getTitleBytes();

  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
   */
  List<FAQEntry>
      getEntriesList();
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
   */
  FAQEntry getEntries(int index);
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
   */
  int getEntriesCount();

  boolean isInitialized();
}
