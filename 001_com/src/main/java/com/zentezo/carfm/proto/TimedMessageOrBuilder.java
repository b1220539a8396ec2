package com.zentezo.carfm.proto;

import com.b.a.r;

public interface TimedMessageOrBuilder
        extends r {


}
