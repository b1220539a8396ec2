/*
 * Declares nothing beyond MessageLiteOrBuilder; TimedMessage and TimedMessageBuilder implement it.
 */
package com.zentezo.carfm.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TimedMessageOrBuilder
        extends MessageLiteOrBuilder {


}
