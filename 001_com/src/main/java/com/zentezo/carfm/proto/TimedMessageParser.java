/*
 * Parser stored in TimedMessage.PARSER; each parsePartialFrom call builds a new TimedMessage from
 * the stream and may throw InvalidProtocolBufferException.
 */
package com.zentezo.carfm.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class TimedMessageParser extends AbstractParser
       {

    @Override
    public final Object parsePartialFrom(CodedInputStream input,
                                         ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new TimedMessage(input, extensionRegistry);
    }
}
