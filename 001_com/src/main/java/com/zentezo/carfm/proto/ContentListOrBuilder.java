/*
 * Declares nothing beyond MessageLiteOrBuilder; ContentListBuilder implements it.
 */
package com.zentezo.carfm.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ContentListOrBuilder extends MessageLiteOrBuilder {

}
