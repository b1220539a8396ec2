package org.apache.a.a;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.util.LangUtils;

public class ar implements Credentials {
    public String d;
    public String c;

    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Exact runtime class match, so an ar never equals a subclass instance or vice versa.
        if (getClass().equals(obj.getClass())) {
            ar other = (ar) obj;
            if (!(LangUtils.equals(this.c, other.c) && LangUtils.equals(this.d, other.d))) {
                z = false;
            }
        } else {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // Seeds with 17, then folds c and d, the fields equals compares.
        return LangUtils.hashCode(LangUtils.hashCode(17, this.c), this.d);
    }

    public String toString() {
        // Prints as "c:d".
        return new StringBuffer().append(this.c).append(":").append(this.d == null ? "null" : this.d).toString();
    }
}
