// Stand-in for the shrunk protobuf-lite runtime's AbstractParser (com.b.a.c): hands on to
// protobuf-java's AbstractParser, wrapping its input for the app's parse methods a(f, i).
package com.b.a;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public abstract class c extends AbstractParser implements s {

    public abstract Object a(f input, i extensionRegistry) throws l;

    @Override
    public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return a(new f(input), new i(extensionRegistry));
    }
}
