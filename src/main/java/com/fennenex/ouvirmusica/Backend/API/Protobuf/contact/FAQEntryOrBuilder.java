package com.fennenex.ouvirmusica.Backend.API.Protobuf.contact;

import com.google.protobuf.MessageLite;

import java.util.List;

import com.google.protobuf.ByteString;

/**
 * Implemented by FAQEntry and its Builder, so fields can be read before building. Sub-entries are
 * FAQEntry values themselves, forming a tree. On a Builder, getSubEntriesList returns an
 * unmodifiable view.
 */
public interface FAQEntryOrBuilder {

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();

    /**
     * <code>string entryTitle = 1;</code>
     * @return The entryTitle.
     */
    String getEntryTitle();
    /**
     * <code>string entryTitle = 1;</code>
     * @return The bytes for entryTitle.
     */
    ByteString
    getEntryTitleBytes();

    /**
     * <code>string answer = 2;</code>
     * @return The answer.
     */
    String getAnswer();
    /**
     * <code>string answer = 2;</code>
     * @return The bytes for answer.
     */
    ByteString
    getAnswerBytes();

    /**
     * <code>repeated FAQEntry subEntries = 3;</code>
     */
    List<FAQEntry>
    getSubEntriesList();
    /**
     * <code>repeated FAQEntry subEntries = 3;</code>
     */
    FAQEntry getSubEntries(int index);
    /**
     * <code>repeated FAQEntry subEntries = 3;</code>
     */
    int getSubEntriesCount();
}
