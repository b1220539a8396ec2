package com.zentezo.carfm.proto;

import com.b.a.r;

/**
 * Implemented by RecordMessage and RecordMessageBuilder; declares no members.
 */
public interface RecordMessageOrBuilder
        extends r {

}
