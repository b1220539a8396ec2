package org.apache.a.a;

import org.apache.a.a.f.e;

public class ar implements j {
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
            if (!(e.a(this.c, other.c) && e.a(this.d, other.d))) {
                z = false;
            }
        } else {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // Seeds with 17, then folds c and d, the fields equals compares.
        return e.a(e.a(17, this.c), this.d);
    }

    public String toString() {
        // Prints as "c:d".
        return new StringBuffer().append(this.c).append(":").append(this.d == null ? "null" : this.d).toString();
    }
}
