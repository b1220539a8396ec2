package com.zentezo.carfm.proto;

import com.b.a.c;
import com.b.a.f;
import com.b.a.i;
import com.b.a.l;

final class RecordMessageParser extends c {

    @Override
    public final Object a(f input,
                          i extensionRegistry)
            throws l {
        // Each call parses a new RecordMessage; failures propagate as l.
        return new RecordMessage(input, extensionRegistry);
    }
}
