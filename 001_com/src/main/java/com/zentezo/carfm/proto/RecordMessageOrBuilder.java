/*
 * Declares nothing beyond MessageLiteOrBuilder; RecordMessage and RecordMessageBuilder implement
 * it.
 */
package com.zentezo.carfm.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RecordMessageOrBuilder
        extends MessageLiteOrBuilder {

}
