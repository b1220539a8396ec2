// Stand-in for the shrunk commons-httpclient 3.x Credentials (org.apache.a.a.j): a marker
// interface with no members.
package org.apache.a.a;

public interface j {
}
