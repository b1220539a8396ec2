// Stand-in for the shrunk protobuf-lite runtime's ExtensionRegistryLite (com.b.a.i): carries
// protobuf-java's registry through the app's parse methods.
package com.b.a;

import com.google.protobuf.ExtensionRegistryLite;

public final class i {

    final ExtensionRegistryLite a;

    i(ExtensionRegistryLite registry) {
        a = registry;
    }
}
