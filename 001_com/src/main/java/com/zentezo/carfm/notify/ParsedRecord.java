/*
 * Holds a caller-given type and a timestamp read from the second comma-separated field of a text.
 */
package com.zentezo.carfm.notify;

import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.util.StringUtils;

public final class ParsedRecord {

    public int type;
    public long timestamp;

    public ParsedRecord(String text, int type) {
        if (!StringUtils.isEmpty(text)) {
            String[] larr = text.split(",");
            // At least two fields are needed: "a,1500" gives timestamp 1500, while "1500" alone
            // leaves it 0.
            if (larr != null && larr.length > 1) {
                try {
                    timestamp = Long.parseLong(larr[1]);
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }

        this.type = type;
    }

}
