package org.apache.a.a;

import org.apache.a.a.f.e;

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
                if (e.a(this.a, other.a) && e.a(this.b, other.b)) {
                    z = true;
                }
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Folds super's hash, then b, then a.
        return e.a(e.a(super.hashCode(), this.b), this.a);
    }

    @Override
    public final String toString() {
        return new StringBuffer(super.toString()).append("@").append(this.b).append(".").append(this.a).toString();
    }
}
