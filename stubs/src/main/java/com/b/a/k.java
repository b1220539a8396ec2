// Stand-in for the shrunk protobuf-lite runtime's GeneratedMessageLite.Builder (com.b.a.k): the
// app's builders give isInitialized, clone and build of their own; this adds the
// getDefaultInstanceForType they have no use for and a public addAll handing on to protobuf-java's
// AbstractMessageLite.Builder.addAll.
package com.b.a;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Collection;

public abstract class k implements MessageLiteOrBuilder {

    /**
     * A protobuf builder returns its message's default instance here; this one throws.
     */
    @Override
    public MessageLite getDefaultInstanceForType() {
        throw new UnsupportedOperationException();
    }

    public static void addAll(Iterable values, Collection list) {
        Lists.add(values, list);
    }

    // Only a subclass may call protobuf-java's protected addAll.
    private abstract static class Lists extends AbstractMessageLite.Builder {
        static void add(Iterable values, Collection list) {
            addAll(values, list);
        }
    }
}
