/*
 * Pairs a name with a value, either of which may be null. equals, hashCode and toString read only
 * these two public fields, so changing one after the pair is in a hash set or map changes its
 * hash.
 */
package org.apache.a.a;

import java.io.Serializable;

import org.apache.commons.httpclient.util.LangUtils;

public class NameValuePair implements Serializable {
    public String name = null;
    public String value = null;

    public NameValuePair() {
        // The no-argument form leaves both fields null, and two such pairs are equal.
        this(null, null);
    }

    public NameValuePair(String str, String str2) {
        this.name = str;
        this.value = str2;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // instanceof lets a subclass instance compare equal to a plain NameValuePair when name and
        // value match.
        if (!(obj instanceof NameValuePair)) {
            return false;
        }
        NameValuePair other = (NameValuePair) obj;
        // LangUtils.equals treats two nulls as a match, so pairs with null values can still be
        // equal.
        if (!(LangUtils.equals(this.name, other.name) && LangUtils.equals(this.value, other.value))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // Seeds with 17, then folds name and value, the same fields equals compares.
        return LangUtils.hashCode(LangUtils.hashCode(17, this.name), this.value);
    }

    public String toString() {
        // Example: name "a" and value null give "name=a, value=null".
        return new StringBuffer("name=").append(this.name).append(", value=").append(this.value).toString();
    }
}
