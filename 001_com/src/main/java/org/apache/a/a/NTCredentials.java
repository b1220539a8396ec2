/*
 * Adds domain and host to username and password credentials. equals needs the superclass fields
 * and the exact class to match, then compares domain and host with LangUtils.equals, which counts
 * two nulls as equal. hashCode folds the same four fields, so equal objects hash alike.
 */
package org.apache.a.a;

import org.apache.commons.httpclient.util.LangUtils;

public final class NTCredentials extends UsernamePasswordCredentials {
    public String domain;
    public String host;

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj != null) {
            if (this == obj) {
                z = true;
            } else if (super.equals(obj) && (obj instanceof NTCredentials)) {
                NTCredentials other = (NTCredentials) obj;
                if (LangUtils.equals(this.domain, other.domain) && LangUtils.equals(this.host, other.host)) {
                    z = true;
                }
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Folds super's hash, then host, then domain.
        return LangUtils.hashCode(LangUtils.hashCode(super.hashCode(), this.host), this.domain);
    }

    @Override
    public final String toString() {
        return new StringBuffer(super.toString()).append("@").append(this.host).append(".").append(this.domain).toString();
    }
}
