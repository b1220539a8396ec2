package org.apache.a.a;

import org.apache.commons.httpclient.util.LangUtils;

public final class af extends ar {
    public String a;
    public String b;

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj != null) {
            if (this == obj) {
                z = true;
            } else if (super.equals(obj) && (obj instanceof af)) {
                af other = (af) obj;
                if (LangUtils.equals(this.a, other.a) && LangUtils.equals(this.b, other.b)) {
                    z = true;
                }
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Folds super's hash, then b, then a.
        return LangUtils.hashCode(LangUtils.hashCode(super.hashCode(), this.b), this.a);
    }

    @Override
    public final String toString() {
        return new StringBuffer(super.toString()).append("@").append(this.b).append(".").append(this.a).toString();
    }
}
