// Stand-in for the shrunk protobuf-lite runtime's InvalidProtocolBufferException (com.b.a.l):
// protobuf-java's exception, with the unfinished message in the public field a.
package com.b.a;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public class l extends InvalidProtocolBufferException {

    public MessageLite a;

    public l(String description) {
        super(description);
    }

    @Override
    public MessageLite getUnfinishedMessage() {
        return a;
    }
}
