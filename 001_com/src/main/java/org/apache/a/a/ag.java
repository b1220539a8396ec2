package org.apache.a.a;

import java.io.Serializable;

import org.apache.commons.httpclient.util.LangUtils;

public class ag implements Serializable {
    public String j = null;
    public String k = null;

    public ag() {
        this(null, null);
    }

    public ag(String str, String str2) {
        this.j = str;
        this.k = str2;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // instanceof lets a subclass instance compare equal to a plain ag when j and k match.
        if (!(obj instanceof ag)) {
            return false;
        }
        ag other = (ag) obj;
        if (!(LangUtils.equals(this.j, other.j) && LangUtils.equals(this.k, other.k))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // Seeds with 17, then folds j and k, the same fields equals compares.
        return LangUtils.hashCode(LangUtils.hashCode(17, this.j), this.k);
    }

    public String toString() {
        // Gives "name=<j>, value=<k>".
        return new StringBuffer("name=").append(this.j).append(", value=").append(this.k).toString();
    }
}
