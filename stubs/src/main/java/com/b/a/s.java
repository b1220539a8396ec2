// Stand-in for the shrunk protobuf-lite runtime's Parser (com.b.a.s): protobuf-java's Parser.
package com.b.a;

import com.google.protobuf.Parser;

public interface s extends Parser {
}
