/*
 * Holds a user name and password as public fields for the httpclient Credentials interface. equals
 * and hashCode read exactly these two fields, so two instances of the same class with the same
 * pair act as the same map key.
 */
package org.apache.a.a;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.util.LangUtils;

public class UsernamePasswordCredentials implements Credentials {
    public String password;
    public String userName;

    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Exact runtime class match, so a UsernamePasswordCredentials never equals a subclass
        // instance or vice versa.
        if (getClass().equals(obj.getClass())) {
            UsernamePasswordCredentials other = (UsernamePasswordCredentials) obj;
            // Nulls on both sides count as equal under LangUtils.equals.
            if (!(LangUtils.equals(this.userName, other.userName) && LangUtils.equals(this.password, other.password))) {
                z = false;
            }
        } else {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // Seeds with 17, then folds userName and password, the fields equals compares.
        return LangUtils.hashCode(LangUtils.hashCode(17, this.userName), this.password);
    }

    public String toString() {
        // Joins with a colon: a null userName prints as "null" through StringBuffer, and a null
        // password is mapped to "null" explicitly, so user "u" with no password prints "u:null".
        return new StringBuffer().append(this.userName).append(":").append(this.password == null ? "null" : this.password).toString();
    }
}
