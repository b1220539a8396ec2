/*
 * Mutable holder for a session string, its expiry time and a token, exposed through LabeledValue:
 * the label is the session and the value is the expiry time. Setters write the fields directly;
 * setValue also reports the new expiry to BugsnagReporter, and setLabel logs only whether the
 * session is empty, never its text.
 */
package com.zentezo.carfm.network.ipc;

import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.util.BugsnagReporter;

public final class SessionHolder extends BinderWrapper implements LabeledValue {
    public String session;
    public long expireTime;
    public byte[] token;

    public SessionHolder() {
    }

    @Override
    public final long getValue() {
        return this.expireTime;
    }

    @Override
    public final void setValue(long value) {
        this.expireTime = value;
        BugsnagReporter.reportValue(expireTime);
    }

    @Override
    public final void setLabel(String label) {
        this.session = label;
        Logger.debug("mSession is %s", new Object[]{this.session == null || this.session.length() == 0 ? "empty" : "set"});
    }

    @Override
    public final void setToken(byte[] token) {
        this.token = token;
    }

    @Override
    public final String getLabel() {
        return this.session;
    }

    @Override
    public final void clear() {
        // clear leaves empty non-null values, unlike a new instance whose fields start null and
        // zero.
        this.session = "";
        this.expireTime = 0L;
        this.token = new byte[0];
    }
}
