package com.zentezo.carfm.proto;

import com.b.a.r;

/**
 * Implemented by ContentListBuilder; declares no members of its own.
 */
public interface ContentListOrBuilder extends r {

}
